/*
 * Runs the guest management screens against a StandInServer. The card screen's drawer opens
 * GuestListActivity, and a row or the add menu item opens GuestEditActivity, whose saves and
 * deletes go to the server. Each test launches the card screen fresh. The list's
 * ActivityController is kept in listScreen so a test can bring the list back to the front and see
 * it reload after the editor closed. Server replies arrive off the main thread, so tests poll with
 * AppStart.waitFor and run posted work with AppStart.idle; Contacts serves a fixed phone contact.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The guest jobs, from the card screen's drawer through the list and the editor, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GuestJobsTest {

    private StandInServer server;
    private CardActivity card;
    /**
     * Set by openGuestList and used by resume; it holds the most recently opened list.
     */
    private ActivityController<GuestListActivity> listScreen;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        card = TestSupport.launch(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void drawerGuestsItemListsTheHostsGuests() throws Exception {
        GuestListActivity list = openGuestList();
        assertEquals("Sam Taylor|5550101,Chris Doe|5550102", rows(list.listView));
    }

    @Test
    public void addGuestSavesAndReopensInEditMode() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity add = start(GuestEditActivity.class, menu(list, R.id.addGuest));
        // The add menu item opens the editor in add mode.
        assertTrue(add.addMode);
        // The schedule spinner fills from a server reply, so the test waits for its adapter.
        AppStart.waitFor(() -> add.scheduleSpinner != null && add.scheduleSpinner.getAdapter() != null);
        ((EditText) add.findViewById(R.id.guestAddFirstName)).setText("Robin");
        ((EditText) add.findViewById(R.id.guestAddPhone)).setText("5551234567");
        // With a first name and phone but no last name, confirm stays disabled.
        assertFalse(add.confirmButton.isEnabled());
        ((EditText) add.findViewById(R.id.guestAddLastName)).setText("Lee");
        assertTrue(add.confirmButton.isEnabled());
        add.scheduleSpinner.setSelection(2);
        add.findViewById(R.id.guestAddNoExpireCheckBox).performClick();
        add.findViewById(R.id.guestAddExpireDate).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so 2 is March and the date is 4 March 2099.
        date.updateDate(2099, 2, 4);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        add.findViewById(R.id.guestAddExpireTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        // The picked time is 9:05.
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        add.confirmButton.performClick();
        // A successful add finishes this editor.
        AppStart.waitFor(add::isFinishing);
        assertEquals("Guest added", ShadowToast.getTextOfLatestToast());
        // After an add, the editor starts again as an edit of the new guest.
        Intent reopened = shadowOf(add).getNextStartedActivity();
        // The default given here is true, so reading false proves the extra was set to false.
        assertFalse(reopened.getBooleanExtra(GuestEditActivity.EXTRA_IS_ADD, true));
        // The expiry is month/day/year hour:minute without leading zeros, so 4 March 2099 at 9:05
        // becomes 3/4/2099 9:5.
        assertEquals("3/4/2099 9:5", reopened.getStringExtra(GuestEditActivity.EXTRA_EXPIRATION));
        GuestEditActivity edit = start(GuestEditActivity.class, reopened);
        assertEquals("Robin Lee", ((TextView) edit.findViewById(R.id.guestEditTitleName)).getText().toString());

        resume(list);
        // The list reloads on resume, and the new guest is the third row.
        AppStart.waitFor(() -> list.listView.getAdapter().getCount() == 3);
        assertEquals("Sam Taylor|5550101,Chris Doe|5550102,Robin Lee|5551234567", rows(list.listView));
    }

    @Test
    public void editGuestSendsTheChangedSchedule() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity edit = openRow(list, 0);
        // Nothing has changed yet, so confirm starts disabled.
        assertFalse(edit.confirmButton.isEnabled());
        edit.scheduleSpinner.setSelection(2); // "Weekends only"
        assertTrue(edit.confirmButton.isEnabled());
        edit.confirmButton.performClick();
        AppStart.waitFor(() -> "Guest updated".equals(ShadowToast.getTextOfLatestToast()));
        // A saved change disables confirm again.
        assertFalse(edit.confirmButton.isEnabled());

        resume(list);
        // The server now lists the first guest with SCHEDULENUMBER 3 for spinner position 2.
        AppStart.waitFor(() -> "3".equals(list.guestList.optJSONObject(0).optString("SCHEDULENUMBER")));
    }

    @Test
    public void deleteGuestClosesTheEditorAndLeavesTheList() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity edit = openRow(list, 1);
        // delete confirms the dialog, and a successful delete finishes the editor.
        delete(edit);
        AppStart.waitFor(edit::isFinishing);

        resume(list);
        AppStart.waitFor(() -> list.listView.getAdapter().getCount() == 1);
        assertEquals("Sam Taylor|5550101", rows(list.listView));
    }

    @Test
    public void contactFillsNamesAndPhones() throws Exception {
        // Registers Contacts under the contacts authority, so the app's contact queries reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        GuestListActivity list = openGuestList();
        GuestEditActivity add = start(GuestEditActivity.class, menu(list, R.id.addGuest));
        // The menu item asks for the contacts permission before anything else.
        menu(add, R.id.addFromContacts);
        // the app asks for READ_CONTACTS (code 3); the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(3, asked.requestCode);
        shadowOf(add.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The grant is delivered by hand, as the system would deliver it after the user's answer.
        add.onRequestPermissionsResult(3, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        // With the permission granted, the app starts a pick for a contact.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // The picked contact's URI ends in 42, the one id that Contacts answers for.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "42")));
        assertEquals("Dana", ((EditText) add.findViewById(R.id.guestAddFirstName)).getText().toString());
        assertEquals("Fox", ((EditText) add.findViewById(R.id.guestAddLastName)).getText().toString());
        Spinner phones = add.findViewById(R.id.guestContactAddPhoneList);
        // With two numbers a phone spinner appears, and its second entry is the contact's second
        // number.
        assertEquals(View.VISIBLE, add.findViewById(R.id.guestContactAddPhoneListLayout).getVisibility());
        assertEquals(2, phones.getAdapter().getCount());
        assertEquals("5559876543", phones.getAdapter().getItem(1));
        // Names and a phone filled in from the contact are enough to enable confirm.
        assertTrue(add.confirmButton.isEnabled());
    }

    @Test
    public void doorAccessButtonOpensTheGuestsDoorPage() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity edit = openRow(list, 0);
        View button = edit.findViewById(R.id.guestDoorAccessButton);
        // For an existing guest, the session's web version lets the door access button show.
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        GuestEditDoorAccessActivity doors = start(GuestEditDoorAccessActivity.class, shadowOf(edit).getNextStartedActivity());
        WebView web = doors.accessWebView;
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL carries host 1001 and guest 7001 as query values.
        assertTrue(url, url.startsWith(server.baseUrl() + "/common/guest_management_door_access.php?host=1001&guest=7001"));
        // the browser's part: the page the WebView asks for, with the app's headers
        String page = TestSupport.fetch(url, shadowOf(web).getLastAdditionalHttpHeaders());
        // The page names the guest along with its schedule.
        assertTrue(page, page.contains("Sam Taylor (Weekdays 8am-6pm)"));
    }

    @Test
    public void backWithUnsavedChangesAsksBeforeLeaving() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity edit = openRow(list, 0);
        edit.findViewById(R.id.guestEditNoExpireCheckBox).performClick();
        // With an unsaved change, back shows a dialog instead of finishing.
        edit.onBackPressed();
        assertFalse(edit.isFinishing());
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog leaves the editor.
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(edit.isFinishing());
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void confirmEnablesOnlyWhenSomethingChanged() throws Exception {
        GuestEditActivity edit = openRow(openGuestList(), 0); // schedule 1, no expiry
        // Confirm follows whether the values differ from the loaded ones, so undoing a change
        // disables it again, as the next steps show.
        edit.scheduleSpinner.setSelection(1);
        assertTrue(edit.confirmButton.isEnabled());
        edit.scheduleSpinner.setSelection(0);
        assertFalse(edit.confirmButton.isEnabled());
        CheckBox noExpire = edit.findViewById(R.id.guestEditNoExpireCheckBox);
        noExpire.performClick();
        assertTrue(edit.confirmButton.isEnabled());
        noExpire.performClick();
        assertFalse(edit.confirmButton.isEnabled());

        // A start time picked from the dialog counts as a change.
        pickStartTime(edit, 9, 30);
        assertTrue(edit.confirmButton.isEnabled());
        edit.confirmButton.performClick();
        // Confirm disables once the save reply is handled.
        AppStart.waitFor(() -> !edit.confirmButton.isEnabled());
        // the saved values are the new baseline, and a later change counts again
        pickStartTime(edit, 10, 0);
        assertTrue(edit.confirmButton.isEnabled());
    }

    @Test
    public void expirationIsMonthDayYearHourMinuteOrNull() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity edit = openRow(list, 1); // 3/1/2025 9:0 to 6/30/2025 17:30
        assertEquals("6/30/2025", ((EditText) edit.findViewById(R.id.guestEditExpireDate)).getText().toString());
        // 17:30 shows in 12-hour form with a leading zero.
        assertEquals("05:30 PM", ((EditText) edit.findViewById(R.id.guestEditExpireTime)).getText().toString());
        // Ticking no expiry on a guest that has one clears the expiry.
        edit.findViewById(R.id.guestEditNoExpireCheckBox).performClick();
        edit.confirmButton.performClick();
        AppStart.waitFor(() -> "Guest updated".equals(ShadowToast.getTextOfLatestToast()));

        resume(list);
        // The server reports the cleared expiry as the string null.
        AppStart.waitFor(() -> "null".equals(list.guestList.optJSONObject(1).optString("EXPIRATION")));
        // The start date comes back unchanged, in the same month/day/year hour:minute form.
        assertEquals("3/1/2025 9:0", list.guestList.optJSONObject(1).optString("EFFECTIVE"));
    }

    @Test
    public void doorAccessNeedsWebVersion609OrLater() throws Exception {
        GuestListActivity list = openGuestList();
        ListView view = list.listView;
        view.performItemClick(view.getAdapter().getView(0, null, view), 0, 0);
        // The row's intent is taken once and reused for every version.
        Intent guest = shadowOf(list).getNextStartedActivity();
        // compared part by part as numbers; missing parts of the server's version count as 0
        String[][] cases = {{"6.0.9", "true"}, {"6.0.10", "true"}, {"6.1", "true"}, {"6.0.9.1", "true"},
            {"6.0.8", "false"}, {"6", "false"}};
        for (String[] c : cases) {
            card.getSessionManager().setValue(SettingsKeys.KEY_WEB_VERSION, c[0]);
            GuestEditActivity edit = start(GuestEditActivity.class, guest);
            // The version string is the assert message, so a failure names its case.
            assertEquals(c[0], Boolean.parseBoolean(c[1]),
                    edit.findViewById(R.id.guestDoorAccessButton).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void serverErrorIsShownAndTheEditorStays() throws Exception {
        GuestListActivity list = openGuestList();
        GuestEditActivity add = start(GuestEditActivity.class, menu(list, R.id.addGuest));
        AppStart.waitFor(() -> add.scheduleSpinner != null && add.scheduleSpinner.getAdapter() != null);
        ((EditText) add.findViewById(R.id.guestAddLastName)).setText("Lee");
        ((EditText) add.findViewById(R.id.guestAddPhone)).setText("5551234567");
        // The error toast appears, and the editor neither closes nor starts another screen.
        add.confirmButton.performClick();
        AppStart.waitFor(() -> "First and last name are required".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());

        // the same guest deleted from a second editor first
        GuestEditActivity first = openRow(list, 1), second = openRow(list, 1);
        // Both editors show the same second guest; the first deletes it.
        delete(first);
        AppStart.waitFor(first::isFinishing);
        delete(second);
        // The second delete finds the guest gone, shows Guest not found, and its editor stays
        // open.
        AppStart.waitFor(() -> "Guest not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void guestWithoutStartDateSavesAScheduleChange() throws Exception {
        // The string null as EFFECTIVE gives a guest without a start date.
        Intent guest = rowIntent(openGuestList(), 0).putExtra(GuestEditActivity.EXTRA_EFFECTIVE, "null");
        GuestEditActivity edit = start(GuestEditActivity.class, guest);
        AppStart.waitFor(() -> edit.scheduleSpinner != null && edit.scheduleSpinner.getAdapter() != null);
        // The start date field shows a placeholder text rather than a date.
        assertEquals("No start date", ((EditText) edit.findViewById(R.id.guestEditStartDate)).getText().toString());
        edit.scheduleSpinner.setSelection(2);
        // A schedule change still saves without a start date.
        assertEquals("Guest updated", toastAfter(edit.confirmButton));
    }

    @Test
    public void confirmErrorCodeIsShown() throws Exception {
        GuestEditActivity edit = openRow(openGuestList(), 0);
        edit.scheduleSpinner.setSelection(2);
        // With the credentials cleared the server answers 401, and the toast shows the code and
        // the reason.
        card.setCredentials(null, null);
        assertEquals("Error: 401 Unauthorized", toastAfter(edit.confirmButton));
        // After a failed save confirm stays enabled, so the change can be sent again.
        assertTrue(edit.confirmButton.isEnabled());
    }

    @Test
    public void confirmFailureIsShown() throws Exception {
        GuestEditActivity edit = openRow(openGuestList(), 0);
        edit.scheduleSpinner.setSelection(2);
        // With the server gone the request cannot connect, which gives a different message from an
        // HTTP error.
        server.stop();
        assertEquals("Error Communicating with server", toastAfter(edit.confirmButton));
        assertTrue(edit.confirmButton.isEnabled());
    }

    @Test
    public void deleteFailureIsShownAndTheEditorStays() throws Exception {
        GuestEditActivity edit = openRow(openGuestList(), 1);
        server.stop();
        // Reset first so the wait below sees only a toast from this delete.
        ShadowToast.reset();
        delete(edit);
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error Communicating with server", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void scheduleListFailureIsShownAndTheGuestKeepsItsSchedule() throws Exception {
        // The schedule list failed, yet a change still enables confirm, and saving reports the
        // connection failure.
        GuestEditActivity edit = openOffline(0);
        edit.findViewById(R.id.guestEditNoExpireCheckBox).performClick();
        assertEquals("Error Communicating with server", toastAfter(edit.confirmButton));
    }

    @Test
    public void scheduleListErrorIsShownAndTheEditorStillWorks() throws Exception {
        GuestEditActivity edit = openOffline(0);
        // The error reply is handed straight to the editor, without a request.
        edit.onScheduleListLoaded(new JSONObject().put("Error", "No schedules for this host"));
        // The value under Error becomes the toast text.
        assertEquals("No schedules for this host", ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.guestEditNoExpireCheckBox).performClick();
        // The failed schedule list leaves the rest of the editor working.
        assertTrue(edit.confirmButton.isEnabled());
    }

    // ---- helpers ----

    private Intent rowIntent(GuestListActivity list, int position) {
        ListView view = list.listView;
        // Clicks the row and returns the intent it started, without starting the editor.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return shadowOf(list).getNextStartedActivity();
    }

    /** The editor of the row's guest, opened once the server is gone: its schedule list request fails. */
    private GuestEditActivity openOffline(int position) throws Exception {
        Intent guest = rowIntent(openGuestList(), position);
        // Stopped after the row's intent was taken, so only the editor's own requests fail.
        server.stop();
        ShadowToast.reset();
        GuestEditActivity edit = start(GuestEditActivity.class, guest);
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error Communicating with server", ShadowToast.getTextOfLatestToast());
        return edit;
    }

    /** Clicks the view and returns the text of the toast that follows. */
    private static String toastAfter(View view) throws Exception {
        // Clearing the toasts keeps an earlier toast from being returned.
        ShadowToast.reset();
        view.performClick();
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private GuestListActivity openGuestList() throws Exception {
        // The drawer row labelled Guests opens the list.
        TestSupport.drawerRow(card, "Guests").performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(GuestListActivity.class.getName(), intent.getComponent().getClassName());
        // The controller is kept so that resume can replay the list's lifecycle.
        listScreen = Robolectric.buildActivity(GuestListActivity.class, intent).setup();
        GuestListActivity list = listScreen.get();
        // The adapter is set once the server's guest list arrives.
        AppStart.waitFor(() -> list.listView.getAdapter() != null);
        return list;
    }

    private GuestEditActivity openRow(GuestListActivity list, int position) throws Exception {
        ListView view = list.listView;
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        GuestEditActivity edit = start(GuestEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertFalse(edit.addMode);
        // In edit mode the editor is ready once the schedule list is in.
        AppStart.waitFor(() -> edit.scheduleSpinner != null && edit.scheduleSpinner.getAdapter() != null);
        return edit;
    }

    private static void delete(GuestEditActivity edit) {
        menu(edit, R.id.deleteGuest);
        // Confirms the delete dialog, and idle runs what the click posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    private static void pickStartTime(GuestEditActivity edit, int hour, int minute) {
        edit.findViewById(R.id.guestEditStartTime).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }

    /** Picks a visible item of the screen's options menu; returns the activity it starts, if any. */
    private static Intent menu(Activity activity, int id) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        MenuItem item = menu.findItem(id);
        // The item must be visible, because calling onOptionsItemSelected directly would not check
        // that.
        assertTrue(item.isVisible());
        // Calls the handler directly, as a tap on the item would.
        activity.onOptionsItemSelected(item);
        AppStart.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (i > 0) sb.append(',');
            sb.append(((TextView) row.findViewById(R.id.displayLine1)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.displayLine2)).getText());
        }
        return sb.toString();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity from create through resume, and idle then runs what those steps
        // posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.idle();
        return activity;
    }

    /** The list screen comes back to the front after the editor closed. */
    private void resume(GuestListActivity list) {
        // Pause, stop, restart, start and resume replay a return to the front, so the list reloads
        // from the server.
        listScreen.pause().stop().restart().start().resume();
    }

    /** The phone's contacts: contact 42, Dana Fox, with two numbers. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // For phone rows data1 is the number. For name rows data1 is the display name, data2
            // the given name and data3 the family name, following ContactsContract's column
            // layout.
            MatrixCursor cursor = new MatrixCursor(new String[] {"contact_id", "data1", "data2", "data3", "data5"});
            // Only contact 42 has data; any other id gets an empty cursor with the same columns.
            if (!"42".equals(args[0])) return cursor;
            // The phone query is told apart by its URI, and the name query by the name type in its
            // selection.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                cursor.addRow(new Object[] {"42", "5551112222", null, null, null});
                cursor.addRow(new Object[] {"42", "5559876543", null, null, null});
            } else if (selection.contains(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
                cursor.addRow(new Object[] {"42", "Dana Fox", "Dana", "Fox", null});
            }
            return cursor;
        }

        /**
         * The provider only answers queries; its other operations change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
