/*
 * Runs the screen for SEOS keys: it manages the Bluetooth adapter across pause and resume, sets
 * the invitation buttons from settings, and exchanges SEOS requests with the server. On each
 * resume it records whether the adapter was already on and tries to switch it on if not. It clears
 * the force-refresh setting, shows or hides the invitation buttons from the stored flags, and
 * calls getSeosInfo. Server replies go through callback objects to the two process methods. Those
 * methods store the REQUEST_NEW, INVITE and AVAILABLE flags in settings, show a toast and drop
 * activeProgressDialog. On pause the adapter is switched off again only if it was off at resume,
 * so a user's own Bluetooth setting is kept.
 */
package com.solsalor.csg.mobileid;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;

import java.util.Iterator;

import org.json.JSONObject;

public class SEOS_Activity extends MobileIDBaseActivity implements StateListener {
	static private final String LOG_TAG = "ExampleApp.SEOS_Activity";
	public static String DEFAULT_DEVICE_CODE  = "5305DDC7";
	private static final boolean ENABLE_DEBUG = true;
	private static final boolean ENABLE_TRACE = false;
	public static final int REQUEST_CODE = 500;
		
	private Marker mobileIdApp;
	private SeosKeyListAdapter keyListAdapter;
	
	/**
	 * Registers this activity as the notifier's StateListener; onStateChanged below ignores the
	 * value it is given.
	 */
	private StateNotifier eventHandler = new StateNotifier(this);

	/**
	 * Volatile so a read from another thread sees the latest value; it is set true in onCreate and
	 * false in onDestroy.
	 */
	volatile boolean isActive;
	long lastActivityTime = 0;
	long lastSeenTime = 0;
	boolean pendingRefresh = false;
	Handler handler = new Handler();
	private ListView seosListView = null;
	private int retryCount = 0;
	private boolean refreshPage = true;
	private boolean refreshScheduled = false;
	private boolean pendingEnter = false;
	private String appTitle = "Example Access App";
	private ProgressDialog activeProgressDialog = null;
	private AlertDialog alertDialog = null;
	ProgressDialog progressDialog;
	long lastRequestTime = 0;
	ProgressDialog endpointProgressDialog = null;
	/**
	 * True when the adapter was already on as this resume began; onPause only considers switching
	 * Bluetooth off when this is false.
	 */
	private boolean bleEnabledOnResume = false;
	private BluetoothAdapter mBluetoothAdapter = null;
	private final View.OnClickListener clickListener = new SeosClickListener(this);

	/**
	 * Paired with markRefreshPending: the dismiss task is posted only while a refresh is marked,
	 * so repeated calls post it at most once.
	 */
	private void resetRefreshFlag() {
		if (refreshScheduled) {
			refreshScheduled = false;
			runOnUiThread(new DismissProgressRunnable(this));
		}
	}

	/**
	 * The trigger strings only read settings. getAdapter can return null on hardware without
	 * Bluetooth, which is why every later use checks mBluetoothAdapter for null. The cast requires
	 * the application object to be a Marker, or it throws ClassCastException.
	 */
	private void initBluetooth() {
		String SEOS_TriggerButtonLog  = "onCreated - SEOS_TriggerButton [" + (getSettings()).getValue(SettingsKeys.KEY_SEOS_TRIGGER_BUTTON) + "]";
		String SEOS_TriggerTwistLog  = "onCreated - SEOS_TriggerTwist [" + (getSettings()).getValue(SettingsKeys.KEY_SEOS_TRIGGER_TWIST) + "]";
		String SEOS_TriggerProxLog  = "onCreated - SEOS_TriggerProx [" + (getSettings()).getValue(SettingsKeys.KEY_SEOS_TRIGGER_PROX) + "]";
		String SEOS_TriggerSeamlessLog  = "onCreated - SEOS_TriggerSeamless [" + (getSettings()).getValue(SettingsKeys.KEY_SEOS_TRIGGER_SEAMLESS) + "]";
		
		final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
	    mBluetoothAdapter = bluetoothManager.getAdapter();
        mobileIdApp = (Marker) getApplication();
	}

	/**
	 * uptimeMillis stops during deep sleep, so idle spans measured from this stamp leave out time
	 * the device slept.
	 */
	final void touchActivityTimer() {
		lastActivityTime = SystemClock.uptimeMillis();	
	}
	
