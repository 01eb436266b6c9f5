/*
 * Runs the main card screen. It keeps a current destination location, fetches the patron's data
 * and photo from the server, and sends the user on to a location, BLE control or location list
 * screen. processIntentData reads the incoming intent: its URI prefixes, extras and action can set
 * the destination, switch servers or redirect. onResume then decides whether to reload preferences
 * and fetch the patron again. fetchPatronInfo and getLocationDescription send GoldAppRequests to
 * callback objects, while processPatronInfoResponse and processLocationDescriptionResponse turn
 * parsed replies into stored settings, Shared selection state and screen changes. Four pieces of
 * state link these paths: cardSwipeLocation, the preserveCardSwipeLocation guard on it, the
 * skipResume flag and the one progressDialog that many paths dismiss.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CardActivity extends HomeActivity {

    /**
     * Deep-link prefixes tested with startsWith in processIntentData. The first matching branch
     * there wins, and a URI that matches none of them only reaches the catch-all branch.
     */
    protected static final String CONFIG_URI = "goldapp://config";
    protected static final String REMOTE_OPEN_LOCATION_URI = "goldapp://remopenloc";
    protected static final String ATTEND_NEARBY_URI = "goldapp://attend-nearby";
    protected static final String LOCATION_ACTIONS_URI = "goldapp://locationactions.php";
    protected static final String IGNORE_NOTIFICATION_URI = "goldapp://Notification.Ignore.Me";
    protected static final String LOCATION_NOTIFICATION_URI = "goldapp://Notification.With.Location";
	
    // Intent request codes
 	private static final int REQUEST_DEFAULT = 0;
    /**
     * onActivityResult examines only this request code, and a non-OK result for it changes no
     * state.
     */
    private static final int REQUEST_ENABLE_BT = 1;
	/**
	 * Key of the JSON array that is handed to locationRepository.setLocations when a patron info
	 * reply carries it.
	 */
	private final static String LOCATIONS_KEY = "Locations";

	/**
	 * Query parameter of a config URI. Its value is stored as the guest pid only while nobody is
	 * signed in.
	 */
	private final static String GUEST_ID_PARAM = "guestid";
	private static final String APP_NAME = "ExampleCard";
	private static final String APP_TITLE = "Example Mobile ID";
	// Broadcast Intent Actions
	public static final String SERVICE_COMMAND_ACTION = "com.solsalor.csg.cbordcard.servicecommand";

	/**
	 * Tested first in processIntentData. A matching URI triggers no action, but the intent's
	 * extras and action are still examined afterwards.
	 */
	protected static final String OAUTH_URI = "goldapp://oauth";

	SimpleAdapter locationAdapter;

	ProgressDialog progressDialog = null;
	String patronName = "";
	private String firstName = "";
	private String lastName = "";

	String statusMessage = "";

	/**
	 * Uptime of the last accepted navigateToLocation call. Zero means no call has been accepted
	 * yet, so the first call is never debounced.
	 */
	private long lastLocationCheckTime = 0;

	private boolean inProgress = false;
	int guiState = 0;
	long lastResumeTime = 0;
 
	Handler handler = new Handler();

	private String vciNumber = "";
	String lastDestination = "";

	int swipeProgress = 0;
	private boolean firstLoad = true;

	/**
	 * Set when fetchPatronInfo starts, so onResume skips its forced refresh while a fetch is
	 * outstanding. It is cleared in onCreate and on a home screen redirect in
	 * processPatronInfoResponse.
	 */
	boolean dataRefreshRequested = false;
	/**
	 * Set once a config URI supplies a server URL. From then on onResume skips the push token
	 * update and fetches patron data again only when the force refresh value is 2.
	 */
	boolean configUpdated = false;

	ArrayList pendingActions = null;

    /**
     * Set just before processIntentData starts another activity, so the next onResume returns
     * right after super.onResume. That onResume clears the flag again.
     */
    private boolean skipResume = false;
	
	/**
	 * Current destination. The literal VOID is its initial value, and navigateToLocation rejects
	 * it just as it rejects an empty string.
	 */
	String cardSwipeLocation = "VOID";
	/**
	 * While true, non-sticky updateDestinationLocation calls, such as the cached nearest location,
	 * leave cardSwipeLocation alone. Intent and location-action links set it, and navigating to a
	 * location or a resume without a pending location clears it.
	 */
	boolean preserveCardSwipeLocation = false;

	/**
	 * Hex external id of a BLE location chosen in navigateToLocation. It is reset to empty on each
	 * accepted call and published to Shared as the selected BLE serial.
	 */
	String bleAddress = "";

	String lastPreference = "";

	/**
	 * Counts getLocationDescription retries: a first request resets it to 0 and each retry adds 1.
	 */
	int locationRetryCount = 0;
	/**
	 * Passed to Shared.initKeys in onCreate.
	 */
	private int maxRetries = 3;
    private AlertDialog alertDialog = null;
	private DrawerLayout drawerLayout;
	private ActionBarDrawerToggle actionBarHelper;
	/**
	 * Posted 100 ms after each full resume and removed on pause, so at most one refresh is
	 * pending.
	 */
	private Runnable refreshRunnable = new BarcodeRefreshTask(this);

	/**
	 * Opens the screen for the entered location, looking it up on the server when it is not known locally.
	 * Calls within 250 ms of the previous one are ignored.
	 */
	final void navigateToLocation() {

        long timeToCheckLocation = SystemClock.uptimeMillis();
        // Debounce example: after an accepted call at 1000 ms, a call at 1200 gives diffTime 200
        // and returns without touching lastLocationCheckTime. The window therefore still runs from
        // 1000, and a call at 1300 goes ahead.
        if (0 != lastLocationCheckTime) {
            long diffTime = timeToCheckLocation - lastLocationCheckTime;
            String msg = "diffTime is " + diffTime;
            if (diffTime < 250) return;
        }

        lastLocationCheckTime = SystemClock.uptimeMillis();

		// A signed-out user gets the settings prompt and no lookup.
		if (!isSignedIn()) {
            showSettingsPrompt();
            return;
        }

		bleAddress = "";

		// The trim is stored back, so surrounding spaces leave the field itself and not just this
		// check.
		cardSwipeLocation = cardSwipeLocation.trim();
    	if (     cardSwipeLocation.equals("VOID") ||
    			 cardSwipeLocation.isEmpty() ) {

			Toast.makeText(this, "Valid Location must be entered.", Toast.LENGTH_LONG).show();
		} else {
	    	// A location known locally opens its screen at once. An unknown one is requested from
	    	// the server, and that reply is handled asynchronously.
	    	LocationInfo locInfo = locationRepository.findByName(cardSwipeLocation);
			if (locInfo == null) {
				lookupLocation(cardSwipeLocation);
			}
			else {
				boolean isBleLocation = locInfo.isBleRequired();
				if (isBleLocation) {
					bleAddress = locInfo.getExternalId();
					// The external id must be non-empty and all hex digits. For example 0A1B
					// passes, while 0G1B or an empty id shows the error toast and stops.
					if (bleAddress.matches("[0-9A-Fa-f]+")) {
						// OK - a valid hex (serial #) number was entered
					} else {
						Toast.makeText(this, "Error - invalid BLE address", Toast.LENGTH_LONG).show();
						return;
					}

					// Make sure we have a string with an even number of characters - validly encoded for hex string.
					if ((bleAddress.length()&1) == 1) {
						Toast.makeText(this, "Error - invalid BLE address", Toast.LENGTH_LONG).show();
						return;
					}

				}
				// The whole selection is published through Shared before the target activity is
				// started.
				Shared.setSelectedLocation(locInfo.getLocation());
				Shared.setSelectedLocationDisplayName(locInfo.getLongDescription());
				Shared.setSelectedLocationSource("MAIN");
				Shared.setSelectedLocationBleSerial(bleAddress);
				Shared.setSelectedLocationUsesNearby(locInfo.isInterfaceFive());

				Intent intent;
				if (isBleLocation) {
					intent = new Intent(this, ControlBleActivity.class);
				} else {
					intent = new Intent(this, LocSelectedActivity.class);
				}

				// Cleared so that, once the user has moved on, the cached nearest location may
				// again replace the destination.
				preserveCardSwipeLocation = false;

				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				// Repository scanning is stopped before leaving this screen, as on the other
				// navigation paths and in onStop.
				locationRepository.stopScan();
				startActivity(intent);
			}
    	}
	}

	/**
	 * Kicks off a HTTP request to the server to download the patron picture.
	 */
	private void downloadPatronPicture() {
		// Any open loading dialog is closed first, so the photo download runs without one.
		dismissProgressDialogs("downloadPatronPicture - dismissing ProgressDialog");

 		String patronPid = Shared.getPatronKey();


		// -1 means no patron key has arrived yet; fetchPatronInfo and the config branch of
		// processIntentData set it. No request is sent in that case.
		if (patronPid.equals("-1")) {
			String theMessage = "downloadPatronPicture - NOT loading patron picture, patronPid ["+patronPid+"]";
		}
		else {
			String photoDownloadEndpoint = "/common/photo_download.php";

			GoldAppRequest photoRequest =
				new GoldAppRequest(this, photoDownloadEndpoint, Verb.GET, true);

			// A stored last-modified value makes the request conditional. loadPreferences empties
			// it after certain version changes, which forces a full download.
			String requestTime = (String) getSessionManager().getValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED);
			if (!requestTime.isEmpty()) {
				photoRequest.addHeader("If-Modified-Since", requestTime);
			}

			// Sends the patron key plus fixed w, h and a parameters, with w and h both 600.
			photoRequest.addParam("pid", patronPid);
			photoRequest.addParam("w", "600");
			photoRequest.addParam("h", "600");
			photoRequest.addParam("a", "3");

			// CardActivityResponseListener, bound to this activity, receives the reply.
			photoRequest.send(new CardActivityResponseListener(this));
		}
	}

	/**
	 * Shows the loading status, loads the repository preferences and the cached destination, then
	 * compares the stored version code with the installed one and stores the installed code when
	 * they differ.
	 */
	private void loadPreferences() {

		setStatusMessageText(getResources().getString(R.string.statusLoadingPreferences));
		String theMessage = "getPrefs - statusText updated to ["+statusMessage+"]";

		locationRepository.loadPrefs();
		applyCachedLocation();

		String storedVersionText = (String) getSessionManager().getValue(SettingsKeys.KEY_VERSION_CODE);
		// An empty stored value counts as version 0, as does a value that fails to parse.
		if (TextUtils.isEmpty(storedVersionText)) {
			storedVersionText = "0";
		}
		int storedVersion = 0;
		try {
			storedVersion = Integer.parseInt(storedVersionText);
		} catch (NumberFormatException nfe) {
			// use default of 0 if conversion fails
		}

		int currentVersion = 0;
		// If the package info cannot be read, currentVersion stays 0, which differs from any
		// non-zero stored value and triggers the update below.
		try {
			PackageInfo pkgInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			currentVersion = pkgInfo.versionCode;
		} catch (Exception e) {
			// leave currentVersion 0 if unable to read the application package
		}

		theMessage = "storedVersion - " + storedVersion + " currentVersion " + currentVersion;

		// Example: stored 28 and installed 31 clears the photo timestamp, deletes patronPhoto.jpg
		// from the files directory and stores 31. Stored 30 and installed 31 only stores 31. An
		// empty stored value reads as 0 and so also clears the photo.
		if (currentVersion != storedVersion) {
			if (storedVersion < 29) {
				getSessionManager().setValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED, "");
				String photoPath = getBaseContext().getFilesDir().getAbsolutePath();
				File photoFile = new File(photoPath, "patronPhoto.jpg");
				// The result of delete is ignored, so an absent photo file is not treated as an
				// error.
				photoFile.delete();
			}
			getSessionManager().setValue(SettingsKeys.KEY_VERSION_CODE, String.valueOf(currentVersion));
		}
	}

	/** 
	 * Sets the image bitmap to the member's photo downloaded from the server, or the default image if none.
	 */
	final void refreshPatronPicture() {

		SettingsKeys settings = (SettingsKeys) getSessionManager();
	    Bitmap theBitmap = settings.getPatronPhoto();

		// The bitmap is read on the calling thread and only applied to the view on the UI thread
		// by CardPhotoRunnable.
		runOnUiThread(new CardPhotoRunnable(this, theBitmap));
	}

	/**
	 * Applies nearest transfer source location, if available, to UI.
	 */
	private void applyCachedLocation() {
		if (locationRepository != null) {
			LocationInfo lastLocation = locationRepository.getClosest();
			if (lastLocation != null) {
				// Sent as a non-sticky update, so it is dropped while preserveCardSwipeLocation
				// protects a location taken from an intent.
				updateDestinationLocation(lastLocation.getLocation(), lastLocation.getLongDescription(), false);
			}
		}
	}

	@Override
	public void refreshData() {
		applyCachedLocation();
		runOnUiThread(new CardActivityGuiUpdater(this));
	}

	@Override
	protected void updateBackground() {
		// Background changes are applied on the UI thread as well.
		runOnUiThread(new CardActivityBackgroundUpdater(this));
	}

	/**
	 * Makes an HTTP request to fetch the patron data.
	 */
	public void fetchPatronInfo() {

        // Marks a fetch as outstanding so onResume does not start another forced refresh before
        // the reply arrives.
        dataRefreshRequested = true;
		// With the key reset, processPatronInfoResponse skips the photo download unless the reply
		// carries a new pid.
		Shared.setPatronKey("-1");
		
        if (progressDialog != null) {
        	// Already in progress - dismiss the progress dialog
        	progressDialog.dismiss();
        	progressDialog = null;
        }

		// A loading dialog is shown only when no text dialog fragment is visible, so it does not
		// cover that dialog.
		EditTextDialogFragment activity = dialogFragment;
		if (activity == null || !activity.isDialogVisible()) {
			progressDialog = ProgressDialog.show(this, APP_TITLE, "Loading Data...", true, false);
		}

		String solsalorGoldEndpoint = "/common/goldapp/goldapp_fetch.php";
		GoldAppRequest request = new GoldAppRequest(this, solsalorGoldEndpoint, Verb.GET, true);
		request.addParam("action", "getinfo");

		Location lastLoc = Shared.getLastLocation();
		// Position data is added only when Shared holds a last location. Bearing, speed, accuracy
		// and altitude are each added only when the fix has them.
		if (lastLoc != null) {
			request.addParam("lng", ""+lastLoc.getLongitude());
			request.addParam("lat", ""+lastLoc.getLatitude());
			if (lastLoc.hasBearing()) {
				request.addParam("heading", ""+lastLoc.getBearing());
			}
			if (lastLoc.hasSpeed()) {
				// Location speed is in metres per second, so multiplying by 3.6 gives km/h,
				// rounded; for example 5 m/s is sent as 18.
				request.addParam("speed", ""+ Math.round (lastLoc.getSpeed() * 3.6));
			}
			if (lastLoc.hasAccuracy()) {
				request.addParam("acc", ""+lastLoc.getAccuracy());
			}
			if (lastLoc.hasAltitude()) {
				request.addParam("alt", ""+lastLoc.getAltitude());
			}
			// The timestamp is sent only together with a position.
			request.addParam("trandate", MobileUtils.currentTimestamp());
		}

		// PatronInfoCallback, bound to this activity, receives the reply.
		request.send(new PatronInfoCallback(this));
	}

	/**
	 * True only when a ConnectivityManager exists and reports an active, connected network. A
	 * missing manager or no active network gives false.
	 */
	boolean isNetworkAvailable() {
		boolean theResult = false;

		ConnectivityManager connectMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);  
		if (connectMgr == null) {
			theResult=false;
		} 
		else {
			NetworkInfo activeNet = connectMgr.getActiveNetworkInfo();
		    theResult = activeNet != null && activeNet.isConnected();
		}

		return theResult;
	}

	//////
	// Launch activity to select location - used when the user simply can't remember the room number.
	//////
	public void chooseBtnMessage (View view) {

		Intent intent = new Intent(this, LocationListActivity.class);
		// SINGLE_TOP reuses a list activity that is already on top instead of stacking another
		// one.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity( intent);
	}
	
	///////
	// Obtain feedback from intents that started activities
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the Bluetooth enable request is inspected, its result changes no state, and all
		// other codes fall through to the default.
		switch (requestCode) {
		case REQUEST_ENABLE_BT:
			if (resultCode != Activity.RESULT_OK) {
				String aMessage = "onActivityResult - REQUEST_ENABLE_BT - resultCode: " + resultCode;
			}
			break;
		default: break;
		}
	}

    @Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// Asks for a 32-bit RGBA surface with dithering once the window is attached.
		Window window = getWindow();
		  window.setFormat(PixelFormat.RGBA_8888);
		  window.addFlags(WindowManager.LayoutParams.FLAG_DITHER);
	}

	/**
	* Called when the activity is first created. 
	*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		String theMessage = "onCreate - starting. Build Version " + Build.VERSION.SDK_INT;

	    super.onCreate(savedInstanceState);
	    // A new instance starts with no outstanding fetch, so its first onResume may refresh.
	    dataRefreshRequested = false;
        Shared.setLastPauseTime(0);
	    Shared.initKeys(maxRetries);

        // onStart, which the lifecycle runs next, dismisses this dialog again if it is still set.
        progressDialog = ProgressDialog.show(this, APP_TITLE, "Launching...", true, false);

		// The default is static, so HttpsURLConnection instances created after this point use
		// TlsSocketFactory unless they set their own.
		HttpsURLConnection.setDefaultSSLSocketFactory(new TlsSocketFactory());

		// While firstLoad is true, onResume refreshes whatever the stored force refresh value is,
		// unless a fetch is already outstanding.
		firstLoad = true;

	    // Assign Seekbar click handler
	    AppCompatSeekBar seekBar = (AppCompatSeekBar) findViewById(R.id.seek_bar);
	    seekBar.setOnSeekBarChangeListener(new PinSeekBarListener(this));

        EditText destText = (EditText) findViewById(R.id.destinationText);
        destText.setOnFocusChangeListener(new DestinationFocusListener(this));
        destText.addTextChangedListener(  new DestinationTextWatcher(this));

	  	// Preferences and the cached destination load before the intent is read. A location from
	  	// the intent arrives as a sticky update and so replaces the cached one.
	  	loadPreferences();
		processIntentData(true);
		refreshPatronPicture();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// processIntentData reads getIntent, which would otherwise still return the launch intent.
		setIntent(intent);
		processIntentData(false);
	}

	@Override
	public void onPause() {
	    super.onPause();

		if (progressDialog != null) {
        	// Already in progress - dismiss the progress dialog
        	progressDialog.dismiss();
        	progressDialog = null;
        }
		
		// Cancels the pending barcode refresh; onResume posts a new one.
		handler.removeCallbacks(refreshRunnable);

		// The pause time is recorded only when no intent location is pending. With home screen 1
		// it is stored as 0, otherwise as the current uptime.
		if (Shared.getIntentLocation().isEmpty()) {
			String homeScreen = (String) getSessionManager().getValue(SettingsKeys.KEY_HOME_SCREEN);
			String theMessage = "onPause - HomeScreen  [" + homeScreen + "]";
			if (homeScreen.equals("1")) {
				Shared.setLastPauseTime(0);
			} else {
				Shared.setLastPauseTime(SystemClock.uptimeMillis());
			}
		}
	}
	
	@Override
	public void onResume() {
		String theMessage;

		theMessage = "onResume - starting. Build Version " + Build.VERSION.SDK_INT;

	    super.onResume();

        // When processIntentData has just started another activity, this resume only runs
        // super.onResume and clears the flag.
        if (skipResume) {
            skipResume = false;
            return;
        }

		SettingsKeys settings = (SettingsKeys) getSessionManager();
		// After a config link the old server gets only its sign-out's reset of the push token
		if (!configUpdated) {
			settings.updatePushToken(FirebaseInstanceId.getInstance().getToken(), null);
		}

		String homeScreen = (String) getSessionManager().getValue(SettingsKeys.KEY_HOME_SCREEN);
		theMessage = "onResume - HomeScreen  [" + homeScreen + "]";
		// Home screen 1 sends the user straight to the location list and skips the rest of the
		// resume, including any refresh.
		if(homeScreen.equals("1")) {
			Intent intent = new Intent( this, LocationListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity( intent);
			return;
		}

        EditText destText = (EditText) findViewById(R.id.destinationText);
        destText.clearFocus();

		String intentLocation = Shared.getIntentLocation();
		// A pending intent location is applied sticky and marked as preserved. It is then consumed
		// by clearing it in Shared, so a later resume falls back to the cached location.
		if (!intentLocation.isEmpty()) {

			// Reset pending location from Intent
			theMessage = "onResume - using intentLocation [" + intentLocation + "]";
			preserveCardSwipeLocation = true;
			updateDestinationLocation (intentLocation, "", true);

			Shared.setIntentLocation("");
			theMessage = "onResume - intentLocation set to [" + Shared.getIntentLocation() + "]";
		}
		else {
			// No pending location - use best known one
			preserveCardSwipeLocation = false;
			applyCachedLocation();
		}

		refreshPatronPicture();

        lastResumeTime = SystemClock.uptimeMillis();

		handler.removeCallbacks(refreshRunnable);
		// Removing the callback first keeps only one refresh pending when resumes repeat.
		handler.postDelayed(refreshRunnable, 100);
            
	    boolean doForceRefresh = true;
		String forceRefresh = (String) getSessionManager().getValue(SettingsKeys.KEY_FORCE_REFRESH);
		theMessage = "ForceRefresh  [" + forceRefresh + "]";

		theMessage = "configUpdated  [" + configUpdated + "]";

		// Refresh decision: an outstanding fetch blocks it, and a first load refreshes. After that
		// it refreshes only if configUpdated is set or the stored value is not 0. Example: not
		// first load, configUpdated false and value 1 gives a refresh, while value 0 does not.
		if (dataRefreshRequested) {
			doForceRefresh = false;
		} else if (!firstLoad) {
			if (!configUpdated && forceRefresh.equals("0")) {
				doForceRefresh = false;
			}
		}

		if (doForceRefresh) {
			// The stored value goes back to 0 before reloading, so one request triggers at most
			// one refresh.
			getSessionManager().setValue(SettingsKeys.KEY_FORCE_REFRESH, "0");
			loadPreferences();

			boolean isLoggedIn = isSignedIn();
			// Patron info is fetched again only for a signed-in user, and after a config change
			// only when the stored value was 2.
			boolean checkForMember = (forceRefresh.equals("2") || !configUpdated);
			if (isLoggedIn && checkForMember) {
				fetchPatronInfo();
			}
		}

		// Every full resume shows the general status text and redraws the screen, whether or not a
		// refresh ran.
		setStatusMessageText(getResources().getString(R.string.statusGeneralMessage));
		refreshData();
	}

	@Override
	public void onStart() {
		String theMessage = "onStart - starting. Build Version " + Build.VERSION.SDK_INT;
		
		// Any dialog left from onCreate or an earlier visit is closed before the activity becomes
		// visible.
		if (progressDialog != null) {
        	progressDialog.dismiss();
        	progressDialog = null;
        }

		super.onStart();

		// A missing network is only announced; startup continues and later requests are still
		// sent.
		if (!isNetworkAvailable()) {
			String noNetworkMessage =
				"Example Mobile ID Requires a network connection and none is available.";
			Toast theToast = Toast.makeText(this, noNetworkMessage, Toast.LENGTH_LONG);
			theToast.show();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Location scanning stops whenever this screen is no longer visible.
		locationRepository.stopScan();
	}
	
	/**
	 * Called from onCreate and onNewIntent. A data URI selects one branch by its prefix. The
	 * extras and the action then decide whether to simulate a card swipe or to open the location
	 * list in barcode mode.
	 */
	private void processIntentData(boolean isOnCreate) {

		String theMessage;

		theMessage = "ProcessIntentData - isOnCreate is " + isOnCreate;

		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		
		// Cleared first, so only a location carried by this intent reaches onResume.
		Shared.setIntentLocation("");
        Uri theUri = intent.getData();
        boolean doCardSwipe = false;
        if (theUri != null) {
        	theMessage = "ProcessIntentData - uri = [" + theUri.toString() + "]";
        	
        	if (theUri.toString().startsWith(OAUTH_URI)) {
        		// nothing to do for the oauth callback
			} 
			else if (theUri.toString().startsWith(CONFIG_URI)) {
				// handle the app config intent
				Uri configUri = Uri.parse(theUri.toString());
				
				// A server URL switches servers. The patron names, key and destination field are
				// cleared, and the new base URL goes to updatePushTokenOrConfig inside a
				// ServerUpdateRunnable.
				if (configUri.getQueryParameter("ServerBaseURL") != null) {
					String aServerBaseURL = configUri.getQueryParameter("ServerBaseURL");
					configUpdated = true;
					 
					//reset personinfo
					patronName = "";
					firstName = "";
					lastName = "";
					Shared.setPatronKey("-1");

					cardSwipeLocation = "";
					preserveCardSwipeLocation = false;
					TextView destinationText = (TextView) findViewById(R.id.destinationText);
					destinationText.setText("");

                    updatePushTokenOrConfig(new ServerUpdateRunnable(this, aServerBaseURL), null);
				}

				// Handle the guestId preference
				if (configUri.getQueryParameter(GUEST_ID_PARAM) != null && !isSignedIn()) {
					String aGuestId = configUri.getQueryParameter(GUEST_ID_PARAM);

					getSessionManager().setValue(SettingsKeys.KEY_GUEST_PID, aGuestId);
					Intent prefIntent = new Intent(this, MyPreferencesActivity.class);
					prefIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(prefIntent);
				}
				// Preferences are reloaded for every config URI, whether or not it carried a
				// server URL.
				loadPreferences();
			} 
			else if (theUri.toString().startsWith(REMOTE_OPEN_LOCATION_URI)) {
				Uri remoteOpenUri = Uri.parse(theUri.toString());
				if (remoteOpenUri.getQueryParameter("location") != null) {
					
					// Sets the destination sticky but leaves preserveCardSwipeLocation as it was,
					// unlike the location-actions branch, then queues the location for onResume.
					updateDestinationLocation (remoteOpenUri.getQueryParameter("location"), "", true);
					
					String remoteLocation = remoteOpenUri.getQueryParameter("location");
					Shared.setIntentLocation(remoteLocation);
					theMessage = "ProcessIntentData - intentLocation set to [" + remoteLocation + "]";
				}
			}
			else if (theUri.toString().startsWith(LOCATION_ACTIONS_URI)) {
				Uri locUri = Uri.parse(theUri.toString());
				if (locUri.getQueryParameter("location") != null) {
					
					String passedLocation = locUri.getQueryParameter("location");

					preserveCardSwipeLocation = true;
					updateDestinationLocation (passedLocation, "", true);

					Shared.setIntentLocation(passedLocation);
					theMessage = "ProcessIntentData - intentLocation set to [" + Shared.getIntentLocation() + "]";
				}
			}
			else if (theUri.toString().startsWith(ATTEND_NEARBY_URI)) {
				// The URI is forwarded to FrameActivity and the method returns at once, so extras
				// and action are not examined and the next resume is skipped.
				Intent newIntent = new Intent(this, FrameActivity.class);
				newIntent.setData(intent.getData());
				newIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                skipResume = true;
                locationRepository.stopScan();
                startActivity( newIntent );
				return;
			}
			else if (theUri.toString().startsWith(IGNORE_NOTIFICATION_URI)) {
				theMessage = "ProcessIntentData - uri [" + theUri.toString() + "]";
			}
			else if (theUri.toString().startsWith(LOCATION_NOTIFICATION_URI)) {
				theMessage = "ProcessIntentData - uri [" + theUri.toString() + "]";
			}
			else {
				theMessage = "ProcessIntentData - ERROR - unrecognized uri [" + theUri.toString() + "]";
			}
        }
		
		boolean isFromFirebase = false;

	    // Check extras for a reload action or a location
		if (intent.getExtras() != null) {
			// An action extra of location_reload marks a reload. A location extra sets the
			// destination sticky, queues it for onResume and asks for a simulated card swipe.
			for (String key : intent.getExtras().keySet()) {
				Object value = intent.getExtras().get(key);
				theMessage = "ProcessIntentData - Key [" + key + "] Value [" + value + "]";

				if ("action".equals(key)) {
					if ("location_reload".equals(value)) {
						isFromFirebase = true;
					}
				}
				
				if (key.equals("location")) {
					// toString is used, so a numeric location extra is accepted as well as a
					// string.
					String postedLocation = value.toString();
			        if (postedLocation != null) {
			        	theMessage = "ProcessIntentData - location set to " + postedLocation + " - need to set location and switch"; 
			        	
			        	preserveCardSwipeLocation = true;
			        	updateDestinationLocation (postedLocation, "", true);
			        	
			        	Shared.setIntentLocation(postedLocation);
			    		theMessage = "ProcessIntentData - intentLocation set to [" + Shared.getIntentLocation() + "]";
			        	doCardSwipe = true;
			        }
				}
			}
		}

		theMessage = "ProcessIntentData - intent.getAction: "+intent.getAction();
		theMessage = "ProcessIntentData - intent.getDataString: "+intent.getDataString();
		theMessage = "ProcessIntentData - intent.getPackage: "+intent.getPackage();
		theMessage = "ProcessIntentData - intent.getType: "+intent.getType();
		theMessage = "ProcessIntentData - intent.getScheme: "+intent.getScheme();
		theMessage = "ProcessIntentData - intent.getComponent: "+intent.getComponent().toString();
		theMessage = "ProcessIntentData - intent.toString: "+intent.toString();
		
		if(null != intent.getCategories()) {
			Set<String> myCategories = intent.getCategories();
			Iterator<String> myIterator = myCategories.iterator();
			while (myIterator.hasNext()) {
		       String theCategory = (String) myIterator.next();
		       theMessage = "Category: " + theCategory;
			}
		}
		
		// The FB_NOTIFY action is treated the same as the location_reload extra.
		if (intent.getAction() != null) {
			if (intent.getAction().equals("FB_NOTIFY")) {
				isFromFirebase = true;
			}
	    }

	    // A location extra wins over a reload: when both are present, only the card swipe is
	    // scheduled.
	    if (doCardSwipe) {
	    	// Simulate a card swipe when we get a location from the intent extras
			theMessage = "ProcessIntentData - cardSwipeLocation set to " + cardSwipeLocation + " - scheduling DoCardSwipe"; 
	        
	        skipResume = true;
			// CardActivityDelayedRunnable is posted to the UI thread, and skipResume suppresses
			// the resume that follows.
			runOnUiThread(new CardActivityDelayedRunnable(this));

		} else if (isFromFirebase) {
			// Barcode mode is set in Shared before the location list starts, and the next resume
			// is skipped.
			Shared.setBarcodeMode(true);
			Intent barcodeIntent = new Intent( this, LocationListActivity.class);
			barcodeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			Shared.setBarcodeMode(true );
			skipResume=true;
			startActivity( barcodeIntent);
		}
	}
	
	/**
	 * null is stored as an empty string. The text reaches the screen through CardStatusUpdater on
	 * the UI thread, and only when the status view exists.
	 */
	void setStatusMessageText(String theText) {
		if (theText != null) {
			statusMessage = theText;
		} else {
			statusMessage = "";
		}
		String theMessage = "resetStatusMessage - statusMessage set to ["+statusMessage+"]";
		
		TextView statusText = (TextView) findViewById(R.id.statusText);
		if (statusText != null) {
			runOnUiThread(new CardStatusUpdater(this, statusText));
		}
	}

	/**
	 * Always treated as a first attempt, so the retry counter restarts at 0.
	 */
	public void lookupLocation( String theLocation ) {
		getLocationDescription(theLocation, false);
	}

	/**
	 * Each key is read separately, so a missing or mistyped key leaves its setting as it was. The
	 * method ends with the home screen redirect and then either the photo download or closing the
	 * dialog.
	 */
	void processPatronInfoResponse( JSONObject theData ) {

		String theMessage = "processPatronInfoResponse "+theData.toString();
	    
	    for( Iterator<?> iter = theData.keys(); iter.hasNext(); ) {
	    	String theKey = (String) iter.next();
			theMessage = "processPatronInfoResponse - key [" + theKey + "]";
	    	
	    	if( theData.has( theKey ) ) {
	    		try {
					theMessage = "processPatronInfoResponse - Value [" + theData.getString( theKey ) + "]";
	    		} catch (Exception anException) {
	    			// skip this value
	    		}
	    	}
	    }
	    
	    try {
			statusMessage = theData.getString( "Message" );
			theMessage = "processPatronInfoResponse - Message: " + statusMessage;
		} catch (JSONException e) {
			// No Message key
		}

	    // A non-empty Error replaces any Message in statusMessage; an empty one leaves the Message
	    // in place.
	    try {
			String theError = theData.getString( "Error" );
			theMessage = "processPatronInfoResponse - Error: " + theError;
	    	if (!theError.isEmpty()) {
	    		// Error message overwrites the status message
	    		statusMessage = theError;
	    	}
		} catch (JSONException e) {
			// No error key
		}
	    
	    try {
	    	String aString = theData.getString("WebVersion");
			theMessage = "processPatronInfoResponse - extracted webVersion [" + aString + "]";
			
			getSessionManager().setValue(SettingsKeys.KEY_WEB_VERSION, aString);
			
		} catch (JSONException e) {
			// No WebVersion key
		}

	    try {
	    	String aString = theData.getString("HOMESCREEN");
			theMessage = "processPatronInfoResponse - extracted HomeScreen [" + aString + "]";

			getSessionManager().setValue(SettingsKeys.KEY_HOME_SCREEN, aString);

		} catch (JSONException e) {
			// No HOMESCREEN key
		}
	    
	    try {
	    	JSONArray tempArray = theData.getJSONArray(LOCATIONS_KEY);
			theMessage = "processPatronInfoResponse - extracted Locations tempArray [" + tempArray.toString() + "]";
			
			locationRepository.setLocations(tempArray);
			
		} catch (JSONException e) {
			// No Locations key
		}
		
	    // A missing name part keeps that field's earlier value, which starts empty. With only
	    // FIRSTNAME X and no earlier last name, the stored name is X followed by a space.
	    try {
		    JSONObject jPatronInfo = theData.getJSONObject( "pinfo" );
		    
	    	try {
	    		firstName = jPatronInfo.getString("FIRSTNAME");
       			theMessage = "processPatronInfoResponse - FIRSTNAME: [" + firstName + "]";
    		} catch (JSONException e) {
    			// No "FIRSTNAME" value
    		}
    		    	
	    	try {
	    		lastName = jPatronInfo.getString("LASTNAME");
       			theMessage = "processPatronInfoResponse - LASTNAME: [" + lastName + "]";
    		} catch (JSONException e) {
    			// No "LASTNAME" value
    		}

	    	patronName = firstName + " " + lastName;
	    	getSessionManager().setValue(SettingsKeys.KEY_PATRON_NAME, patronName);
	    	theMessage = "processPatronInfoResponse - patronName ["+patronName+"]";

	    } catch (JSONException e) {
		    // no PersonInfo returned...
	    }

        // A pid here lets the photo download run below; without one the key stays at the -1 set by
        // fetchPatronInfo.
        try {
			String aString = theData.getString("pid");
			theMessage = "processPatronInfoResponse - pid: [" + aString + "]";

        	Shared.setPatronKey(aString);
			getSessionManager().setValue(SettingsKeys.KEY_HOST_ID, aString);

        } catch (JSONException e) {
			// No pid key
        }

        try {
        	String aString = theData.getString("SHOWBLESIGNAL");
        	theMessage = "processPatronInfoResponse - SHOWBLESIGNAL: [" + aString + "]";
        	
        	getSessionManager().setValue(SettingsKeys.KEY_SHOW_LOCATION_STATS, aString);
			
		} catch (JSONException e) {
			// No "SHOWBLESIGNAL" value
		}

        try {
			vciNumber = theData.getString("VCI");
			Shared.setVci(vciNumber);
        } catch (JSONException e) {
        	// no VCI value returned
        }

	    // The options menu is rebuilt only when the stored PIN requirement actually changes.
	    try {
	    	String newPinRequired = theData.getString("PINRequired");
	    	
	    	if(!newPinRequired.equals(getSessionManager().getValue(SettingsKeys.KEY_PIN_REQUIRED))) {
	    		getSessionManager().setValue(SettingsKeys.KEY_PIN_REQUIRED, newPinRequired);
	    		ActivityCompat.invalidateOptionsMenu(this);
	    	}
		} catch (JSONException e) {
			// No PINRequired value - use the default
		}
	    
	    // webActions is cleared before parsing. If one entry is malformed, the entries before it
	    // are kept and the rest are dropped.
	    if (theData.has("WEBACTIONS")) { // There is a mobile web action list
        	try {
	    		JSONArray aJSONArray = theData.getJSONArray("WEBACTIONS");
	    		theMessage = "processPatronInfoResponse - WEBACTIONS as JSONArray: [" + aJSONArray.toString() + "]";
	
	    		webActions.clear();
	    		for (int i = 0; i < aJSONArray.length(); i++) {
	    			JSONObject currentWebAction = aJSONArray.getJSONObject(i);
	
	    			int theActionType = 0;
	    			if (currentWebAction.has("ACTIONTYPE")) {
	    				theActionType = currentWebAction.getInt("ACTIONTYPE");
					}

	    			String theURL;
	    			// Type 0, also used when ACTIONTYPE is absent, joins the URL to the session
	    			// default value. For example base srv/app and URL page.php give
	    			// srv/app/page.php?mobilemode=2, while other types use the URL as given.
	    			if (theActionType == 0) {
	    				String baseUrl = getSessionManager().getDefaultValue();
	    				theURL = baseUrl;
	    				if (!baseUrl.endsWith("/")) {
	    					theURL = theURL + "/";
						}
						theURL = theURL + currentWebAction.getString("URL") + "?mobilemode=2";
					} else {
						theURL = currentWebAction.getString("URL");
					}

	    			// DISPLAYORDER, ACTIONID, ACTIVE, PATRONGROUPS, ICONFILE and TITLE are
	    			// required, and ACTIVE counts as true only when it equals 1.
	    			WebAction anItem = new WebAction (theURL,                                       // Web page location
						currentWebAction.getInt("DISPLAYORDER"),         // DisplayOrder
						currentWebAction.getInt("ACTIONID"),             // ActionId
						currentWebAction.getInt("ACTIVE") == 1,          // Active
						currentWebAction.getInt("PATRONGROUPS"),         // PatronGroups
						currentWebAction.getString("ICONFILE"),          // IconFile
						currentWebAction.getString("TITLE"),
						theActionType
					);				
	
	    			webActions.add(anItem);
	    		}
        	} catch (JSONException e) {
        		// Malformed WebActions value
        	}
	      }


	    // Each SEOS value is stored on its own, so one missing key does not stop the others.
	    if (theData.has("SEOS")) { // there's a My Seos chunk
	        JSONObject jSeos = null;
			try {
				jSeos = theData.getJSONObject("SEOS");
			} catch (JSONException e) {
                // jSeos is null
			}

	        if (jSeos != null) {
		        
				try {
					int theValue = jSeos.getInt("REQUEST_NEW");
					theMessage = "processPatronInfoResponse - SEOS REQUEST_NEW [" + theValue + "]";
			    	getSessionManager().setValue(SettingsKeys.KEY_SEOS_REQUEST_NEW, theValue);
					
				} catch (JSONException e) {
					// No SEOS REQUEST_NEW value - default will be used
				}
	
				try {
					int theValue = jSeos.getInt("INVITE");
					theMessage = "processPatronInfoResponse - SEOS INVITE [" + theValue + "]";
					getSessionManager().setValue(SettingsKeys.KEY_SEOS_INVITE, theValue);
					
				} catch (JSONException e) {
					// No SEOS INVITE value - default will be used
				}

				try {
					int theValue = jSeos.getInt("AVAILABLE");
					theMessage = "processPatronInfoResponse - SEOS AVAILABLE [" + theValue + "]";
					getSessionManager().setValue(SettingsKeys.KEY_SEOS_AVAILABLE, theValue);
					
				} catch (JSONException e) {
					// No SEOS AVAILABLE value - default will be used
				}
				
				try {
					String aString = jSeos.getString("TRIGGER_BUTTON");
					theMessage = "processPatronInfoResponse - SEOS TRIGGER_BUTTON [" + aString + "]";

					getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_BUTTON, aString);
					
				} catch (JSONException e) {
					// No SEOS TRIGGER_BUTTON value - default will be used
				}

				try {
					String aString = jSeos.getString("TRIGGER_TWIST");
					theMessage = "processPatronInfoResponse - SEOS TRIGGER_TWIST [" + aString + "]";

					getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_TWIST, aString);
					
				} catch (JSONException e) {
					// No SEOS TRIGGER_TWIST value - default will be used
				}

				try {
					String aString = jSeos.getString("TRIGGER_PROX");
					theMessage = "processPatronInfoResponse - SEOS TRIGGER_PROX [" + aString + "]";

					getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_PROX, aString);
					
				} catch (JSONException e) {
					// No SEOS TRIGGER_PROX value - default will be used
				}

				try {
					String aString = jSeos.getString("TRIGGER_SEAMLESS");
					theMessage = "processPatronInfoResponse - SEOS TRIGGER_SEAMLESS [" + aString + "]";

					getSessionManager().setValue(SettingsKeys.KEY_SEOS_TRIGGER_SEAMLESS, aString);
					
				} catch (JSONException e) {
					// No SEOS TRIGGER_SEAMLESS value - default will be used
				}
	        }
	    }

	    String homeScreen = (String) getSessionManager().getValue(SettingsKeys.KEY_HOME_SCREEN);
	    theMessage = "processPatronInfoResponse - HomeScreen  [" + homeScreen + "]";

	    // Home screen 1 ends the outstanding fetch state, closes the dialog and opens the location
	    // list; the photo step below still runs.
	    if(homeScreen.equals("1")) {
	    	dataRefreshRequested = false;
	    	if (progressDialog != null) {
	        	progressDialog.dismiss();
	        	progressDialog = null;
	        }
	    	Intent intent = new Intent( this, LocationListActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity( intent);
	    }

		// Without a pid the dialog is closed here; otherwise downloadPatronPicture closes it
		// before sending the photo request.
		String patronPid = Shared.getPatronKey();
        if (patronPid.equals("-1")) {
        	theMessage = "processPatronInfoResponse -  - NOT loading patron picture, patronPid ["+patronPid+"]";
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
        else {
            // Now that pid has the patron pid, we can load the patron picture...
            downloadPatronPicture();
        }
	}
	
	/**
	 * Sets cardSwipeLocation and the destination text. Example: with preserve set, a cached update
	 * with stickyFlag false returns early, while an intent update with stickyFlag true proceeds.
	 */
	private void updateDestinationLocation (String theLocation, String locationDescription, boolean stickyFlag) {
		String theMessage = "updateDestinationLocation - theLocation ["+theLocation+
				"] locationDescription ["+locationDescription+"] stickyFlag " + stickyFlag;
		
		if (preserveCardSwipeLocation && !stickyFlag) {
			// A preserved location is only replaced by a sticky update
			theMessage = "updateDestinationLocation - not resetting cardSwipeLocation to " + cardSwipeLocation + 
					" preserveCardSwipeLocation is true and stickyFlag is false";
			return;
		}
		
	    // The text is redrawn only when the location changes, as 101 - Hall when a description is
	    // given and as 101 otherwise. A new description alone leaves the text unchanged.
	    if (!cardSwipeLocation.equals(theLocation)) {
	    	cardSwipeLocation = theLocation;
			String newLocationStr = cardSwipeLocation;
	        if (!TextUtils.isEmpty(locationDescription)) {
				newLocationStr = newLocationStr + " - " + locationDescription;
			}
	    	theMessage = "cardSwipeLocation reset to " + cardSwipeLocation;
			runOnUiThread(new SetDestinationTextTask(this, newLocationStr));
	    }
	}

	//////
	// Get Location Description - request the description for a given room number from the server.
	//////
	public void getLocationDescription(final String theLocation, boolean isRetry) {
		String theMessage = "getLocationDescription - fromRetry " + isRetry + " Input Location: " + theLocation;
		
		// Only non-empty strings of digits are requested: 0123 passes, while 12A or 1 2 shows a
		// toast and sends nothing.
		if (theLocation.isEmpty()) {
			Toast theToast2 = Toast.makeText(this, "Please enter a valid location number", Toast.LENGTH_SHORT);
			theToast2.show();
			return;
		}
		else if (!theLocation.matches("[0-9]+")) {
			theMessage = "getLocationDescription - theLocation ["+theLocation+"] is NOT a numeric string"; 
			// Location text does not appear to be a string of digits
			Toast theToast2 = Toast.makeText(this, "Please enter a valid location number.", Toast.LENGTH_LONG);
			theToast2.show();
			return;
		}
		else {
			String solsalorGoldEndpoint = "/common/goldapp/goldapp_fetch.php";
			GoldAppRequest theRequest = new GoldAppRequest(this, solsalorGoldEndpoint, Verb.GET, true);
			theRequest.addParam("action", "getlocdes");
			theRequest.addParam("location", theLocation);

			// Position fields are attached exactly as in fetchPatronInfo.
			Location lastLoc = Shared.getLastLocation();
			if (lastLoc != null) {
				theRequest.addParam("lng", ""+lastLoc.getLongitude());
				theRequest.addParam("lat", ""+lastLoc.getLatitude());
				if (lastLoc.hasBearing()) {
					theRequest.addParam("heading", ""+lastLoc.getBearing());
				}
				if (lastLoc.hasSpeed()) {
					theRequest.addParam("speed", ""+ Math.round (lastLoc.getSpeed() * 3.6));
				}
				if (lastLoc.hasAccuracy()) {
					theRequest.addParam("acc", ""+lastLoc.getAccuracy());
				}
				if (lastLoc.hasAltitude()) {
					theRequest.addParam("alt", ""+lastLoc.getAltitude());
				}
				theRequest.addParam("trandate", MobileUtils.currentTimestamp());
			}

		    // A retry increments locationRetryCount and selects the retry status text, while a
		    // first call resets the counter to 0.
		    if(isRetry) {
		    	locationRetryCount++;
		    	statusMessage = getResources().getString(R.string.statusGettingLocInfoRetry);
			} else {
		    	locationRetryCount = 0;
		    	statusMessage = getResources().getString(R.string.statusGettingLocInfo);
			}
			// statusMessage is set before CardProgressRunnable is posted to the UI thread.
			runOnUiThread(new CardProgressRunnable(this));
		
			// CardLocationCallback receives the reply together with the requested location.
			theRequest.send(new CardLocationCallback(this, theLocation));
		}
	}

	// Handles the location description response and opens the screen for the returned location
	void processLocationDescriptionResponse(JSONObject theData) {
		String theMessage = "processGetLocDesResponse "+theData.toString();

		for( Iterator<?> iter = theData.keys(); iter.hasNext(); ) {
			String theKey = (String) iter.next();
			theMessage = "key [" + theKey + "]";

			if( theData.has( theKey ) ) {
				try {
					theMessage = "Value [" + theData.getString( theKey ) + "]";
				} catch (JSONException e) {
					// skip this value
				}
			}
		}

		try {
			String theString = theData.getString("Message");
			theMessage = "processGetLocDesResponse - Message: " + theString;
		} catch (JSONException e1) {
			// No Message key
		}

		try{
			theData.getString("Error");
		} catch (JSONException e1) {
			// No Error key
		}

		// A non-empty Error is shown as a toast and ends processing before the selection changes.
		try {
			String theString = theData.getString("Error");
			theMessage = "processGetLocDesResponse - Error: " + theString;
			if (!theString.isEmpty()) {
				Toast theToast = Toast.makeText(this, theString, Toast.LENGTH_SHORT);
				theToast.show();
				return;
			}
		} catch (JSONException e1) {
			// No Error key
		}

		// Each field defaults to an empty string when its key is missing.
		String theLocation = "";
		try{
			theLocation = theData.getString("Location");
			theMessage = "processGetLocDesResponse GetLocDes_Location: [" + theLocation + "]";
		} catch (JSONException e1) {
			// No Location key
		}

		String theDescription = "";
		try{
			theDescription = theData.getString("Description");
			theMessage = "processGetLocDesResponse GetLocDes_Description: [" + theDescription + "]";
		} catch (JSONException e1) {
			// No Description key
		}

		String theBleRequired = "";
		try{
			theBleRequired = theData.getString("BLE_Required");
			theMessage = "processGetLocDesResponse GetLocDes_BLE_Required: [" + theBleRequired + "]";
		} catch (JSONException e1) {
			// No BLE_Required key
		}

		String theExternalId = "";
		try{
			theExternalId = theData.getString("EXTERNALID");
			theMessage = "processGetLocDesResponse GetLocDes_EXTERNALID: [" + theExternalId + "]";
		} catch (JSONException e1) {
			// No EXTERNALID key
		}

		String InterfaceType = "";
		try{
			InterfaceType = theData.getString("INTERFACE_TYPE");
			theMessage = "processGetLocDesResponse GetLocDes_InterfaceType: [" + InterfaceType + "]";
		} catch (JSONException e1) {
			// No INTERFACE_TYPE key
		}

		theMessage = "processGetLocDesResponse GetLocDes_Location [" + theLocation + "]";
		theMessage = "processGetLocDesResponse GetLocDes_Description [" + theDescription + "]";
		theMessage = "processGetLocDesResponse GetLocDes_BLE_Required [" + theBleRequired + "]";
		theMessage = "processGetLocDesResponse GetLocDes_EXTERNALID [" + theExternalId + "]";
		theMessage = "processGetLocDesResponse GetLocDes_InterfaceType [" + InterfaceType + "]";

		// An empty or non-numeric Location, including a reply that lacks the key, is reported as
		// not found.
		if ( !theLocation.matches("[0-9]+")){

			theMessage = "processGetLocDesResponse - theLocation ["+theLocation+"] is NOT a numeric string";

			Toast theToast2 = Toast.makeText(this, "Location Not Found", Toast.LENGTH_LONG);
			theToast2.show();
			return;
		}

		// INTERFACE_TYPE 5 sets the nearby flag; BLE_Required 1 chooses the BLE screen.
		boolean isEnabled = InterfaceType.equals("5");
		theMessage = "processGetLocDesResponse - theLocation ["+theLocation+"] nearbyLocation "+isEnabled;

		Shared.setSelectedLocationUsesNearby(isEnabled);
		Shared.setSelectedLocation( theLocation );
		Shared.setSelectedLocationDisplayName(theDescription);
		Shared.setSelectedLocationSource("MAIN");
		boolean isBleLocation = theBleRequired.equals("1");
		theMessage = "processGetLocDesResponse - location ["+theLocation+"] bleLocation "+isBleLocation;

		if (isBleLocation) {
			// The serial is stored before it is checked. An id that is not hex falls back to
			// LocSelectedActivity rather than stopping with an error.
			Shared.setSelectedLocationBleSerial(theExternalId);
			theMessage = "processGetLocDesResponse - location ["+theLocation+"] bleSerialHex "+theExternalId;
			// Verify it's a valid hex string.
			if (theExternalId.matches("[0-9A-Fa-f]+")) {
				// OK - a valid hex (serial #) number was entered
			} else {
				theMessage = "processGetLocDesResponse - ERROR - location ["+theLocation+"] bleSerialHex ["+theExternalId+"] is invalid";
				isBleLocation = false;
			}
		}

		Intent intent;
		if (isBleLocation) {
			intent = new Intent(this, ControlBleActivity.class);
		} else {
			intent = new Intent(this, LocSelectedActivity.class);
		}

		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

		locationRepository.stopScan();

		// DelayedStartRunnable starts the chosen activity on the UI thread.
		runOnUiThread(new DelayedStartRunnable(this, intent));
	}

    /**
     * Closes and forgets the shared dialog if one is open, and does nothing when none is open.
     */
    void dismissProgressDialogs(String theMessage) {
		if (progressDialog != null) {
            theMessage = "dismissProgressDialogs: "+theMessage;
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

	/**
	 * Menu and layout resource ids that this screen supplies to HomeActivity.
	 */
	@Override
	protected int getMenuResId() {
		return R.menu.activity_card;
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_card;
	}
}
