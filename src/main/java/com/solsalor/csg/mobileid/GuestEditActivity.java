/*
 * Drives the screen for adding a guest or editing an existing one, with the mode taken from the
 * isAdd extra. onCreate reads the extras, asks the server for the schedule list and fills one of
 * two layouts. While the user works, the screen keeps the live dates and the no-expire choice next
 * to copies taken at setup, and compares them to enable the confirm button and to warn before
 * leaving. Confirm, delete and the schedule list each send a GET request with an action parameter
 * to the same server script, and the callbacks handed to those requests receive the replies. In
 * add mode the user can also pick a phone contact to fill the name and phone boxes.
 */
package com.solsalor.csg.mobileid;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class GuestEditActivity extends MobileIDBaseActivity {

    private static final String TAG = "GuestEditActivity";

    /**
     * Intent extra keys that readIntentExtras reads. The EXTRA_IS_ADD flag among them chooses
     * between the add and edit layouts.
     */
    public static final String EXTRA_FIRST_NAME = "first_name";
    public static final String EXTRA_GUEST_PATRON_ID = "guest_patron_id";
    public static final String EXTRA_EFFECTIVE = "effective";
    public static final String EXTRA_SCHEDULE_NAME = "schedule_name";
    public static final String EXTRA_EXPIRATION = "expiration";
    public static final String EXTRA_HOST_ID = "host_id";
    public static final String EXTRA_IS_ADD = "isAdd";
    public static final String EXTRA_LAST_NAME = "last_name";
    public static final String EXTRA_PHONE_NUMBER = "phone_number";
    public static final String EXTRA_SCHEDULE_NUMBER = "schedule_number";
    public static final String RESPONSE_EFFECTIVE = "EFFECTIVE";
    public static final String RESPONSE_EXPIRATION = "EXPIRATION";
    public static final String RESPONSE_GUEST_PATRON_ID = "GUESTPATRONID";
    public static final String RESPONSE_HOST_PATRON_ID = "HOSTPATRONID";
    public static final String RESPONSE_FIRST_NAME = "FIRSTNAME";
    public static final String RESPONSE_LAST_NAME = "LASTNAME";
    public static final String RESPONSE_PHONE = "PHONE";
    public static final String RESPONSE_SCHEDULE_NAME = "SCHEDULENAME";
    public static final String RESPONSE_SCHEDULE_NUMBER = "SCHEDULENUMBER";
    public static final String RESPONSE_STATUS = "STATUS";

    private static final String ACTION_GUEST_ADD = "guestAdd";
    private static final String ACTION_GUEST_DELETE = "guestDelete";
    private static final String ACTION_GUEST_SCHEDULE_LIST = "guestScheduleList";
    private static final String ACTION_GUEST_UPDATE = "guestUpdate";
    /**
     * Server script that receives every request sent here: delete, schedule list, add and update.
     * They differ only in the action parameter and the fields sent with it.
     */
    private static final String DEFAULT_REQUEST_CSG = "/common/goldapp/goldapp_fetch.php";
    private static final int DEFAULT_REQUEST_CODE = 1;
    private static final String JSON_DESCRIPTION = "DESCRIPTION";
    private static final String JSON_ERROR = "Error";
    private static final String JSON_MESSAGE = "Message";
    private static final String JSON_SCHEDULE_NUMBER = "SCHEDULENUMBER";
    private static final String MIN_DOOR_ACCESS_VERSION = "6.0.9";
    /**
     * The literal text "null" stands for an absent value. It is compared against extras and the
     * expire box, and it is sent for a missing expiration or guest id.
     */
    private static final String NULL_VALUE = "null";
    private static final String PARAM_ACTION = "action";
    private static final String PARAM_EFFECTIVE = "effective";
    private static final String PARAM_EXPIRATION = "expiration";
    private static final String PARAM_FIRST_NAME = "firstname";
    private static final String PARAM_GUEST_PATRON_ID = "guestpatronid";
    private static final String PARAM_HOST_PATRON_ID = "hostpatronid";
    private static final String PARAM_LAST_NAME = "lastname";
    private static final String PARAM_PHONE = "phone";
    private static final String PARAM_SCHEDULE_NAME = "SCHEDULENAME";
    private static final String PARAM_SCHEDULE_NUMBER = "schedulenumber";
    private static final int HIGHLIGHT_COLOR = -2290860;
    /**
     * Request code for the contact pick. onActivityResult acts only on results carrying this code.
     */
    private static final int REQUEST_PICK_CONTACT = 1001;

    /**
     * True for a new guest and false for an edit. It is read from the intent before any view setup
     * and decides which layout, checkbox, spinner and menu items are used.
     */
    boolean addMode;
    /**
     * No-expire checkbox state captured right after setup. hasInformationChanged compares the
     * current box against it.
     */
    boolean originalNoExpire;
    private Button doorAccessButton;
    private boolean doorAccessSupported;
    Button confirmButton;
    CheckBox noExpireCheckBox;
    EditText expireDateEdit;
    EditText expireTimeEdit;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText phoneEdit;
    private EditText startDateEdit;
    private EditText startTimeEdit;
    /**
     * Expiration text in "M/D/YYYY H:M" form, or "null" for no expiry. It comes from the intent
     * and is overwritten by onConfirmButtonClick before sending.
     */
    String expiration;
    /**
     * Start text in the same form as expiration. An empty or "null" value makes the edit view show
     * placeholder text instead of a start.
     */
    String effective;
    String firstName;
    String guestPatronId;
    String lastName;
    String phoneNumber;
    String hostId;
    /**
     * Schedule number when the screen opened. Only the edit view sets it, and a differing spinner
     * choice counts as a change.
     */
    String originalScheduleNumber;
    String scheduleName;
    String scheduleNumber;
    /**
     * Live start and end dates edited by the pickers. Their original* twins are separate Date
     * objects that keep the values set up when the screen opened.
     */
    Date endDate;
    Date originalEndDate;
    Date originalStartDate;
    Date startDate;
    /**
     * scheduleNames feeds the spinner adapter, and scheduleNumbers holds the matching number at
     * the same index. Spinner positions are used as indexes into scheduleNumbers.
     */
    private ArrayList scheduleNames;
    /**
     * Phone numbers of the last picked contact. Two or more switch the phone input from the text
     * box to contactPhoneSpinner, and any entry satisfies the add-mode phone requirement.
     */
    ArrayList contactPhones;
    ArrayList scheduleNumbers;
    private ImageButton helpButton;
    private ImageButton secondaryImageButton;
    private DatePickerDialog.OnDateSetListener dateSetListener;
    private TextView endHeaderView;
    private TextView headerView;
    /**
     * Stays null until onScheduleListLoaded runs. Code that reads the schedule choice checks for
     * null first.
     */
    Spinner scheduleSpinner;
    private Spinner contactPhoneSpinner;
    private TextView startHeaderView;
    private TextView titleNameView;
    private TextView titleNumberView;
    private TimePickerDialog.OnTimeSetListener timeSetListener;
    boolean updatingEndDate;
    /**
     * Tells the shared picker dialogs whether they are editing startDate (true) or endDate
     * (false).
     */
    boolean updatingStartDate;


    /**
     * A single time listener and a single date listener are made once here and reused by every
     * picker dialog. Each is given this activity.
     */
    public GuestEditActivity() {
        doorAccessSupported = false;
        updatingStartDate = false;
        updatingEndDate = false;
        scheduleSpinner = null;
        timeSetListener = new GuestEditTimeSetListener(this);
        dateSetListener = new GuestDateSetListener(this);
    }

    /**
     * Add mode needs a non-empty last name and a phone: either a typed number of at least 10
     * characters or any picked contact phone. Because && binds before ||, a picked contact
     * satisfies the phone test even when phoneNumber is null. For example, last name "Lee" with
     * phone "555123" and no contacts keeps the button disabled. Edit mode enables the button only
     * when hasInformationChanged reports a change.
     */
    final void checkConfirmButtonEnabled() {
        if (addMode) {
            boolean hasLastName;
            boolean hasPhoneNumber;

            hasLastName = lastName != null && lastName.length() > 0;

            hasPhoneNumber = phoneNumber != null && phoneNumber.length() >= 10
                    || contactPhones.size() > 0;

            if (hasLastName && hasPhoneNumber) {
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setEnabled(false);
            }
        } else if (hasInformationChanged()) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Every field read here is used by the setup methods, so this must run before setupAddView or
     * setupEditView. Any extra that is absent is left null.
     */
    private void readIntentExtras() {
        final Bundle extras = getIntent().getExtras();
        firstName = extras.getString(EXTRA_FIRST_NAME);
        lastName = extras.getString(EXTRA_LAST_NAME);
        phoneNumber = extras.getString(EXTRA_PHONE_NUMBER);
        scheduleNumber = extras.getString(EXTRA_SCHEDULE_NUMBER);
        scheduleName = extras.getString(EXTRA_SCHEDULE_NAME);
        expiration = extras.getString(EXTRA_EXPIRATION);
        effective = extras.getString(EXTRA_EFFECTIVE);
        guestPatronId = extras.getString(EXTRA_GUEST_PATRON_ID);
        hostId = extras.getString(EXTRA_HOST_ID);
        addMode = extras.getBoolean(EXTRA_IS_ADD);
    }

    /**
     * Sends action guestDelete with the guest and host ids. GuestDeleteCallback receives the
     * reply.
     */
    final void deleteGuest() {
        GoldAppRequest goldAppRequest = new GoldAppRequest(this, DEFAULT_REQUEST_CSG, Verb.GET, true);
        goldAppRequest.addParameter(PARAM_ACTION, ACTION_GUEST_DELETE);
        goldAppRequest.addParameter(PARAM_GUEST_PATRON_ID, guestPatronId);
        goldAppRequest.addParameter(PARAM_HOST_PATRON_ID, hostId);
        goldAppRequest.send(new GuestDeleteCallback(this));
    }

    /**
     * Leaves out the first name when it is null, empty or the literal "null". For example, "Ann"
     * and "Lee" give "Ann Lee", while "null" and "Lee" give "Lee". The last name is appended as it
     * is.
     */
    private String buildGuestName() {
        boolean isValidFirstName;
        String guestName = "";
        isValidFirstName = firstName != null && firstName.compareTo("") != 0 && firstName.compareTo(NULL_VALUE) != 0;

        if (isValidFirstName)
            guestName += (firstName + " ");

        guestName += lastName;
        return guestName;
    }

    /**
     * Only an exact 10-character number is reformatted. For example, "5551234567" becomes
     * "(555)123-4567", and any other length is returned unchanged.
     */
    private String formatPhoneNumber() {
        if (10 == phoneNumber.length()) {
            return "(" + phoneNumber.substring(0, 3) + ")" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6, 10);
        }
        return phoneNumber;
    }

    private boolean hasInformationChanged() {
        String selectedScheduleNumber = originalScheduleNumber;
        // scheduleSpinner stays null until the schedule list has loaded, and while it offers no
        // schedule the original number is taken as the current choice. Spinner positions index
        // scheduleNumbers.
        if (scheduleSpinner != null && scheduleSpinner.getSelectedItemPosition() >= 0) {
            selectedScheduleNumber = (String) scheduleNumbers.get(scheduleSpinner.getSelectedItemPosition());
        }

        // In add mode, any typed text, a moved start or a toggled no-expire box counts as a
        // change. A different schedule counts only when an original schedule number exists and is
        // not "null".
        if (addMode) {
            boolean changed = false;
            if (!TextUtils.isEmpty(firstNameEdit.getText().toString())) changed = true;
            if (!TextUtils.isEmpty(lastNameEdit.getText().toString())) changed = true;
            if (!TextUtils.isEmpty(phoneEdit.getText().toString())) changed = true;
            if (!isSameDateTime(originalStartDate, startDate)) changed = true;
            if (!TextUtils.isEmpty(originalScheduleNumber) && !originalScheduleNumber.equals(NULL_VALUE) && !originalScheduleNumber.equals(selectedScheduleNumber))
                changed = true;
            if (originalNoExpire != noExpireCheckBox.isChecked()) changed = true;
            // The end date matters only while the no-expire box is unchecked now and was unchecked
            // at setup. With the box checked, the hidden end date is ignored.
            if (originalNoExpire == noExpireCheckBox.isChecked() && !originalNoExpire && !isSameDateTime(originalEndDate, endDate))
                changed = true;
            return changed;
        } else {

            // In edit mode the start, the schedule number and the no-expire toggle are compared
            // directly. The end date follows the same unchecked-box rule as in add mode.
            boolean result = false;
            if (!isSameDateTime(originalStartDate, startDate) ||
                    !originalScheduleNumber.equals(selectedScheduleNumber) ||
                    originalNoExpire != noExpireCheckBox.isChecked()) {
                result = true;
            }

            if (originalNoExpire == noExpireCheckBox.isChecked() && !originalNoExpire && !isSameDateTime(originalEndDate, endDate))
                result = true;
            return result;
        }
    }

    private void hideAddLayout() {
        LinearLayout addLayout = findViewById(R.id.guestAddLayout);
        addLayout.setVisibility(View.GONE);
    }

    private void hideEditLayout() {
        LinearLayout editLayout = findViewById(R.id.guestEditLayout);
        editLayout.setVisibility(View.GONE);
    }

    /**
     * Date boxes show month + 1 because Date months count from zero, so month index 11 prints as
     * 12. In edit mode, a guest without an effective value shows placeholder text even though
     * startDate holds a default.
     */
    private void updateStartDateView() {
        if (addMode) {
            startDateEdit.setText((startDate.getMonth() + 1) + "/"
                    + startDate.getDate() + "/" + startDate.getYear());
        } else {   //edit mode
            if (TextUtils.isEmpty(effective) || effective.equals(NULL_VALUE)) {
                startDateEdit.setText(getResources().getString(R.string.guest_edit_no_start_date));
            } else {
                startDateEdit.setText((startDate.getMonth() + 1) + "/"
                        + startDate.getDate() + "/" + startDate.getYear());
            }
        }
    }

    /**
     * Fills the time box with formatTime in add mode. In edit mode, a guest with no effective
     * value gets the placeholder string instead.
     */
    private void updateStartTimeView() {
        if (addMode) {
            startTimeEdit.setText(formatTime(startDate.getHours(), startDate.getMinutes()));
        } else {
            if (TextUtils.isEmpty(effective) || effective.equals(NULL_VALUE)) {
                startTimeEdit.setText(getResources().getString(R.string.guest_edit_no_start_time));
            } else {
                startTimeEdit.setText(formatTime(startDate.getHours(), startDate.getMinutes()));
            }
        }
    }

    /**
     * Asks for the available schedules. onScheduleListLoaded is the method here that turns such a
     * reply into the spinner.
     */
    private void loadScheduleList() {
        GoldAppRequest goldAppRequest = new GoldAppRequest(this, DEFAULT_REQUEST_CSG, Verb.GET, true);
        goldAppRequest.addParameter(PARAM_ACTION, ACTION_GUEST_SCHEDULE_LIST);
        goldAppRequest.send(new GuestScheduleListCallback(this));
    }

    /**
     * Hides the edit layout and binds the add-layout views before any watcher or listener is
     * attached. setupNoExpireCheckBox must run before originalNoExpire is read, because it is what
     * checks the box in add mode.
     */
    private void setupAddView() {
        hideEditLayout();
        startHeaderView = findViewById(R.id.guestAddStartHeader);
        endHeaderView = findViewById(R.id.guestAddEndHeader);
        firstNameEdit = findViewById(R.id.guestAddFirstName);
        lastNameEdit = findViewById(R.id.guestAddLastName);
        phoneEdit = findViewById(R.id.guestAddPhone);
        startDateEdit = findViewById(R.id.guestAddStartDate);
        startTimeEdit = findViewById(R.id.guestAddStartTime);
        expireDateEdit = findViewById(R.id.guestAddExpireDate);
        expireTimeEdit = findViewById(R.id.guestAddExpireTime);

        addFirstNameWatcher();
        addLastNameWatcher();
        addPhoneWatcher();
        setupNoExpireCheckBox();
        originalNoExpire = noExpireCheckBox.isChecked();

        setupDateTimeClickListeners();

        final Calendar calendar = Calendar.getInstance();
        // setYear receives the full calendar year here, and getYear later returns that same
        // number. So the views and the date picker show the four-digit year, and every setYear and
        // getYear on these objects must stay paired this way.
        startDate.setYear(calendar.get(Calendar.YEAR));
        startDate.setMonth(calendar.get(Calendar.MONTH));
        startDate.setDate(calendar.get(Calendar.DAY_OF_MONTH));
        startDate.setHours(0);
        startDate.setMinutes(0);

        // The default end is today at 23:59. It is later compared against originalEndDate only
        // while no-expire is unchecked.
        endDate.setYear(calendar.get(Calendar.YEAR));
        endDate.setMonth(calendar.get(Calendar.MONTH));
        endDate.setDate(calendar.get(Calendar.DAY_OF_MONTH));
        endDate.setHours(23);
        endDate.setMinutes(59);

        updateStartDateView();
        updateStartTimeView();

        // Copies field by field into the separate original Date objects. Later picker edits to
        // startDate and endDate then leave the originals untouched for hasInformationChanged.
        originalStartDate.setYear(startDate.getYear());
        originalStartDate.setMonth(startDate.getMonth());
        originalStartDate.setDate(startDate.getDate());
        originalStartDate.setHours(startDate.getHours());
        originalStartDate.setMinutes(startDate.getMinutes());

        originalEndDate.setYear(endDate.getYear());
        originalEndDate.setMonth(endDate.getMonth());
        originalEndDate.setDate(endDate.getDate());
        originalEndDate.setHours(endDate.getHours());
        originalEndDate.setMinutes(endDate.getMinutes());

        setupConfirmButton();
        confirmButton.setText(R.string.guest_edit_confirm_add);
        // Starts disabled, because an empty add form has neither a last name nor a phone.
        confirmButton.setEnabled(false);
    }

    private void setupConfirmButton() {
        confirmButton = findViewById(R.id.guestConfirmButton);
        confirmButton.setOnClickListener(new GuestConfirmClickListener(this));
    }

    private void setupDateTimeClickListeners() {
        startDateEdit.setOnClickListener(new GuestStartDateClickListener(this));
        startTimeEdit.setOnClickListener(new GuestStartTimeClickListener(this));
        expireDateEdit.setOnClickListener(new GuestEndDateClickListener(this));
        expireTimeEdit.setOnClickListener(new GuestEndTimeClickListener(this));
    }

    /**
     * The button starts hidden. Only setupEditView reveals it, through
     * showDoorAccessButtonIfSupported, so add mode never shows it.
     */
    private void setupDoorAccessButton() {
        doorAccessButton = findViewById(R.id.guestDoorAccessButton);
        doorAccessButton.setText("Door Access");
        doorAccessButton.setVisibility(View.GONE);
        doorAccessButton.setOnClickListener(new GuestDoorAccessClickListener(this));
    }

    /**
     * Hides the add layout, shows the guest name and formatted phone as a title, then turns the
     * effective and expiration texts into startDate and endDate. When either text is missing, it
     * falls back to today at 0:00 for the start and today at 23:59 for the end.
     */
    private void setupEditView() {
        hideAddLayout();
        titleNameView = findViewById(R.id.guestEditTitleName);
        titleNameView.setText(buildGuestName());

        startHeaderView = findViewById(R.id.guestEditStartHeader);
        endHeaderView = findViewById(R.id.guestEditEndHeader);
        titleNumberView = findViewById(R.id.guestEditTitleNumber);
        titleNumberView.setText(formatPhoneNumber());
        startDateEdit = findViewById(R.id.guestEditStartDate);
        startTimeEdit = findViewById(R.id.guestEditStartTime);
        expireDateEdit = findViewById(R.id.guestEditExpireDate);
        expireTimeEdit = findViewById(R.id.guestEditExpireTime);


        setupDateTimeClickListeners();

        if (effective == null || effective.compareTo(NULL_VALUE) == 0 || effective.compareTo("") == 0 || effective.compareTo(NULL_VALUE) == 0) {
            final Calendar calendar = Calendar.getInstance();
            startDate.setYear(calendar.get(Calendar.YEAR));
            startDate.setMonth(calendar.get(Calendar.MONTH));
            startDate.setDate(calendar.get(Calendar.DAY_OF_MONTH));
            startDate.setHours(0);
            startDate.setMinutes(0);
        } else {
            // For text such as "1/2/YYYY 3:04", the '/' at 1 sets monthEnd 1 and dateStart 2. The
            // '/' at 3 sets dateEnd 3, yearStart 4 and yearEnd 8, which assumes a four-digit year.
            // The space at 8 sets hoursStart 9, and the ':' at 10 stops with minutesStart 11. The
            // substrings then give month 1, day 2, hours 3 and minutes 04.
            final int length = effective.length();
            int dateStart = 0;
            int yearEnd = 0;
            int dateEnd = 0;
            int index = 0;
            int monthEnd = 0;
            int yearStart = 0;
            int hoursStart = 0;
            int minutesStart;
            // Locate the separators of "M/D/YYYY H:M"; index ends on the ':' (hours end)
            while (true) {
                if (index >= effective.length()) {
                    minutesStart = 0;
                    index = 0;
                    break;
                }
                if (effective.charAt(index) == '/') {
                    if (monthEnd == 0) {
                        dateStart = index + 1;
                        monthEnd = index;
                    } else if (yearStart == 0) {
                        yearStart = index + 1;
                        yearEnd = index + 5;
                        dateEnd = index;
                    }
                } else if (effective.charAt(index) == ' ') {
                    hoursStart = index + 1;
                } else if (effective.charAt(index) == ':') {
                    minutesStart = index + 1;
                    break;
                }
                index++;
            }

            // Subtracting one converts the 1-based month in the text into the zero-based month
            // that Date uses.
            final int month = Integer.parseInt(effective.substring(0, monthEnd)) - 1;
            // Day 1 first, so today's day cannot roll the new month into the next one.
            startDate.setDate(1);
            startDate.setYear(Integer.parseInt(effective.substring(yearStart, yearEnd)));
            startDate.setMonth(month);
            startDate.setDate(Integer.parseInt(effective.substring(dateStart, dateEnd)));
            startDate.setHours(Integer.parseInt(effective.substring(hoursStart, index)));
            startDate.setMinutes(Integer.parseInt(effective.substring(minutesStart, length)));
        }

        updateStartDateView();
        updateStartTimeView();
        if (expiration == null || expiration.compareTo(NULL_VALUE) == 0 || expiration.compareTo("") == 0 || expiration.compareTo(NULL_VALUE) == 0) {
            final Calendar calendar = Calendar.getInstance();
            endDate.setYear(calendar.get(Calendar.YEAR));
            endDate.setMonth(calendar.get(Calendar.MONTH));
            endDate.setDate(calendar.get(Calendar.DAY_OF_MONTH));
            endDate.setHours(23);
            endDate.setMinutes(59);
        } else {
            // Parses expiration with the same scan as effective. The resulting positions fill
            // endDate.
            final int length = expiration.length();
            int monthEnd = 0;
            int yearStart = 0;
            int yearEnd = 0;
            int dateStart = 0;
            int dateEnd = 0;
            int hoursStart = 0;
            int index = 0;
            int minutesStart;
            // Locate the separators of "M/D/YYYY H:M"; index ends on the ':' (hours end)
            while (true) {
                if (index >= expiration.length()) {
                    minutesStart = 0;
                    index = 0;
                    break;
                }
                if (expiration.charAt(index) == '/') {
                    if (monthEnd == 0) {
                        dateStart = index + 1;
                        monthEnd = index;
                    } else if (yearStart == 0) {
                        yearStart = index + 1;
                        yearEnd = index + 5;
                        dateEnd = index;
                    }
                } else if (expiration.charAt(index) == ' ') {
                    hoursStart = index + 1;
                } else if (expiration.charAt(index) == ':') {
                    minutesStart = index + 1;
                    break;
                }
                index++;
            }
            final int month = Integer.parseInt(expiration.substring(0, monthEnd)) - 1;
            // The day is reset to 1 before the year and month for the same rollover reason as
            // startDate.
            endDate.setDate(1);
            endDate.setYear(Integer.parseInt(expiration.substring(yearStart, yearEnd)));
            endDate.setMonth(month);
            endDate.setDate(Integer.parseInt(expiration.substring(dateStart, dateEnd)));
            endDate.setHours(Integer.parseInt(expiration.substring(hoursStart, index)));
            endDate.setMinutes(Integer.parseInt(expiration.substring(minutesStart, length)));
        }

        setupNoExpireCheckBox();
        setupConfirmButton();
        confirmButton.setText(R.string.guest_edit_confirm_Edit);
        confirmButton.setEnabled(false);

        // The originals also get day 1 before their year and month, so copying a late day into a
        // shorter month does not roll over.
        originalStartDate.setDate(1);
        originalStartDate.setYear(startDate.getYear());
        originalStartDate.setMonth(startDate.getMonth());
        originalStartDate.setDate(startDate.getDate());
        originalStartDate.setHours(startDate.getHours());
        originalStartDate.setMinutes(startDate.getMinutes());

        originalEndDate.setDate(1);
        originalEndDate.setYear(endDate.getYear());
        originalEndDate.setMonth(endDate.getMonth());
        originalEndDate.setDate(endDate.getDate());
        originalEndDate.setHours(endDate.getHours());
        originalEndDate.setMinutes(endDate.getMinutes());

        // Captured after setupNoExpireCheckBox has checked or cleared the box from expiration, so
        // the first comparison reports no change.
        originalScheduleNumber = scheduleNumber;
        originalNoExpire = noExpireCheckBox.isChecked();
        setupDateTimeClickListeners();
        showDoorAccessButtonIfSupported();
    }

    /**
     * In add mode the box starts checked. In edit mode it is checked only when expiration is the
     * literal "null". The expire views are then enabled or disabled to match, before the click
     * listener is attached.
     */
    private void setupNoExpireCheckBox() {
        if (addMode) {
            noExpireCheckBox = findViewById(R.id.guestAddNoExpireCheckBox);
        } else {
            noExpireCheckBox = findViewById(R.id.guestEditNoExpireCheckBox);
        }
        if (!addMode) {
            if (expiration.equals(NULL_VALUE)) {
                noExpireCheckBox.setChecked(true);
            } else {
                noExpireCheckBox.setChecked(false);
            }
        } else {
            noExpireCheckBox.setChecked(true);
        }

        updateExpireEnabledState();
        noExpireCheckBox.setOnClickListener(new GuestCheckBoxClickListener(this));
    }

    private void addFirstNameWatcher() {
        firstNameEdit.addTextChangedListener(new GuestFirstNameWatcher(this));
    }

    private void addLastNameWatcher() {
        lastNameEdit.addTextChangedListener(new GuestLastNameWatcher(this));
    }

    private void addPhoneWatcher() {
        phoneEdit.addTextChangedListener(new GuestPhoneWatcher(this));
    }

    /**
     * YES goes to GuestDeleteClickListener and NO to DismissClickListener. deleteGuest is the
     * method here that sends the delete request.
     */
    private void showDeleteDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.guest_edit_delete_dialog_title));
        alertDialogBuilder.setMessage(getResources().getString(R.string.guest_edit_delete_dialog_message));
        alertDialogBuilder.setPositiveButton("YES", new GuestDeleteClickListener(this));
        alertDialogBuilder.setNegativeButton("NO", new DismissClickListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * Shown from back and home only when hasInformationChanged is true. The two buttons go to a
     * finish listener and a dismiss listener.
     */
    private void showExitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getResources().getString(R.string.guest_edit_exit_dialog_title));
        alertDialogBuilder.setMessage(getResources().getString(R.string.guest_edit_exit_dialog_message));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.guest_edit_exit_dialog_posative), new GuestEditFinishDialogListener(this));
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.guest_edit_exit_dialog_negative), new GuestEditDismissDialogListener(this));
        alertDialogBuilder.create().show();
    }

    /**
     * Seeds the picker from startDate or endDate, depending on updatingStartDate. The zero-based
     * month from Date matches what DatePickerDialog expects.
     */
    final void showDatePickerDialog() {
        int selectedYear;
        int selectedMonth;
        int selectedDay;
        if (updatingStartDate) {
            selectedYear = startDate.getYear();
            selectedMonth = startDate.getMonth();
            selectedDay = startDate.getDate();
        } else {
            selectedYear = endDate.getYear();
            selectedMonth = endDate.getMonth();
            selectedDay = endDate.getDate();
        }

        new DatePickerDialog(this, dateSetListener, selectedYear, selectedMonth, selectedDay).show();
    }

    final void showTimePickerDialog() {
        int selectedHour;
        int selectedMinute;
        if (updatingStartDate) {
            selectedHour = startDate.getHours();
            selectedMinute = startDate.getMinutes();
        } else {
            selectedHour = endDate.getHours();
            selectedMinute = endDate.getMinutes();
        }
        // The final false asks for the 12-hour clock, matching the AM/PM text from formatTime.
        new TimePickerDialog(this, timeSetListener, selectedHour, selectedMinute, false).show();
    }

    final void updateEndDateView() {
        expireDateEdit.setText((endDate.getMonth() + 1) + "/"
                + endDate.getDate() + "/" + endDate.getYear());
    }

    /**
     * The checkbox is read on the calling thread. Applying the enabled state to the expire views
     * is posted to the UI thread through GuestEditEndDateUpdater.
     */
    final void updateExpireEnabledState() {
        boolean isNoExpiredChecked = noExpireCheckBox.isChecked();
        runOnUiThread(new GuestEditEndDateUpdater(this, isNoExpiredChecked));
    }

    final void updateEndTimeView() {
        expireTimeEdit.setText(formatTime(endDate.getHours(), endDate.getMinutes()));
    }

    /**
     * In edit mode, a start-time box still showing its placeholder is filled as soon as a date is
     * chosen. The reverse happens in updateStartTimeText. Each call fills its own box first, so
     * the mutual calls stop after one round.
     */
    final void updateStartDateText() {
        startDateEdit.setText((startDate.getMonth() + 1) + "/"
                + startDate.getDate() + "/" + startDate.getYear());
        if (!addMode) {
            if (startTimeEdit.getText().toString().equals(getResources().getString(R.string.guest_edit_no_start_time))) {
                updateStartTimeText();
            }
        }
    }

    final void updateStartTimeText() {
        startTimeEdit.setText(formatTime(startDate.getHours(), startDate.getMinutes()));
        if (!addMode) {
            if (startDateEdit.getText().toString().equals(getResources().getString(R.string.guest_edit_no_start_date))) {
                updateStartDateText();
            }
        }
    }

    /**
     * EasyPermissions calls this method again once the contacts permission tied to this request
     * code is granted. That way a first tap that only asks for permission still ends in the
     * contact picker.
     */
    @AfterPermissionGranted(Shared.CONTACTS_REQUEST_CODE)
    private void showContactList() {
        if (hasPermissions(Shared.CONTACTS_REQUEST_CODE)) {
            contactPhoneSpinner = findViewById(R.id.guestContactAddPhoneList);
            // Each pick starts from an empty phone list and empty name and phone boxes, with the
            // multi-phone list hidden. Numbers from an earlier contact therefore never mix with
            // the new one.
            contactPhones = new ArrayList();
            ArrayAdapter phoneArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, contactPhones);
            contactPhoneSpinner.setAdapter(phoneArrayAdapter);
            firstNameEdit.setText("");
            lastNameEdit.setText("");
            phoneEdit.setText("");
            findViewById(R.id.guestContactAddPhoneListLayout).setVisibility(View.GONE);
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), REQUEST_PICK_CONTACT);
        } else {
            requestPermissionsForCode(Shared.CONTACTS_REQUEST_CODE);
        }
    }

    @Override
    @SuppressLint({"Range"})
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_CONTACT) {
            // The picked contact's id is the last path segment of the returned URI. It selects
            // that contact's phone rows and name rows.
            String contactId = data.getData().getLastPathSegment();
            Cursor contactPhoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=?", new String[]{contactId}, null);
            if (contactPhoneCursor.moveToFirst()) {
                // "data1" is the phone number column of a phone row, and every phone row of the
                // contact is collected.
                int phoneNumberIndex = contactPhoneCursor.getColumnIndex("data1");
                String phoneNumber = contactPhoneCursor.getString(phoneNumberIndex);
                contactPhones.add(phoneNumber);

                while (contactPhoneCursor.moveToNext()) {
                    phoneNumberIndex = contactPhoneCursor.getColumnIndex("data1");
                    phoneNumber = contactPhoneCursor.getString(phoneNumberIndex);
                    contactPhones.add(phoneNumber);
                }
                // One number goes straight into the phone box. Two or more replace the box with a
                // spinner, and onConfirmButtonClick reads from whichever is in use. With no
                // number, both stay as they were cleared.
                if (1 == contactPhones.size()) {
                    phoneEdit.setText((CharSequence) contactPhones.get(0));
                    phoneEdit.setVisibility(View.VISIBLE);
                } else if (contactPhones.size() >= 2) {
                    contactPhoneSpinner = findViewById(R.id.guestContactAddPhoneList);
                    findViewById(R.id.guestContactAddPhoneListLayout).setVisibility(View.VISIBLE);
                    contactPhoneSpinner.setVisibility(View.VISIBLE);
                    ArrayAdapter arrayAdapter2 = new ArrayAdapter(this, R.layout.guest_edit_spinner_dropdown_item, contactPhones);
                    contactPhoneSpinner.setAdapter(arrayAdapter2);
                    phoneEdit.setVisibility(View.GONE);
                }
            }
            contactPhoneCursor.close();

            Cursor nameCursor;
            String firstName;
            String middleName;
            String familyName;
            // Only the structured-name row is read. "data2" is the given name and "data3" the
            // family name, and a null part leaves its box empty.
            nameCursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null,
                    "mimetype = 'vnd.android.cursor.item/name' AND contact_id = ?", new String[]{contactId}, null);
            if (nameCursor.moveToFirst()) {
                firstName = nameCursor.getString(nameCursor.getColumnIndex("data2"));
                middleName = nameCursor.getString(nameCursor.getColumnIndex("data5"));
                familyName = nameCursor.getString(nameCursor.getColumnIndex("data3"));
                if (firstName != null) {
                    firstNameEdit.setText(firstName);
                }
                if (familyName != null) {
                    lastNameEdit.setText(familyName);
                }
            }
            nameCursor.close();
        }
    }

    @Override
    public void onBackPressed() {
        if (hasInformationChanged()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The order matters. Extras must be read before setup uses addMode and the guest fields. The
     * Date objects and the phone list must exist before the setup methods write to them. The door
     * access button must be bound before setupEditView may reveal it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String webVersion = (String) getSettings().getValue(SettingsKeys.KEY_WEB_VERSION);
        // The door access button is shown only for server versions at or above 6.0.9.
        doorAccessSupported = isVersionAtLeast(webVersion, MIN_DOOR_ACCESS_VERSION);
        readIntentExtras();
        loadScheduleList();
        startDate = new Date();
        endDate = new Date();
        originalStartDate = new Date();
        originalEndDate = new Date();
        contactPhones = new ArrayList();
        setupDoorAccessButton();
        if (addMode) {
            setupAddView();
        } else {
            setupEditView();
        }
        // Rebuilds the menu so onCreateOptionsMenu runs with addMode already set.
        invalidateOptionsMenu();
    }

    /**
     * Add mode hides the delete item, and edit mode hides the add-from-contacts item. The action
     * bar title changes to match.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (addMode) {
            menu.findItem(R.id.deleteGuest).setVisible(false);
            getSupportActionBar().setTitle(R.string.title_activity_guest_add);
        } else {
            menu.findItem(R.id.addFromContacts).setVisible(false);
            getSupportActionBar().setTitle(R.string.title_activity_guest_edit);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.addFromContacts:
                showContactList();
                return true;
            case R.id.deleteGuest:
                showDeleteDialog();
                return true;
            // With unsaved changes, home shows the exit dialog. Otherwise it falls through to
            // default and the base class handles it.
            case android.R.id.home:
                if (hasInformationChanged()) {
                    showExitDialog();
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Collects the form and sends action guestAdd or guestUpdate. ConfirmResponseCallback receives
     * the reply. Only add mode reads names and phone from the boxes; edit mode sends the values
     * from the intent.
     */
    final void onConfirmButtonClick() {
        if (addMode) {
            if (contactPhones.size() >= 2) {
                phoneNumber = contactPhoneSpinner.getSelectedItem().toString();
            } else {
                phoneNumber = phoneEdit.getText().toString();
            }
            firstName = firstNameEdit.getText().toString();
            lastName = lastNameEdit.getText().toString();
        }

        // Without a loaded schedule to choose, the guest's schedule number is sent as it is.
        if (scheduleSpinner != null && scheduleSpinner.getSelectedItemPosition() >= 0) {
            scheduleNumber = (String) scheduleNumbers.get(scheduleSpinner.getSelectedItemPosition());
        }
        // Times are sent without zero padding. For example, 9 hours and 5 minutes become "9:5",
        // which setupEditView's Integer.parseInt reads back as 9 and 5.
        if (noExpireCheckBox.isChecked()) {
            expiration = NULL_VALUE;
        } else {
            boolean isExpireDateValid = !TextUtils.isEmpty(expireDateEdit.getText().toString()) && !expireDateEdit.getText().toString().equals(NULL_VALUE);
            if (isExpireDateValid) {
                expiration = expireDateEdit.getText().toString() + " " + endDate.getHours() + ":" + endDate.getMinutes();
            } else {
                expiration = NULL_VALUE;
            }
        }

        // The date part is startDate in the M/D/YYYY form the boxes show; a guest without a start
        // sends the default date set in setupEditView, not the box's placeholder.
        effective = (startDate.getMonth() + 1) + "/" + startDate.getDate() + "/" + startDate.getYear()
                + " " + startDate.getHours() + ":" + startDate.getMinutes();

        String action = ACTION_GUEST_UPDATE;
        if (addMode) {
            action = ACTION_GUEST_ADD;
        }

        GoldAppRequest goldAppRequest = new GoldAppRequest(this, DEFAULT_REQUEST_CSG, Verb.GET, true);
        goldAppRequest.addParameter(PARAM_ACTION, action);
        goldAppRequest.addParameter(PARAM_PHONE, phoneNumber);
        goldAppRequest.addParameter(PARAM_LAST_NAME, lastName);
        goldAppRequest.addParameter(PARAM_FIRST_NAME, firstName);
        goldAppRequest.addParameter(PARAM_SCHEDULE_NUMBER, scheduleNumber);
        goldAppRequest.addParameter(PARAM_EXPIRATION, expiration);
        goldAppRequest.addParameter(PARAM_EFFECTIVE, effective);

        // A missing guest id is sent as the text "null" rather than left out.
        String guestPatronIdValue = guestPatronId;
        if (guestPatronIdValue == null) {
            guestPatronIdValue = NULL_VALUE;
        }
        goldAppRequest.addParameter(PARAM_GUEST_PATRON_ID, guestPatronIdValue);
        goldAppRequest.addParameter(PARAM_HOST_PATRON_ID, hostId);
        goldAppRequest.send(new ConfirmResponseCallback(this));
    }

    /**
     * GuestEditDoorAccessActivity receives the host id from the stored settings, not from the
     * hostId extra. The guest id and display name come from this screen.
     */
    final void openDoorAccess() {
        Intent intent = new Intent(this, GuestEditDoorAccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("HOST_ID", (String) getSettings().getValue(SettingsKeys.KEY_HOST_ID));
        bundle.putString("GUEST_ID", guestPatronId);
        bundle.putString("GUEST_NAME", buildGuestName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void showDoorAccessButtonIfSupported() {
        if (doorAccessSupported) {
            doorAccessButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the spinner for the current layout. Setting scheduleSpinner here is what makes
     * hasInformationChanged and onConfirmButtonClick read the spinner choice. Both lists are
     * replaced on every call.
     */
    final void onScheduleListLoaded(JSONObject response) {
        if (addMode) {
            scheduleSpinner = findViewById(R.id.guestAddScheduleList);
        } else {
            scheduleSpinner = findViewById(R.id.guestEditScheduleList);
        }
        scheduleSpinner.setOnItemSelectedListener(new GuestSpinnerListener(this));
        scheduleNames = new ArrayList<>();
        scheduleNumbers = new ArrayList<>();
        try {
            // The value is read as text and parsed again into an array. A parse failure leaves
            // both lists empty and shows the server's error.
            JSONArray scheduleList = new JSONArray(response.getString("ScheduleList"));
            populateScheduleList(scheduleList);
        } catch (JSONException e) {
            String error = extractError(response);
            // Falls back to a generic message when the reply carries no "Error" text.
            Toast.makeText(getApplicationContext(), error.isEmpty() ? "Error Communicating with server" : error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks the whole serialized reply, so the word "Error" anywhere, even inside a value, marks
     * it invalid. A null reply is invalid too.
     */
    boolean isValidResponse(@Nullable JSONObject json) {
        return json != null && !json.toString().contains(JSON_ERROR);
    }

    /**
     * Each schedule adds its DESCRIPTION as the shown name and its SCHEDULENUMBER as the value. An
     * item whose JSON read fails is skipped. The adapter is attached on the UI thread by
     * SpinnerSelectRunnable.
     */
    private void populateScheduleList(JSONArray scheduleList) {
        for (int itemNumber = 0; itemNumber < scheduleList.length(); itemNumber++) {
            try {
                JSONObject newScheduleItem = scheduleList.getJSONObject(itemNumber);
                if (newScheduleItem != null) {
                    scheduleNames.add(newScheduleItem.getString(JSON_DESCRIPTION));
                    scheduleNumbers.add(newScheduleItem.getString(JSON_SCHEDULE_NUMBER));

                }
            } catch (JSONException jne) {
            }
        }
        ArrayAdapter scheduleArrayAdaptor = new ArrayAdapter(this, R.layout.guest_edit_spinner_dropdown_item, scheduleNames);
        runOnUiThread(new SpinnerSelectRunnable(this, scheduleArrayAdaptor));
    }

    /**
     * Returns the "Message" value, or "" when the serialized reply lacks that text or the read
     * fails.
     */
    String extractMessage(JSONObject json) {
        String errorMessage = "";
        if (json.toString().contains(JSON_MESSAGE)) {
            try {
                errorMessage = json.getString(JSON_MESSAGE);
            } catch (JSONException jne) {
            }
        }
        return errorMessage;
    }

    /**
     * Converts a 24-hour value to a 12-hour value and zero-pads both parts. For example, 0:05
     * gives "12:05 AM", 12:00 gives "12:00 PM", 13:30 gives "01:30 PM" and 9:07 gives "09:07 AM".
     */
    private String formatTime(int hour, int minute) {
        String minuteText = Integer.toString(minute);
        if (minute < 10) {
            minuteText = "0" + minute;
        }

        String suffix = "PM";
        if (hour == 0) {
            hour += 12;
            suffix = "AM";
        } else if (hour == 12) {
            suffix = "PM";
        } else if (hour > 12) {
            hour -= 12;
            suffix = "PM";
        } else {
            suffix = "AM";
        }
        String hourText = Integer.toString(hour);
        if (hour < 10) {
            hourText = "0" + hour;
        }
        return hourText + ":" + minuteText + " " + suffix;
    }

    /**
     * Compares only down to the minute. The Date objects keep whatever seconds they held when
     * created in onCreate, so finer fields would report differences the user never made.
     */
    private boolean isSameDateTime(Date date1, Date date2) {
        return date1.getYear() == date2.getYear()
                && date1.getMonth() == date2.getMonth()
                && date1.getDate() == date2.getDate()
                && date1.getHours() == date2.getHours()
                && date1.getMinutes() == date2.getMinutes();
    }

    /**
     * Returns the "Error" value, or "" when the serialized reply lacks that text or the read
     * fails.
     */
    String extractError(JSONObject json) {
        String errorMessage = "";
        if (json.toString().contains(JSON_ERROR)) {
            try {
                errorMessage = json.getString(JSON_ERROR);
            } catch (JSONException jne) {
            }
        }
        return errorMessage;
    }

    /**
     * Retrieves the appropriate menu resource ID for the activity.
     *
     * @return The resource ID of the menu resource.
     */
    @Override
    protected int getMenuResId() {
        return R.menu.guestedit_activity;
    }

    /**
     * Retrieves the appropriate layout resource ID for the activity.
     *
     * @return The resource ID of the layout.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.guestedit_activity;
    }

    /**
     * Compares dot-separated parts numerically from the left, and the first unequal part decides.
     * For example, "6.1" against "6.0.9" is true because 1 > 0, while "6.0" against "6.0.9" is
     * false because the extra 9 is not zero. When the server version has more parts after an equal
     * prefix, the result is always true. A part that is not a number makes Integer.parseInt throw.
     */
    private boolean isVersionAtLeast(final String webVersion, final String requiredVersion) {
        String[] splitVersion = webVersion.split("\\.");
        String[] minimumVersion = requiredVersion.split("\\.");
        int i = 0;
        while (i < splitVersion.length && i < minimumVersion.length) {
            int serverPart = Integer.parseInt(splitVersion[i]);
            int minimumPart = Integer.parseInt(minimumVersion[i]);
            if (serverPart > minimumPart) {
                return true;
            }
            if (serverPart < minimumPart) {
                return false;
            }
            ++i;
        }
        if (i == splitVersion.length && i == minimumVersion.length) {
            return true;
        }
        if (i == splitVersion.length) {
            while (i < minimumVersion.length) {
                if (Integer.parseInt(minimumVersion[i]) != 0) {
                    return false;
                }
                ++i;
            }
            return true;
        }
        if (i == minimumVersion.length) {
            while (i < splitVersion.length) {
                if (Integer.parseInt(splitVersion[i]) != 0) {
                    return true;
                }
                ++i;
            }
            return true;
        }
        return false;
    }

}