	/**
	 * onPause and onResume both remove any pending post of this task from handler.
	 */
	private Runnable timeoutRunnable = new PeriodicIdleCheck(this);

	/**
	 * Requires KEY_FORCE_REFRESH to hold a non-null String; a null value throws on equals. Any
	 * value other than "0" is written back as "0", so a forced refresh is consumed once per
	 * resume.
	 */
	private void resetForceRefresh()
	{
		{
			String forceRefresh = (String)(getSettings()).getValue(SettingsKeys.KEY_FORCE_REFRESH);
			String forceRefreshLog  = "ForceRefresh  [" + forceRefresh + "]";
			
			if (!forceRefresh.equals("0"))
			{
				(getSettings()).setValue(SettingsKeys.KEY_FORCE_REFRESH, "0");
			}	
			
			if(refreshPage)
			{
				refreshPage = false;  
			}
		}
	} 

	/**
	 * The flag makes the progress task post only once until resetRefreshFlag clears it.
	 */
	private void markRefreshPending() {
		if (!refreshScheduled) {
			refreshScheduled = true;
			runOnUiThread(new ShowProgressRunnable(this));
		}
	}
	
	private void updateActivityTimestamp() {
		lastActivityTime = SystemClock.uptimeMillis();
	}
	
	/**
	 * Both settings are unboxed as int, so they must hold Integer values. Only exactly 1 shows a
	 * button; 0 or any other number hides it. Unlike the click handlers, this does not check
	 * findViewById for null, so both buttons must exist in the layout.
	 */
	final void updateButtonVisibility()
	{
		Button enterCodeInvitationBtn = (Button)findViewById(R.id.button_enterCode);
		
		int inviteVisable = (int)(getSettings()).getValue(SettingsKeys.KEY_SEOS_INVITE);
		
		if (inviteVisable == 1)
		{
			enterCodeInvitationBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			enterCodeInvitationBtn.setVisibility(View.GONE);
		}
		
		Button requestCodeInvitationBtn = (Button)findViewById(R.id.button_requestCode);
				
		int requestNewVisable = (int)(getSettings()).getValue(SettingsKeys.KEY_SEOS_REQUEST_NEW);
		
		if (requestNewVisable == 1)
		{
			requestCodeInvitationBtn.setVisibility(View.VISIBLE);
		}
		else
		{
			requestCodeInvitationBtn.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Builds a GET request with action requestSeosCode and hands the reply to SeosNewCodeHandler.
	 * The location fields are added only when a last location exists, and each optional one only
	 * when the fix reports it. The trandate field is sent only together with a location.
	 */
	public void requestSeosCode() 
    {    	
    	GoldAppRequest request = new GoldAppRequest(this, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        
		request.addParameter("action", "requestSeosCode");
        
		// Provide current location information if available.
		Location lastLocation  = Shared.getLastLocation();
		if (lastLocation != null) {
			request.addParameter("lng",  "" + lastLocation.getLongitude());
			request.addParameter("lat",  "" + lastLocation.getLatitude());
			if (lastLocation.hasBearing()) {
			request.addParameter("heading",  "" + lastLocation.getBearing());
			}
			if (lastLocation.hasSpeed()) {
				// getSpeed is in metres per second and times 3.6 gives km/h; for example, 5.0 m/s
				// becomes 18.0 and rounds to 18.
				request.addParameter("speed",  "" + Math.round(lastLocation.getSpeed() * 3.6));
			}
			if (lastLocation.hasAccuracy()) {
				request.addParameter("acc",  "" + lastLocation.getAccuracy());
			}
			if (lastLocation.hasAltitude()) {
				request.addParameter("alt",  "" + lastLocation.getAltitude());
			}
			request.addParameter("trandate", MobileUtils.currentTimestamp());
        }

          
        request.execute(new SeosNewCodeHandler(this));
    }
	

    /**
     * Sends the same parameters as requestSeosCode under action getSeosInfo; SeosInfoCallback
     * receives the reply. It runs on every resume and from the refresh menu item.
     */
    public void getSeosInfo() 
    {
    	GoldAppRequest request = new GoldAppRequest(this, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        
		request.addParameter("action", "getSeosInfo");
        
		// Provide current location information if available.
		Location lastLocation  = Shared.getLastLocation();
		if (lastLocation != null) {
			request.addParameter("lng",  "" + lastLocation.getLongitude());
			request.addParameter("lat",  "" + lastLocation.getLatitude());
			if (lastLocation.hasBearing()) {
			request.addParameter("heading",  "" + lastLocation.getBearing());
			}
			if (lastLocation.hasSpeed()) {
				request.addParameter("speed",  "" + Math.round(lastLocation.getSpeed() * 3.6));
			}
			if (lastLocation.hasAccuracy()) {
				request.addParameter("acc",  "" + lastLocation.getAccuracy());
			}
			if (lastLocation.hasAltitude()) {
				request.addParameter("alt",  "" + lastLocation.getAltitude());
			}
			request.addParameter("trandate", MobileUtils.currentTimestamp());
        }

          
        request.execute(new SeosInfoCallback(this));
        
    }
    
	public void requestOpenClosestMessage(View v) {
	}
	    
	/**
	 * Returns from the code-entry view to the list. Both buttons are made visible whatever the
	 * stored INVITE and REQUEST_NEW flags say, until updateButtonVisibility runs again.
	 */
	public void cancelCodeMessage(View v) {
		Button enterCodeInvitationBtn = (Button)findViewById(R.id.button_enterCode);
		if (enterCodeInvitationBtn != null)
		{
			enterCodeInvitationBtn.setVisibility(View.VISIBLE);
		}

		Button requestCodeInvitationBtn = (Button)findViewById(R.id.button_requestCode);
		if (requestCodeInvitationBtn != null)
		{		
			requestCodeInvitationBtn.setVisibility(View.VISIBLE);
		}
		
		InviteCodeEditText inviteCode = (InviteCodeEditText)
		findViewById(R.id.invitationCode);
		                                                                                            
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		// The invitation field must exist, because its window token is what identifies the
		// keyboard to hide.
		imm.hideSoftInputFromWindow(inviteCode.getWindowToken(), 0);                                
		
		View seosEditLayout  = findViewById(R.id.SEOS_EditLayout);
		if (seosEditLayout != null)
		{
			seosEditLayout.setVisibility(View.GONE);
		}
		
		View seosListLayout  = findViewById(R.id.SEOS_ListLayout);
		if (seosListLayout != null)
		{
			seosListLayout.setVisibility(View.VISIBLE);
		}
	}
	
	
	/**
	 * The list layout is hidden even when the edit layout is missing. SHOW_IMPLICIT asks for the
	 * keyboard without forcing it, so the system may decline.
	 */
	public void enterCodeMessage(View v) {
		View seosEditLayout  = findViewById(R.id.SEOS_EditLayout);
		if (seosEditLayout != null)
		{
			seosEditLayout.setVisibility(View.VISIBLE);
			
			InviteCodeEditText inviteCode = (InviteCodeEditText)
			findViewById(R.id.invitationCode);
			                                                                                            
			// Clearing the field first means an earlier, abandoned code never shows up again.
			inviteCode.setText("");
			inviteCode.requestFocus();
			                                                                                            
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(inviteCode, InputMethodManager.SHOW_IMPLICIT);  
			
			Button enterCodeInvitationBtn = (Button)findViewById(R.id.button_enterCode);
			if (enterCodeInvitationBtn != null)
			{
				enterCodeInvitationBtn.setVisibility(View.GONE);
			}
		
			Button requestCodeInvitationBtn = (Button)findViewById(R.id.button_requestCode);
			if (requestCodeInvitationBtn != null)
			{		
				requestCodeInvitationBtn.setVisibility(View.GONE);
			}
			
		}
		
		View seosListLayout  = findViewById(R.id.SEOS_ListLayout);
		if (seosListLayout != null)
		{
			seosListLayout.setVisibility(View.GONE);
		}
	}
	
	
	/**
	 * Zeroing both flags keeps the buttons hidden through updateButtonVisibility on later resumes,
	 * until a getSeosInfo reply stores new values.
	 */
	public void requestCodeMessage(View v) {
		Button enterCodeInvitationBtn = (Button)findViewById(R.id.button_enterCode);
		if (enterCodeInvitationBtn != null)
		{
			enterCodeInvitationBtn.setVisibility(View.GONE);
		}
		
		Button requestCodeInvitationBtn = (Button)findViewById(R.id.button_requestCode);
		if (requestCodeInvitationBtn != null)
		{		
			requestCodeInvitationBtn.setVisibility(View.GONE);
		}
		
		(getSettings()).setValue(SettingsKeys.KEY_SEOS_REQUEST_NEW, 0);
		(getSettings()).setValue(SettingsKeys.KEY_SEOS_INVITE, 0);
		
		requestSeosCode();
		
	}
	
	/**
	 * Shows a spinner that the back key can cancel but outside taps cannot, hides the keyboard and
	 * returns to the list. The spinner is held in endpointProgressDialog, not
	 * activeProgressDialog, so the process methods below do not dismiss it.
	 */
	public void submitCodeMessage(View v) {
		
		Button enterCodeInvitationBtn = (Button)findViewById(R.id.button_enterCode);
		if (enterCodeInvitationBtn != null)
		{
			enterCodeInvitationBtn.setVisibility(View.VISIBLE);
		}

		Button requestCodeInvitationBtn = (Button)findViewById(R.id.button_requestCode);
		if (requestCodeInvitationBtn != null)
		{		
			requestCodeInvitationBtn.setVisibility(View.VISIBLE);
		}
		
		InviteCodeEditText inviteCode = (InviteCodeEditText)
		findViewById(R.id.invitationCode);
		String inviteCodeStr = inviteCode.getText().toString();
		String inviteCodeLog  = "Endpoint setup started - Code [" + inviteCodeStr + "]";
		
		endpointProgressDialog = new ProgressDialog(this);
		endpointProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		endpointProgressDialog.setMessage(getResources().getString(R.string.endpoint_setup_progress));
		endpointProgressDialog.setIndeterminate(true);
		endpointProgressDialog.setCanceledOnTouchOutside(false);
		endpointProgressDialog.setCancelable(true);
		endpointProgressDialog.show();
		
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(inviteCode.getWindowToken(), 0);
		
		View seosEditLayout  = findViewById(R.id.SEOS_EditLayout);
		if (seosEditLayout != null)
		{
			seosEditLayout.setVisibility(View.GONE);
		}
		
		View seosListLayout  = findViewById(R.id.SEOS_ListLayout);
		if (seosListLayout != null)
		{
			seosListLayout.setVisibility(View.VISIBLE);
		}
		
		
	}
			
	public void doSEOS_Message(View v) {
	}	
	
	@Override
	public void onBackPressed() {
		// Dismisses any refresh progress before the activity leaves.
		resetRefreshFlag();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isActive = true;
		initBluetooth();
		// The adapter starts with null data.
		keyListAdapter = new SeosKeyListAdapter(getApplicationContext(), null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.seos_activity, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isActive = false;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		String optStartedLog1  = "onOptionsItemSelected - started - item " + item.getTitle();
		
		String optStartedLog2  = "onOptionsItemSelected - started - item " + item.toString();

		String optStartedLog3  = "onOptionsItemSelected - isEnabled " + item.isEnabled();
		
		String optStartedLog4  = "onOptionsItemSelected - isVisible " + item.isVisible();	
		
		// Handle item selection
		switch (item.getItemId()) {
		
		// Re-fetches SEOS info from the server; any other item falls through to the superclass.
		case R.id.refreshKeys:
			getSeosInfo();
			return true;
			
		}
		
		String optItemIdLog  = "onOptionsItemSelected - unknown itemId " + item.getItemId();
		
		return super.onOptionsItemSelected(item);	
	}

	
	    
	@Override
	public void onPause() {
		super.onPause();
		// Stops a pending idle check from running while the screen is paused.
		handler.removeCallbacks(timeoutRunnable);
		dismissProgressDialog("onPause - dismissing ProgressDialog");
		stopScanning();

		String bleEnabledOnResumeLog  = "onPause -  bleEnabledOnResume " + bleEnabledOnResume;
		// The adapter is only switched off if this screen is what switched it on. Example: if
		// Bluetooth was off at resume and onResume enabled it, isEnabled is now true and it is
		// disabled here. If it was on at resume, it is left alone.
		if(bleEnabledOnResume == false)
		{
			boolean bleEnabled = false;
			
			if (mBluetoothAdapter != null)
			{
				bleEnabled = mBluetoothAdapter.isEnabled();
			}
			
			String bleEnabledLog  = "onPause - bleEnabled " + bleEnabled;
			
			if (bleEnabled == true)
			{
				// From Android 12 on, enabling or disabling the adapter needs BLUETOOTH_CONNECT.
				// The permission request is asynchronous, so without the permission the adapter is
				// left on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

				if (    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
						!= PackageManager.PERMISSION_GRANTED)
				{
					ActivityCompat.requestPermissions(this, new String[] {
							Manifest.permission.BLUETOOTH_CONNECT,
							Manifest.permission.BLUETOOTH_SCAN,
							Manifest.permission.BLUETOOTH_ADVERTISE
					}, 1);

				}	}			
				
				// The && short-circuits, so disable() is not called when maySwitchBluetooth
				// returns false. mBluetoothAdapter is non-null here because bleEnabled can only be
				// true after the null check above.
				boolean bleSuccess = MobileUtils.maySwitchBluetooth(this) && mBluetoothAdapter.disable();
				if(bleSuccess)
				{
					// The shared ready flag is cleared only when disable() reports that the
					// request was accepted.
					Shared.setBluetoothReady(false);  
				}
			}
		}
		// Stamped on every pause, in uptime milliseconds, the same clock as the activity timers.
		Shared.setLastPauseTime(SystemClock.uptimeMillis());

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The cast and the equals call require getSettings() to be a SettingsKeys and the PIN
		// setting to be a non-null String, or an exception is thrown before the menu is prepared.
		String pinRequiredOnResume = (String)(getSettings()).getValue(SettingsKeys.KEY_PIN_REQUIRED);

		if (((SettingsKeys) getSettings()).hasHomeLocation() && !pinRequiredOnResume.equals("0")) {
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	@Override
	public void onResume() {
		
		  // Passing 0 for both animations shows this screen without an enter or exit transition.
		  overridePendingTransition(0, 0);
		  super.onResume();
		  String refreshOnResumeMsg  = "onResume mRefreshPage =[" + refreshPage + "]";
		  getSupportActionBar().setTitle(R.string.app_name);
		  getSupportActionBar().setDisplayHomeAsUpEnabled(false);
		  getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		  String intentLocation = Shared.getIntentLocation();
		  String intentLocationLog  = "onResume - intentLocation [" + intentLocation + "]";
				  
				if (!TextUtils.isEmpty(intentLocation)) {
					// Clears the shared intent location so one request is consumed by only one
					// resume.
					Shared.setIntentLocation(""); 
				}

		  // Reset first so that a device without BLE support or without an adapter leaves this
		  // false. With false, onPause finds the adapter off or missing and does nothing.
		  bleEnabledOnResume = false;
		  if (Shared.isBleSupported())
		 {
			 if (mBluetoothAdapter != null)
				{
		    	bleEnabledOnResume = mBluetoothAdapter.isEnabled();
				if(!bleEnabledOnResume)
				{
					// This early return also skips setBluetoothReady, the settings reset, the button update
					// and getSeosInfo for this resume.
					if (isAirplaneModeOn( this ) == true)
					{
						Toast.makeText(this, "Cannot enable Bluetooth when in Airplane mode", Toast.LENGTH_LONG).show();
						return;
					}				
					
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

					if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
							!= PackageManager.PERMISSION_GRANTED)
					{
						ActivityCompat.requestPermissions(this, new String[]{
								Manifest.permission.BLUETOOTH_CONNECT,
								Manifest.permission.BLUETOOTH_SCAN,
								Manifest.permission.BLUETOOTH_ADVERTISE
						}, 1);

					}  }
					
					// enable() is asynchronous; the adapter is not on yet when this returns. Without
					// the connect permission it waits for the resume that follows the user's answer.
					if (MobileUtils.maySwitchBluetooth(this)) {
						// maySwitchBluetooth gates the call, so without permission the adapter
						// stays off for this resume.
						mBluetoothAdapter.enable();
					}
				}
				
				}		
			 
			 // The value was captured before enable() was called. On a resume that has just
			 // started the adapter, ready is therefore still false.
			 Shared.setBluetoothReady(bleEnabledOnResume);  
		 }	    

		resetForceRefresh();   
		
		updateButtonVisibility();
				
		// Each resume asks the server for the current SEOS flags; the reply updates the settings
		// that the buttons read.
		getSeosInfo();
		
		// Ensures no idle check from an earlier session is still queued after resuming.
		handler.removeCallbacks(timeoutRunnable);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		onStartSetup();
	}

    final void onStartSetup() {
	}
    
    /**
     * A missing setting reads as the default 0, so it is reported as not in airplane mode.
     */
    public static boolean isAirplaneModeOn(Context context) {

        return Settings.Global.getInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, 0) != 0;

    }
    
    /**
     * Each of the three SEOS flags sits in its own try, so a missing or non-numeric one leaves
     * that setting unchanged while the others are still stored. A non-empty Error replaces Message
     * as the toast text, and no toast is shown when both are empty. Example:
     * {"SEOS":{"REQUEST_NEW":1,"INVITE":"x"},"Message":"Hi","Error":""} stores REQUEST_NEW 1,
     * leaves INVITE and AVAILABLE unchanged, and shows "Hi".
     */
    void processSeosInfoResponse(JSONObject jResult)
    {
    	
    	String processSeosJResultLog = "processSeosInfoResponse " + jResult.toString();
    	Iterator<String> keys= jResult.keys();
		
		while (keys.hasNext())
		{
		    String key = keys.next();
		    String keyLog  = "key [" + key + "]";
		    if (jResult.has(key))
		    {
		    	String value = null;
		        try
		        {
					value = jResult.getString(key);
		        } catch (Exception e)
		        {
		        	// Nothing 
		        }
		        
		        String valueLog  = "Value [" + value + "]";
		    }	
		}
    	
		JSONObject seosObject = null;
		
		// A non-object SEOS value makes getJSONObject throw, so none of the three flags is stored.
		if (jResult.has("SEOS"))
		{
			try
	        {
				seosObject = jResult.getJSONObject("SEOS");
	        } catch (Exception e)
	        {
	        	seosObject = null;
	        }
			
			if(seosObject != null)
			{
				try
		        {
					int requestNewCode = seosObject.getInt("REQUEST_NEW");
					String REQUEST_NEWLog  = "processSeosInfoResponse - SEOS REQUEST_NEW [" + requestNewCode + "]";
	    				
					(getSettings()).setValue(SettingsKeys.KEY_SEOS_REQUEST_NEW, requestNewCode);
	    				
		        } catch (Exception e1)
		        {
		        	// Nothing 
		        }
			
    			try
    	        {
    				int requestInvite = seosObject.getInt("INVITE");
    				String REQUEST_INVITELog  = "processSeosInfoResponse - SEOS INVITE [" + requestInvite + "]";
    				
    				(getSettings()).setValue(SettingsKeys.KEY_SEOS_INVITE, requestInvite);

    	        } catch (Exception e1)
    	        {
    	        	// Nothing 
    	        }
    			
    			try
    	        {
    				int available = seosObject.getInt("AVAILABLE");
    				String AVAILABLELog  = "processSeosInfoResponse - SEOS AVAILABLE [" + available + "]";
    				
    				(getSettings()).setValue(SettingsKeys.KEY_SEOS_AVAILABLE, available);

    	        } catch (Exception e1)
    	        {
    	        	// Nothing 
    	        }
			}
		}
		
		// Message display
		String messageToDisplay = "";
		try
        {
			messageToDisplay =  jResult.getString("Message");
			String messageLog  = "processSeosInfoResponse - Message: " + messageToDisplay;
        } catch (Exception e)
        {
        }
		
		try
        {
			String error =  jResult.getString("Error");
			String errorLog  = "processSeosInfoResponse - Error: " + error;
			
			if (!error.isEmpty())
			{
				messageToDisplay = error;
			}
					
        } catch (Exception e)
        {
        	// Nothing
        }
		
		if (!messageToDisplay.isEmpty())
		{
        	// runOnUiThread lets the toast be shown whichever thread delivered the reply.
        	runOnUiThread(new ShowToastTask(this, messageToDisplay));
		}
		
		// Dismissed directly, without the activity-state checks in dismissProgressDialog.
		if (activeProgressDialog != null)
		{
			activeProgressDialog.dismiss();
			activeProgressDialog = null;
		}
    }
    
    // Only dismisses the dialog while its owning activity is still alive.
    void dismissProgressDialog(String call) {
		if (activeProgressDialog != null) {
			if (activeProgressDialog.isShowing()) {
				
				// Casting the dialog's context requires it to be a ContextWrapper. Its base
				// context is the activity that owns the dialog's window.
				Context contextToCheck = ((ContextWrapper) activeProgressDialog.getContext()).getBaseContext();

				if (contextToCheck instanceof Activity) {
					boolean safeToClose = true;
					Activity mActivity = (Activity)contextToCheck;
					boolean isFinishing = mActivity.isFinishing();
					if (!isFinishing) {
						// Below JELLY_BEAN_MR2 only isFinishing decides; from that version on, a
						// destroyed activity also blocks the dismiss.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
							safeToClose = !mActivity.isDestroyed();
						}	
					} else {
						safeToClose = false;
					}
					if (safeToClose) {

						activeProgressDialog.dismiss();
					}					
				}
				else
				{
					activeProgressDialog.dismiss();
				}
				
			}
			// The reference is cleared even when the dialog was not dismissed or was not showing,
			// so later calls do nothing.
			activeProgressDialog = null;
		}
	}
    
    /**
     * Each later field that parses replaces the toast text: "Request sent", then Message, then a
     * non-empty Error, then REQUEST_SEOS_CODE_COMPLETE read as a string, and finally read as a
     * boolean. Example: {"Message":"M","Error":"E","REQUEST_SEOS_CODE_COMPLETE":true} shows
     * "Request Successful". Unlike the info reply, a toast is always shown, even when its text is
     * empty.
     */
    void processRequestNewCodeResponse(JSONObject jResult)
    {
    	
    	String processSeosJResultLog = "processRequestNewCodeResponse " + jResult.toString();
    	Iterator<String> keys= jResult.keys();
		
		while (keys.hasNext())
		{
		    String key = keys.next();
		    String keyLog  = "key [" + key + "]";
		    if (jResult.has(key))
		    {
		    	String value = null;
		        try
		        {
					value = jResult.getString(key);
		        } catch (Exception e)
		        {
		        	// Nothing 
		        }
		        
		        String valueLog  = "Value [" + value + "]";
		    }	
		}
    	
		String messageToDisplay = "Request sent";
		
		try
        {
			messageToDisplay =  jResult.getString("Message");
			String messageLog  = "processRequestNewCodeResponse - Message: " + messageToDisplay;
        } catch (Exception e)
        {
        }
		
		try
        {
			String error =  jResult.getString("Error");
			String errorLog  = "processRequestNewCodeResponse - Error: " + error;
			if (!error.equals(""))
			{
				messageToDisplay = error;
			}
					
        } catch (Exception e)
        {
        }
		
		try
        {
			messageToDisplay =  jResult.getString("REQUEST_SEOS_CODE_COMPLETE");
			String errorLog  = "processRequestNewCodeResponse - REQUEST_SEOS_CODE_COMPLETE: " + messageToDisplay;
			
		} catch (Exception e)
        {
        }
		
		try
        {
			// getBoolean also accepts the strings "true" and "false" in any case; any other value
			// throws, and the earlier text stays.
			boolean requestSuccess =  jResult.getBoolean("REQUEST_SEOS_CODE_COMPLETE");
			
		    if (requestSuccess)
		    {
		    	messageToDisplay =	"Request Successful";
		    }
		    else
		    {
		    	messageToDisplay =	"Request Failed";
		    }
		    
			String errorLog  = "processRequestNewCodeResponse - REQUEST_SEOS_CODE_COMPLETE: " + requestSuccess;
			
		} catch (Exception e)
        {
        }
		
		try
        {
			String responseCode  = jResult.getString("ResponseCode");
			responseCode.equals("00");
			String errorLog  = "processRequestNewCodeResponse - ResponseCode: " + responseCode;
			
        } catch (Exception e)
        {
        }
		
		runOnUiThread(new SeosToastRunnable(this, messageToDisplay));
				
		if (activeProgressDialog != null)
		{
			activeProgressDialog.dismiss();
			activeProgressDialog = null;
		}
    }
	    
   private void stopScanning()
   {
   }
   
	@Override
	protected int getLayoutResId() {
		// Gives the base class this screen's layout.
		return R.layout.seos_activity;
	}

	@Override
	protected int getMenuResId() {
		return R.menu.seos_activity;
	}

	public void onSeosSetup() {
	}
	
	public void onSeosTeardown() {
	}

	@Override
	public void onStateChanged(boolean state) {
	}
	

}
