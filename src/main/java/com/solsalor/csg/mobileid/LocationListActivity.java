/*
 * Drives the location-list screen: it loads saved locations, fetches patron information and the
 * location list from the server, shows a patron barcode, and lets the user look up a location by
 * number. On each resume it updates the barcode, schedules the refresh runnable and calls
 * setupActivity, which decides whether to fetch patron info and request locations.
 * processPatronInfoResponse stores the reply fields in the session manager and in Shared, then
 * either sends the user to CardActivity or refreshes the menu and downloads the patron photo.
 * getLocationDescription and processGetLocDesResponse form the lookup path, which ends by opening
 * ControlBleActivity or LocSelectedActivity. State passes between steps through Shared statics,
 * session settings and the mActive, mRefreshPage and mFoundIndex fields.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationListActivity extends HomeActivity {
    private static final String LOG_TAG = "SOLSALORCard.LocListActiv";

    public static final String BLE_CODE = "BFE88836";

    /**
     * Key of the JSON array in the patron-info reply that replaces the repository's locations.
     */
    private static final String LOCATIONS_KEY = "Locations";
    ListView listView = null;
    /**
     * Delay in milliseconds before refreshRunnable first runs after onResume.
     */
    public static final int REFRESH_DELAY = 500;

    /**
     * Index of the last row matched by scrollToMatch. It starts at -1 so that the first search
     * begins at index 0.
     */
    int mFoundIndex = -1;
    // true between onCreate and onDestroy
    volatile boolean mActive;

    /**
     * Built in initListView from the repository's current items.
     */
    LocationListAdapter locationAdapter;

    // Starts true so that the first setup forces a refresh.
    private boolean mRefreshPage = true;

    /**
     * Uptime in milliseconds until which the shown barcode counts as current. It is 0 when no
     * barcode is shown.
     */
    long barcodeDisplayTime = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity, so
     * posted runnables run there.
     */
    Handler handler = new Handler();
    /**
     * The last string passed to the barcode encoder, or empty when no barcode is shown.
     */
    private String currentBarcode = "";

    /**
     * Set to null only by dismissProgressDialog.
     */
    private ProgressDialog progressDialog = null;

    long lastSeenTime = 0;

    /**
     * Needs listView to be non-null, so it must run after initListView has found the view.
     */
    final void setListItemClickListener() {
        OnItemClickListener clickListener = new LocationItemClickListener(this);
        listView.setOnItemClickListener(clickListener);
    }
    /**
     * Posted in onResume and removed in onPause, so it never stays queued while the activity is
     * paused.
     */
    private Runnable refreshRunnable = new LocationRefreshTask(this);

   /**
    * Any open progress dialog is closed first. The photo is requested only when a real patron key
    * is set: fetchLocationInfo resets the key to "-1", and the key changes only when a reply
    * supplies a pid.
    */
   private void downloadPatronPicture() {
        dismissProgressDialog("downloadPatronPicture - dismissing ProgressDialog");
        String thePid = Shared.getPatronKey();
        if (thePid.equals("-1")){
            String tempMessage = "downloadPatronPicture - NOT loading patron picture, patronPid [" + thePid + "]";
        }
        else{
            GoldAppRequest request = new GoldAppRequest(this, "/common/photo_download.php", Verb.GET, true);
            // The stored last-modified value goes out as If-Modified-Since, so by HTTP rules the
            // server may answer not-modified instead of resending an unchanged photo. The cast and
            // isEmpty call assume the stored value is a non-null String.
            String ifModifiedSince = (String) getSessionManager().getValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED);
            if (!ifModifiedSince.isEmpty()) {
                request.addHeader("If-Modified-Since", ifModifiedSince);
            }
            // The pid, the 600 by 600 size and the "a" parameter all go as query parameters of the
            // GET request.
            request.addParameter("pid", thePid);
            request.addParameter("w", "600");
            request.addParameter("h", "600");
            request.addParameter("a", "3");
            request.execute(new PatronPhotoCallback(this));
        }
    }

    /**
     * Called from onCreate, so saved locations are loaded before any view reads
     * locationRepository.
     */
    private void initLocations() { locationRepository.loadPrefs(); }

    /**
     * Both the early return and the normal path clear the list-request flag, so a layout without
     * the list view cannot leave it stuck at true.
     */
    private void initListView() {
        listView = (ListView) findViewById(R.id.locationListView);
        if (listView == null) {
            Shared.setListRequestInProgress(false);
            return;
        }

        locationAdapter = new LocationListAdapter(this, locationRepository.getLocationItems());
        // The adapter is created here, but filling the list is posted to the UI thread.
        runOnUiThread(new LocationListPopulateRunnable(this));

        Shared.setListRequestInProgress(false);
    }

    /**
     * Decides whether this resume should refetch. Any force-refresh value other than "0" (settings
     * sets "1") is reset to "0" at once, so it triggers only one refresh. mRefreshPage forces the
     * first call to refresh. Example: on the first resume with the flag at "0" and home screen
     * "1", the screen fetches info and requests locations; on a later resume with the flag still
     * "0", it refetches only if barcode mode is set.
     */
    private void setupActivity() {
        String forceRefreshKey = (String) getSessionManager().getValue(SettingsKeys.KEY_FORCE_REFRESH);
        String tempMessage = "ForceRefresh  [" + forceRefreshKey + "]";
        boolean forceRefresh = false;
        if (!forceRefreshKey.equals("0")) {
            getSessionManager().setValue(SettingsKeys.KEY_FORCE_REFRESH, "0");
            String thePid = Shared.getPatronKey();

            // With no patron key, CardActivity is started. The method still goes on with
            // forceRefresh set.
            if (thePid.equals("-1")){
                tempMessage = "setupActivity - thePid  [" + thePid + "]";
                Intent newIntent = new Intent(LocationListActivity.this, CardActivity.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newIntent);
            }
            forceRefresh = true;
        }

        if (mRefreshPage) {
            forceRefresh = true;
            mRefreshPage = false;
        }

        boolean tmpHandled = false;
        if (forceRefresh) {
            String theHomeScreen = (String) getSessionManager().getValue(SettingsKeys.KEY_HOME_SCREEN);
            tempMessage = "setupActivity - HomeScreen  [" + theHomeScreen + "]";
        // A forced refresh does the full fetch only when the stored home screen is "1". Otherwise
        // tmpHandled stays false, and barcode mode alone can still trigger a location request
        // below.
        if (theHomeScreen.equals("1")) {

            fetchLocationInfo();
            try {
                // A failed transfer and a refresh already in progress each lead to a different
                // toast, posted to the UI thread.
                locationRepository.requestLocations();
            } catch (TransferFailureException nle) {
                runOnUiThread(new NoLocationToast(LocationListActivity.this));
            } catch (RefreshInProgressException tfe) {
                runOnUiThread(new RefreshInProgressToast(LocationListActivity.this));
            }
            updateBackground();
            // Clearing barcode mode here means the branch below cannot request locations a second
            // time in the same call.
            Shared.setBarcodeMode(false);
            tmpHandled = true;
        }
        }

        // Runs when no full refresh was done and barcode mode is set. It requests only the
        // location list, then clears the mode so later resumes do not repeat it.
        if (!tmpHandled && Shared.isBarcodeMode()) {
            try {
                locationRepository.requestLocations();
            }
            catch (TransferFailureException nle) {
                runOnUiThread(new NoLocationToastRunnable(LocationListActivity.this));
            } catch (RefreshInProgressException tfe) {
                runOnUiThread(new LocationListToastRunnable(LocationListActivity.this));
            }
            Shared.setBarcodeMode(false);
        }
    }

    @Override
    protected void initViews() {
        initListView();
    }

    @Override
    protected void updateBackground() {
        // The work is posted to the UI thread, so updateBackground may be called from any thread.
        runOnUiThread(new LocationListBackgroundRunnable(this));
    }

    /**
     * The patron key is reset to "-1" before the request, so downloadPatronPicture skips the photo
     * until a reply sets a new pid.
     */
    public void fetchLocationInfo() {
        Shared.setPatronKey("-1");
        GoldAppRequest request = new GoldAppRequest(this, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        request.addParameter("action", "getinfo");
        Location tmpLocation = Shared.getLastLocation();
        // The position fields are sent only when a last fix exists; otherwise the request carries
        // only the action.
        if (tmpLocation != null) {
            request.addParameter("lng", "" + tmpLocation.getLongitude());
            request.addParameter("lat", "" + tmpLocation.getLatitude());
            // Bearing, speed, accuracy and altitude are each added only if the fix has them. For
            // example, a speed of 10 m/s times 3.6 rounds to 36.
            if (tmpLocation.hasBearing())
                request.addParameter("heading", "" + tmpLocation.getBearing());
            // speed is sent in km/h
            if (tmpLocation.hasSpeed())
                request.addParameter("speed", "" + Math.round((tmpLocation.getSpeed() * 3.6)));
            if (tmpLocation.hasAccuracy())
                request.addParameter("acc", "" + tmpLocation.getAccuracy());
            if (tmpLocation.hasAltitude())
                request.addParameter("alt", "" + tmpLocation.getAltitude());
            // The timestamp is added only inside the fix branch, alongside the position it
            // describes.
            request.addParameter("trandate", MobileUtils.currentTimestamp());
        }
        request.execute(new LocationListPatronInfoCallback(this));
    }


    /**
     * The soft keyboard is hidden before the panel goes, using the text field's window token. It
     * does nothing when the panel is already hidden.
     */
    void hideAddLocation() {
        LinearLayout v = (LinearLayout)findViewById(R.id.addLocationLayout);
        if (v.getVisibility() == View.VISIBLE) {
            EditText et = (EditText) findViewById(R.id.addLocationText);
            InputMethodManager mgr =
                    (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(et.getWindowToken(), 0);
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Opening the panel this way always starts with empty text.
     */
    void toggleAddLocation() {
        LinearLayout v = (LinearLayout)findViewById(R.id.addLocationLayout);
        if (v.getVisibility() == View.VISIBLE) {
            hideAddLocation();
        } else {
            showAddLocationEditText("");
        }
    }

    /**
     * An empty barcode string hides the image and sets the deadline to 0. A non-empty one is
     * encoded as an 800 by 600 PDF417 bitmap; if encoding throws, bm stays null and the image is
     * hidden.
     */
    void updateBarcodeView() {
        ImageView iv = (ImageView) findViewById(R.id.listBarcodeImageView);
        if (iv == null) {
            return;
        }
        currentBarcode = Shared.createBarcodeString();
        if (TextUtils.isEmpty(currentBarcode)) {
            String tempMessage = "updateBarcodeView - current barcode empty [" + currentBarcode + "] and mBarcodeDisplayTime " + barcodeDisplayTime;
            iv.setVisibility(View.GONE);
            barcodeDisplayTime = 0;
        } else {
            String tempMessage = "updateBarcodeView - reset current barcode to [" + currentBarcode + "] and mBarcodeDisplayTime to " + barcodeDisplayTime;
            Bitmap bm = null;
            try {
                bm = (Shared.encodeBarcodeBitmap(currentBarcode, BarcodeFormat.PDF_417, 800, 600));
                iv.setImageBitmap(bm);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            if (bm == null) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
            // Any non-empty string sets the deadline 60000 ms ahead. For example, an uptime of
            // 5000 gives 65000.
            barcodeDisplayTime = SystemClock.uptimeMillis() + 60000;
        }
    }

    /**
     * Takes a View so it can act as a click handler. Without Bluetooth LE support it shows a toast
     * and opens nothing.
     */
    public void doSEOS_Message(View view){
        if (!Shared.isBleSupported()){
            Toast.makeText(this, "SEOS Requires Bluetooth LE Support", Toast.LENGTH_SHORT).show();
            }
        else
        {
            Intent intent = new Intent(LocationListActivity.this, SEOS_Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


/**
 * An open left drawer is closed first and the press ends there. Otherwise, if the home screen is
 * not "1", CardActivity is started. super.onBackPressed is never called, so a back press never
 * finishes this activity through this method.
 */
@Override
public void onBackPressed() {
    // Close the open drawer first.
    DrawerLayout dl = (DrawerLayout)findViewById(R.id.drawer_layout);
    if (dl != null) {
        if (dl.isDrawerOpen(Gravity.LEFT)!= false) {
            dl.closeDrawer(Gravity.LEFT);
            return;
        }
    }

    String theHomeScreen = (String) getSessionManager().getValue(SettingsKeys.KEY_HOME_SCREEN);
    String tempMessage = "onBackPressed - HomeScreen  [" + theHomeScreen + "]";
    if (!theHomeScreen.equals("1")) {
        Intent newIntent = new Intent(LocationListActivity.this, CardActivity.class);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(newIntent);
    }
    return;
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved locations are loaded before the settings and views below are used.
        initLocations();


        final String theRequireString = (String) getSessionManager(). getValue(SettingsKeys.KEY_PIN_REQUIRED);
        // Defaulting an empty PIN-required setting to "0" gives onPrepareOptionsMenu and
        // processPatronInfoResponse a string to compare.
        if (TextUtils.isEmpty(theRequireString)) {
            getSessionManager().setValue(SettingsKeys.KEY_PIN_REQUIRED, "0");
        }

        ImageButton addLocationButton = (ImageButton) findViewById(R.id.addLocationButton);
        addLocationButton.setOnClickListener(new AddLocationClickListener(this));
        ImageButton findLocationButton = (ImageButton) findViewById(R.id.findLocationButton);
        findLocationButton.setOnClickListener(new FindLocationClickListener(this));
        EditText findLocationText = (EditText) findViewById(R.id.findLocationText);
        // Each edit of the find text goes to the filter watcher.
        findLocationText.addTextChangedListener(new LocationFilterTextWatcher(this));


        // Set last, so mActive becomes true only after the listeners are in place.
        mActive = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, a late patron-info reply skips refreshMenu and the photo download.
        mActive = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String tempMessage = "onOptionsItemSelected - started - item " + item.getTitle();
        tempMessage = "onOptionsItemSelected - started - item " + item.toString();
        tempMessage = "onOptionsItemSelected - isEnabled " + item.isEnabled();
        tempMessage = "onOptionsItemSelected - isVisible " + item.isVisible();
        switch(item.getItemId()){
            case R.id.settings: {
                // Setting the flag to "1" makes the first setupActivity after the user returns
                // from settings do a full refresh.
                getSessionManager().setValue(SettingsKeys.KEY_FORCE_REFRESH, "1");

                Intent intent = new Intent(this, MyPreferencesActivity.class);
                startActivity(intent);
                return true;
            }
            case R.id.refreshList: {
                try {
                    // The refresh toast is shown only when the request call returns without
                    // throwing.
                    locationRepository.requestLocations();
                    runOnUiThread(new LocationListRefreshToast(LocationListActivity.this));
                }
                catch (TransferFailureException nle) {
                    runOnUiThread(new LocationListNoLocationToast(LocationListActivity.this));
                }
                catch (RefreshInProgressException tfe) {
                    runOnUiThread(new RefreshToastTask(LocationListActivity.this));
                }
                return true;
            }
            case R.id.addLocation:
                toggleAddLocation();
                return true;
            case R.id.findLocation: {
                // The find panel toggles. Opening it hides the add panel and clears the old search
                // text, and closing it hides the keyboard first.
                LinearLayout v = (LinearLayout) findViewById(R.id.findLocationLayout);
                if (v.getVisibility() == View.VISIBLE) {
                    EditText et = (EditText) findViewById(R.id.findLocationText);
                    InputMethodManager mgr =
                            (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(et.getWindowToken(), 0);
                    v.setVisibility(View.GONE);
                } else {
                    LinearLayout l = (LinearLayout) findViewById(R.id.addLocationLayout);
                    l.setVisibility(View.GONE);
                    EditText et = (EditText) findViewById(R.id.findLocationText);
                    et.setText("");
                    v.setVisibility(View.VISIBLE);
                }
                return true;
            }
            case R.id.clearPin:
                EnterPinDialog.newInstance(PinAction.CLEAR).show(getSupportFragmentManager(), getString(R.string.pinRequired1));
                return true;
            case R.id.resetPin:
                // The cast requires the session manager to be a SettingsKeys instance. With a home
                // location the PIN dialog opens to reset; without one, a new PIN is set instead.
                boolean hasLocation = ((SettingsKeys) getSessionManager()).hasHomeLocation();
                if (hasLocation) {
                    EnterPinDialog.newInstance(PinAction.RESET).show(getSupportFragmentManager(), getString(R.string.pinRequired1));
                }
                else {
                    PinChangeDialog newFragment = new PinChangeDialog();
                    newFragment.show(getSupportFragmentManager(), getString(R.string.dialogPinTitleSet));
                }
                return true;
        }
        String tmpStr = "onOptionsItemSelected - unknown itemId " + item.getItemId();
        // Items this screen does not handle go to the superclass.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        dismissProgressDialog("onPause - dismissing ProgressDialog");

        // Removing the pending refresh stops it from running while the activity is paused. The
        // pause time is recorded in Shared.
        handler.removeCallbacks(refreshRunnable);
        Shared.setLastPauseTime(SystemClock.uptimeMillis());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A home location counts as set only when the stored string is non-empty.
        boolean hasHomeLocation = !TextUtils.isEmpty((String) getSessionManager().getValue(SettingsKeys.KEY_HOME_LOCATION));
        String tmpStr = "onPrepareOptionsMenu - started homeLocationSet is " + hasHomeLocation;

        final MenuItem resetPin = menu.findItem(R.id.resetPin);
        resetPin.setTitle(hasHomeLocation ? R.string.dialogPinTitleReset : R.string.dialogPinTitleSet);

        MenuItem clearPin = menu.findItem(R.id.clearPin);

        String thePinRequiredString = (String)  getSessionManager(). getValue(SettingsKeys.KEY_PIN_REQUIRED);
        // Clear PIN is enabled only with a home location and a PIN-required value of exactly "0".
        // For example, home location "12" with PIN-required "1" gives a disabled item.
        clearPin.setEnabled(hasHomeLocation && thePinRequiredString.equals("0"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        String tempMsg = "onResume mRefreshPage =[" + mRefreshPage + "]";

        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both input panels start hidden on every resume.
        LinearLayout l = (LinearLayout) findViewById(R.id.findLocationLayout);
        l.setVisibility(View.GONE);
        l = (LinearLayout) findViewById(R.id.addLocationLayout);
        l.setVisibility(View.GONE);
        // The cast to int requires an Integer under this key. processPatronInfoResponse stores
        // AVAILABLE with Integer.valueOf, and only 1 shows the button.
        int seosAvailable = (int)  getSessionManager(). getValue(SettingsKeys.KEY_SEOS_AVAILABLE);
        ImageButton SeosButton = (ImageButton)  this.findViewById(R.id.doSEOS_buttonMain);
        if (seosAvailable==1) {
            SeosButton.setVisibility(View.VISIBLE);
        }
        else
        {
            SeosButton.setVisibility(View.GONE);
        }
        updateBarcodeView();

        // Removing callbacks before posting keeps at most one refresh queued, even across repeated
        // resumes.
        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, REFRESH_DELAY);

        String intentLocation = Shared.getIntentLocation();
        String tmpStr = "onResume - intentLocation [" + intentLocation + "]";
        // A pending intent location opens the add panel once and is then cleared from Shared so it
        // is not shown again.
        if (!TextUtils.isEmpty(intentLocation)) {
            showAddLocationEditText(intentLocation);
            Shared.setIntentLocation("");
        }

        // Runs last, after the barcode and panels are set, so any redirect or fetch starts from a
        // prepared screen.
        setupActivity();
    }

    /**
     * Each call searches from the index after the previous match, so repeated calls step through
     * the matches. Example: with matches at 2 and 7, calls land on 2 and then 7. A -1 result
     * scrolls nothing, and the next call starts again from 0.
     */
    final void scrollToMatch(String text) {
        mFoundIndex = locationRepository.indexOfMatch(text, mFoundIndex + 1);
        if (mFoundIndex > -1 && listView != null) {
            listView.smoothScrollToPosition(mFoundIndex);
        }
    }

    /**
     * Opening the panel hides the find panel. The text is always replaced. The keyboard is
     * dismissed only when prefilled text is given, since there is then nothing left to type.
     */
    void showAddLocationEditText(String location) {
        String tempMessage = "showAddLocationEditText - location [" + location + "]";
        EditText et = (EditText) findViewById(R.id.addLocationText);
        et.setText(location);
        LinearLayout v = (LinearLayout)findViewById(R.id.addLocationLayout);
        if (v.getVisibility() != View.VISIBLE) {
            LinearLayout l = (LinearLayout) findViewById(R.id.findLocationLayout);
            l.setVisibility(View.GONE);
            v.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(location)) {
            // dismiss keyboard
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }



    /**
     * Each field is read in its own try block, so one absent or mistyped field does not stop the
     * rest.
     */
    void processPatronInfoResponse(JSONObject json) {
        String errorMsg;
        String Message;
        String theWebVersion = "";
        String theHomeScreen = "";
        String thePid = "";
        String theFirstName = "";
        String theLastName = "";
        String tempMessage = "processPatronInfoResponse " + json.toString();
        Iterator keyIterator = json.keys();
        while(keyIterator.hasNext()){
            String key = (String)keyIterator.next();
            tempMessage = "processPatronInfoResponse - key [" + key + "]";
            if (json.has(key)) {
                try {
                    String value = json.getString(key);
                    tempMessage = "processPatronInfoResponse - Value [" + value + "]";
                } catch (Exception ee) {
                }

            }
        }
        // Fields missing from the response are skipped.
        try{
            Message = json.getString("Message");
            tempMessage = "processPatronInfoResponse - Message: " + Message;
        }
        catch (Exception exp) {
        }
        try{
            errorMsg = json.getString("Error");
            tempMessage = "processPatronInfoResponse - Error: " + errorMsg;
        }
        catch (Exception exp) {
        }
        try{
            // The web version and the home screen are stored as received. The home-screen value
            // decides the redirect at the end.
            theWebVersion = json.getString("WebVersion");
            tempMessage = "processPatronInfoResponse - extracted webVersion [" + theWebVersion + "]";
            getSessionManager().setValue(SettingsKeys.KEY_WEB_VERSION, theWebVersion);
        }
        catch (Exception exp) {
        }
        try{
            theHomeScreen = json.getString("HOMESCREEN");
            tempMessage = "processPatronInfoResponse - extracted HomeScreen [" + theHomeScreen + "]";
            getSessionManager().setValue(SettingsKeys.KEY_HOME_SCREEN, theHomeScreen);
        }
        catch (Exception exp) {
        }
        try{
            // A present Locations array replaces the repository's location list.
            JSONArray tempArray = json.getJSONArray(LOCATIONS_KEY);
            tempMessage = "processPatronInfoResponse - extracted Locations tempArray [" + tempArray.toString() + "]";
            locationRepository.setLocations(tempArray);
        }
        catch (Exception exp) {
        }

        try{
            // LASTNAME is read outside the inner try, so a missing last name falls to the outer
            // catch. A missing first name is caught on its own.
            JSONObject tempObject = json.getJSONObject("pinfo");
            try {
                theFirstName = tempObject.getString("FIRSTNAME");
                tempMessage = "processPatronInfoResponse - FIRSTNAME: [" + theFirstName + "]";
            }
            catch (Exception exp) {
            }
            theLastName = tempObject.getString("LASTNAME");
            tempMessage = "processPatronInfoResponse - LASTNAME: [" + theLastName + "]";
        }
        catch (Exception exp) {
        }

        try{
            // The pid is stored both as the Shared patron key and as the host id, which lets
            // downloadPatronPicture run at the end.
            thePid = json.getString("pid");
            tempMessage = "processPatronInfoResponse - pid: [" + thePid + "]";
            Shared.setPatronKey(thePid);
            getSessionManager().setValue(SettingsKeys.KEY_HOST_ID, thePid);
        }
        catch (Exception exp) {
        }
        try{
            // Only JSONException is caught here, which is what getString throws for a missing key.
            String theSHOWBLESIGNAL = json.getString("SHOWBLESIGNAL");
            tempMessage = "processPatronInfoResponse - SHOWBLESIGNAL: [" + theSHOWBLESIGNAL + "]";
            getSessionManager().setValue(SettingsKeys.KEY_SHOW_LOCATION_STATS, theSHOWBLESIGNAL);
        }
        catch (JSONException exp) {
        }

        try{
            String theVci = json.getString("VCI");
            Shared.setVci(theVci);
        }
        catch (Exception exp) {
        }

        try{
            String pinRequired = json.getString("PINRequired");
            tempMessage = "processPatronInfoResponse - pinRequired: [" + pinRequired + "]";

            final String theRequireString = (String) getSessionManager(). getValue(SettingsKeys.KEY_PIN_REQUIRED);
            // The options menu is invalidated only when the PIN-required value changes, so
            // onPrepareOptionsMenu recomputes Clear PIN.
            if (!pinRequired.equals(theRequireString)) {
                tempMessage = "processPatronInfoResponse - pinRequired reset to: [" + pinRequired + "]";
                getSessionManager().setValue(SettingsKeys.KEY_PIN_REQUIRED, pinRequired);
                ActivityCompat.invalidateOptionsMenu(this);
            }
        }
        catch (Exception exp) {
        }

        // The web-action list is cleared only after the array has been read. An error partway
        // through the loop keeps the entries already added.
        if (json.has("WEBACTIONS")) {
            try{
                JSONArray tempArray = json.getJSONArray("WEBACTIONS");
                webActions.clear();
                WebAction webAction;
                for(int i=0; i<tempArray.length(); i++) {
                    JSONObject webActionJson=tempArray.getJSONObject(i);
                    int theActionType = 0;
                    String theUrlString = "";
                    if (webActionJson.has("ACTIONTYPE")) {
                        theActionType = webActionJson.getInt("ACTIONTYPE");
                    } else {
                        // If ACTION TYPE doesn't exist, it's a URL
                        theActionType = 0;
                    }
                    // Type 0, or an absent ACTIONTYPE, builds the URL from the default value, a
                    // joining slash and a mode suffix. For example, "base" plus "page" gives
                    // "base/page?mobilemode=2", and "base/" plus "page" gives the same. Other
                    // types use URL unchanged.
                    if (theActionType == 0) {
                        String theDefaultValue = getSessionManager().getDefaultValue();
                        theUrlString = theDefaultValue + (theDefaultValue.endsWith("/") ? "" : "/") +
                            webActionJson.getString("URL") + "?mobilemode=2";
                    }
                    else {
                        theUrlString = webActionJson.getString("URL");
                    }
                    // ACTIVE becomes true only when the value equals 1. A missing required key
                    // throws and ends the loop.
                    webAction = new WebAction(
                            theUrlString,
                            webActionJson.getInt("DISPLAYORDER"),
                            webActionJson.getInt("ACTIONID"),
                            webActionJson.getInt("ACTIVE")==1,
                            webActionJson.getInt("PATRONGROUPS"),
                            webActionJson.getString("ICONFILE"),
                            webActionJson.getString("TITLE"),
                            theActionType
                    );
                    webActions.add(webAction);
                }
            }
            catch (Exception exp) {
                exp.getMessage();
            }
        }
        if (json.has("SEOS")) {
            JSONObject seosObject;
            try{
                // Each SEOS sub-field is read in its own try, so a missing one leaves its stored
                // value unchanged. The integer fields are stored boxed as Integer.
                seosObject = json.getJSONObject("SEOS");
                if (seosObject != null){
                    try{
                        int requestNew = seosObject.getInt("REQUEST_NEW");
                        tempMessage = "processPatronInfoResponse - SEOS REQUEST_NEW [" + requestNew + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_REQUEST_NEW, Integer.valueOf(requestNew));
                    }
                    catch (Exception exp) {
                    }
                    try{
                        int invite = seosObject.getInt("INVITE");
                        tempMessage = "processPatronInfoResponse - SEOS INVITE [" + invite + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_INVITE, Integer.valueOf(invite));
                    }
                    catch (Exception exp) {
                    }
                    try{
                        int available = seosObject.getInt("AVAILABLE");
                        tempMessage = "processPatronInfoResponse - SEOS AVAILABLE [" + available + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_AVAILABLE, Integer.valueOf(available));
                    }
                    catch (Exception exp) {
                    }
                    try{
                        String triggerButton = seosObject.getString("TRIGGER_BUTTON");
                        tempMessage = "processPatronInfoResponse - SEOS TRIGGER_BUTTON [" + triggerButton + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_BUTTON, triggerButton);
                    }
                    catch (Exception exp) {
                    }
                    try{
                        String triggerTwist = seosObject.getString("TRIGGER_TWIST");
                        tempMessage = "processPatronInfoResponse - SEOS TRIGGER_TWIST [" + triggerTwist + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_TWIST, triggerTwist);
                    }
                    catch (Exception exp) {
                    }
                    try{
                        String triggerProx = seosObject.getString("TRIGGER_PROX");
                        tempMessage = "processPatronInfoResponse - SEOS TRIGGER_PROX [" + triggerProx + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_PROX, triggerProx);
                    }
                    catch (Exception exp) {
                    }
                    try{
                        String triggerSeamless = seosObject.getString("TRIGGER_SEAMLESS");
                        tempMessage = "processPatronInfoResponse - SEOS TRIGGER_SEAMLESS [" + triggerSeamless + "]";
                        getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_SEAMLESS, triggerSeamless);
                    }
                    catch (Exception exp) {
                    }
                }
            }
            catch (Exception exp) {
            }

        }

        // The stored home screen is read rather than the local value, so a reply without
        // HOMESCREEN falls back to the setting already saved.
        String storedHomeScreen = (String) getSessionManager().getValue(SettingsKeys.KEY_HOME_SCREEN);
        String tempMessage2 = "processPatronInfoResponse - HomeScreen  [" + storedHomeScreen + "]";

        if (!storedHomeScreen.equals("1")) {
            Intent newIntent = new Intent(LocationListActivity.this, CardActivity.class);
            newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(newIntent);
        }
        else {
            // Checking mActive stops a reply that arrives after onDestroy from touching the menu
            // or starting a download.
            if (mActive) {
                refreshMenu();
                downloadPatronPicture();
            }
        }
        return;
    }


    /**
     * A non-empty Error shows a toast and stops before any navigation. The location must then be
     * all digits, otherwise "Location Not Found" is shown.
     */
    void processGetLocDesResponse(JSONObject json) {
        String GetLocDes_Message = "";
        String GetLocDes_Error = "";
        String GetLocDes_EXTERNALID = "";
        String GetLocDes_Location = "";
        String GetLocDes_Description = "";
        String GetLocDes_BLE_Required = "";
        String GetLocDes_InterfaceType = "";

        String tempMessage = "processGetLocDesResponse " + json.toString();
        Iterator keyIterator = json.keys();
        while (keyIterator.hasNext()) {
            String key = (String) keyIterator.next();
            tempMessage = "key [" + key + "]";
            if (json.has(key)) {
                try {
                    String value = json.getString(key);
                    tempMessage = "Value [" + value + "]";
                } catch (Exception ee) {
                }

            }
        }
        // Fields missing from the response are skipped.
        try {
            GetLocDes_Message = json.getString("Message");
            tempMessage = "processGetLocDesResponse - Message: " + GetLocDes_Message;
        }
        catch (Exception exp) {
        }
        try {
            GetLocDes_Error = json.getString("Error");
            tempMessage = "processGetLocDesResponse - Error: " + GetLocDes_Error;

            // An absent Error key leaves the value empty, so processing continues.
            if (!GetLocDes_Error.equals("")) {
                Toast.makeText(LocationListActivity.this, GetLocDes_Error, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        catch (Exception exp) {
        }

        try {
            GetLocDes_Location = json.getString("Location");
            tempMessage = "processGetLocDesResponse GetLocDes_Location: [" + GetLocDes_Location + "]";
        }
        catch (Exception exp) {
        }
        try {
            GetLocDes_Description = json.getString("Description");
            tempMessage = "processGetLocDesResponse GetLocDes_Description: [" + GetLocDes_Description + "]";
        }
        catch (Exception exp) {
        }
        try {
            GetLocDes_BLE_Required = json.getString("BLE_Required");
            tempMessage = "processGetLocDesResponse GetLocDes_BLE_Required: [" + GetLocDes_BLE_Required + "]";
        }
        catch (Exception exp) {
        }
        try {
            GetLocDes_EXTERNALID = json.getString("EXTERNALID");
            tempMessage = "processGetLocDesResponse GetLocDes_EXTERNALID: [" + GetLocDes_EXTERNALID + "]";
        }
        catch (Exception exp) {
        }
        try {
            GetLocDes_InterfaceType = json.getString("INTERFACE_TYPE");
        }
        catch (Exception exp) {
        }


        tempMessage = "processGetLocDesResponse GetLocDes_Location [" + GetLocDes_Location + "]";

        tempMessage = "processGetLocDesResponse GetLocDes_Description [" + GetLocDes_Description + "]";

        tempMessage = "processGetLocDesResponse GetLocDes_BLE_Required [" + GetLocDes_BLE_Required + "]";


        tempMessage = "processGetLocDesResponse GetLocDes_EXTERNALID [" + GetLocDes_EXTERNALID + "]";

        if (!GetLocDes_Location.matches("[0-9]+")) {
            String tempMessage2 = "processGetLocDesResponse - theLocation [" + GetLocDes_Location + "] is NOT a numeric string";
            Toast.makeText(LocationListActivity.this, "Location Not Found", Toast.LENGTH_LONG).show();

            return;
        }

        // Only an INTERFACE_TYPE of exactly "5" marks the selected location as using nearby. All
        // selection details are stored in Shared with source "LIST" before the next screen opens.
        Shared.setSelectedLocationUsesNearby(GetLocDes_InterfaceType.equals("5"));
        Shared.setSelectedLocation(GetLocDes_Location);
        Shared.setSelectedLocationDisplayName(GetLocDes_Description);
        Shared.setSelectedLocationSource("LIST");

        boolean bleLocation = GetLocDes_BLE_Required.equals("1");
        String tempMessage2 = "processGetLocDesResponse - location [" + GetLocDes_Location + "] bleLocation " + bleLocation;

        if (bleLocation) {
            // The serial is stored before it is checked, so it stays in Shared even when the check
            // below fails.
            Shared.setSelectedLocationBleSerial(GetLocDes_EXTERNALID);

            String tempMessage3 = "processGetLocDesResponse - location [" + GetLocDes_Location + "] bleSerialHex " + GetLocDes_EXTERNALID;

            // A BLE location needs a hex serial, otherwise it is handled as a plain location.
            if (GetLocDes_EXTERNALID.matches("[0-9A-Fa-f]+")) {
            } else {
                String tempMessage4 = "processGetLocDesResponse - ERROR - location [" + GetLocDes_Location + "] bleSerialHex [" + GetLocDes_EXTERNALID + "] is invalid";

                bleLocation = false;
            }
        }

        Intent intent;

        if (bleLocation) {
            intent = new Intent(this, ControlBleActivity.class);
        } else {
            intent = new Intent(this, LocSelectedActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
    }


    void dismissProgressDialog(String aLine) {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                // Only dismiss while the owning activity is neither finishing nor destroyed.
                Context baseContext = ((ContextWrapper) progressDialog.getContext()).getBaseContext();
                if (baseContext instanceof Activity) {
                    Activity activity = (Activity) baseContext;
                    boolean finishing = activity.isFinishing();
                    // On API 18 and later, a non-finishing activity dismisses only if it is not
                    // destroyed. In every other case the test reduces to not finishing, so a
                    // finishing activity never dismisses here.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2 && !finishing
                            ? !activity.isDestroyed() : !finishing) {
                        progressDialog.dismiss();
                    }
                } else {
                    progressDialog.dismiss();
                }
            }
            // The reference is dropped whenever it was set, even when the dialog was not
            // dismissed.
            progressDialog = null;
        }

    }

    /**
     * An empty entry and a non-digit entry such as "12a" get different toasts, and neither sends a
     * request. A valid number is sent as a getlocdes action with the same optional position fields
     * as fetchLocationInfo.
     */
    public void getLocationDescription(String theLocation) {
        String tmpMessage = "Input Location: " + theLocation;

        if (TextUtils.isEmpty(theLocation)) {
            Toast.makeText(LocationListActivity.this, "Please enter a valid location number", Toast.LENGTH_SHORT).show();
            return;
        }
        else if (!theLocation.matches("[0-9]+")) {
            String tempMessage2 = "getLocationDescription - theLocation [" + theLocation + "] is NOT a numeric string";
            Toast.makeText(LocationListActivity.this, "Please enter a valid location number.", Toast.LENGTH_LONG).show();
            return;
        }

        GoldAppRequest request = new GoldAppRequest(this, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        request.addParameter("action", "getlocdes");
        request.addParameter("location", theLocation);
        Location tmpLocation = Shared.getLastLocation();
        // As in fetchLocationInfo, the fix fields and the timestamp are sent only when a last
        // location exists, with speed converted to km/h.
        if (tmpLocation != null) {
            request.addParameter("lng", "" + tmpLocation.getLongitude());
            request.addParameter("lat", "" + tmpLocation.getLatitude());
            if (tmpLocation.hasBearing())
                request.addParameter("heading", "" + tmpLocation.getBearing());
            // speed is sent in km/h
            if (tmpLocation.hasSpeed())
                request.addParameter("speed", "" + Math.round((tmpLocation.getSpeed() * 3.6)));
            if (tmpLocation.hasAccuracy())
                request.addParameter("acc", "" + tmpLocation.getAccuracy());
            if (tmpLocation.hasAltitude())
                request.addParameter("alt", "" + tmpLocation.getAltitude());
            request.addParameter("trandate", MobileUtils.currentTimestamp());
        }
        request.execute(new LocationListResponseHandler(this));
    }

    @Override
    protected int getMenuResId() {
        return R.menu.locationlist_activity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.locationlist_activity;
    }
}
