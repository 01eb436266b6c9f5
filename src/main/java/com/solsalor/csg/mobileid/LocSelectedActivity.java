/*
 * Runs one access transaction for the selected location. It asks the server for a code with a
 * "swipe" request, shows the reply as text or as a PDF417 barcode with a countdown, and ends it
 * with an "endtran" request when the screen stops. For locations that use proximity, it first
 * checks Bluetooth and subscribes to Nearby messages over BLE. When a received message names the
 * selected location, it keeps that message's token for the swipe request. One integer, appState,
 * is changed only through updateAppState or a few direct writes; it drives the status text, the
 * go-button symbol and the circular progress view, and onStop reads it to decide what to close.
 * Listener, runnable and countdown helper classes are given this activity and call back into its
 * package-visible methods.
 */
package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.scribejava.core.model.Verb;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.Strategy;
import com.google.android.gms.nearby.messages.SubscribeOptions;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

/**
 * The layout, menu, location and go-background hooks of the base class are implemented at the end.
 * The Bluetooth dialog's answer arrives through onResult, and permission grants arrive through
 * onPermissionsGranted.
 */
public class LocSelectedActivity extends LocationManagerActivity implements StatusCallback {
    private static final String LOG_TAG = "AcmeCard.LocSelectAct";
    public static String defaultCode = "D1ADDB73";
    static int MAX_IMAGE_DIMENSION = 600;
    private static final String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm aaa";
    private static final boolean FLAG_ENABLED = true;
    private static final boolean FLAG_DISABLED = false;
    private static final String ERROR_KEY = "Error";
    
    /**
     * These are the states of the server swipe flow. The retry state is private because only
     * startCardSwipe enters it. The processing, cancelling, cancelled and expired states all come
     * after a server reply or after the code has been shown.
     */
    static final int APP_STATE_IDLE = 0;
    static final int APP_STATE_SEND_REQUEST = 1;
    private static final int APP_STATE_RETRY_REQUEST = 2;
    static final int APP_STATE_PROCESSING = 10;
    static final int APP_STATE_SHOW_TEMP_CODE = 11;
    static final int APP_STATE_SHOW_BAR_CODE = 12;
    static final int APP_STATE_CANCELLING = 13;
    static final int APP_STATE_CANCELLED = 14;
    static final int APP_STATE_EXPIRED = 15;

    /**
     * These are the proximity states. updateAppState gives each of the three error states the
     * error symbol and the error ring color at full progress. The subscribe and idle states fill
     * the ring in the default color.
     */
    static final int APP_STATE_NEARBY_STARTUP = 20;
    static final int APP_STATE_NEARBY_SUBSCRIBE = 21;
    static final int APP_STATE_NEARBY_IDLE = 22;
    static final int APP_STATE_NEARBY_ERROR = 23;
    static final int APP_STATE_NEARBY_ERROR_BLE = 24;
    static final int APP_STATE_NEARBY_ERROR_OPT_IN = 25;

    /**
     * The name is resolved against getFilesDir(). loadPatronPhoto opens it twice, once through
     * File.exists and once through openFileInput, and both refer to the same private file.
     */
    private String PATRON_PHOTO_FILE = "patronPhoto.jpg";
    /**
     * Created lazily by startNearbySubscription. unsubscribeNearby does nothing while it is null,
     * and subscribeNearby treats null as a BLE failure.
     */
    private MessageListener nearbyListener;
    /**
     * Starts true so the first onResume decodes the photo. loadPatronPhoto clears it on every
     * path, including when the file is missing, so later resumes skip the decode.
     */
    private boolean photoLoadPending = true;

    /**
     * Holds the raw payload of the last Nearby message. It is decoded with the platform default
     * charset, then parsed by handleFoundMessage.
     */
    String foundMessage;

    // Unicode code points shown on the go button as status symbols
    private int successIconCode = 0x2714;
    int errorIconCode = 0x2573;
    private int pendingIconCode = 0x2026;
    /**
     * Set by handleFoundMessage from the matching location:token pair. startCardSwipe sends it as
     * the "token" parameter only when it is non-empty.
     */
    private String swipeToken = "";

    /**
     * Cleared in onStart and by unsubscribeNearby. onStop logs a cancel and unsubscribes only
     * while it is true, and startNearbySubscription unsubscribes first when it is true, so one
     * listener is never subscribed twice.
     */
    boolean nearbySubscribed = false;
    /**
     * Reset to 0 on each onResume and on each startCardSwipe call.
     */
    int retryAttempt = 0;
    /**
     * Starts true so the first onResume fills in the location name and starts the flow. That pass
     * clears it, so returning from another screen does not start a second request.
     */
    private boolean refreshPage = true;
    /**
     * dismissPendingDialog posts the dismiss task only while this is set. It clears the flag
     * before posting, so repeated back presses post the task once.
     */
    private boolean pendingDialogDismiss = false;


    /**
     * setStatusMessage writes this and posts LocSelectedStatusRunnable. The response processors
     * overwrite it directly from the Message and Error fields, without posting.
     */
    String statusMessage = "";
    ProgressDialog progressDialog;
    /**
     * Stays null until onCreate swaps it in for the placeholder view. updateProgressView skips
     * drawing while it is null.
     */
    private ProgressCircleView progressView = null;

    /**
     * The code issued by the swipe reply. startCardSwipe clears it together with validityTime, so
     * a reply without these keys cannot show the previous code.
     */
    private String issuedCode = "";
    private String issueDate = "";
    /**
     * The raw ValidityTime string from the reply. processCardSwipeResponse passes it through
     * Integer.valueOf to start the countdown.
     */
    private String validityTime = "";			//String to hold time value obtained from JSON response
    /**
     * A new task is created for each displayed code. sendEndTransaction cancels it before ending
     * the transaction.
     */
    LocationCountdownTask validityTimerTask;		//Task which counts down for validity time and a progress bar

    int appState = APP_STATE_IDLE;
    /**
     * Reset to false on each onResume. While it is true, onStop leaves Shared's last active time
     * unchanged.
     */
    private boolean skipUptimeRecord = false;

    /**
     * Set when a swipe reply has ResponseCode "00". For a Nearby location, onStart then keeps the
     * current state instead of resetting to idle.
     */
    boolean cardSwipeSucceeded = false;

    /**
     * Counts consecutive retries: a retry call of startCardSwipe adds one, and a fresh swipe
     * resets it to 0.
     */
    int responseRetries = 0;

    //-----------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Dismiss first so the dialog is not left attached while the next screen starts. This
        // method neither calls the superclass nor finishes the activity; it only starts the target
        // screen.
        dismissPendingDialog();
        String msg = "onBackPressed - Shared.getSelectedLocationSource [" + Shared.getSelectedLocationSource() + "]";
        Intent serviceIntent = null;
        // onResume lowercases the source after its first pass, so both "LIST" and "list" mean the
        // location came from the list screen. Any other value returns to the card screen.
        String sourceString = Shared.getSelectedLocationSource();
        if (sourceString.equals("LIST") || sourceString.equals("list"))
            serviceIntent = new Intent(this, LocationListActivity.class);
        else
            serviceIntent = new Intent(this, CardActivity.class);
        // SINGLE_TOP reuses the target activity if it is already at the top instead of stacking a
        // new copy.
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(serviceIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // replace the placeholder view with the circular progress view at the same position
        View progView = findViewById(R.id.locGoView);
        ViewGroup parentView = (ViewGroup) progView.getParent();
        // The index is read before removal so the progress view can be inserted at the same
        // position in the parent's child order. This keeps its place relative to sibling views.
        int progViewIndex = parentView.indexOfChild(progView);
        parentView.removeView(progView);

        progressView = new ProgressCircleView(this);
        progressView.setProgressPercent(0);
        // The new view fills the parent's width and takes its own height. Its transparent
        // background lets the go layout's background show around the circle.
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressView.setLayoutParams(relParams);
        int lColor = Color.TRANSPARENT;
        progressView.setBackgroundColor(lColor);
        parentView.addView(progressView, progViewIndex);

        // ProgressViewClickListener handles taps on the progress circle.
        progressView.setOnClickListener(new ProgressViewClickListener(this));

        // A missing or empty PIN-required setting is stored as "0", so later reads always find a
        // value.
        if (TextUtils.isEmpty((String) getSessionManager().getValue(SettingsKeys.KEY_PIN_REQUIRED))) {
            getSessionManager().setValue(SettingsKeys.KEY_PIN_REQUIRED, "0");
        }
        String msg = "Selected Location: " + Shared.getSelectedLocation();
    }

    private void dismissPendingDialog() {
        if (pendingDialogDismiss) {
            pendingDialogDismiss = false;
            runOnUiThread(new LocSelectedDismissDialogTask(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String debugMsg = "onResume mRefreshPage =[" + refreshPage + "]";
        // Both values are reset per resume: onStop will record uptime unless something sets the
        // skip flag again, and the retry count starts over.
        skipUptimeRecord = false;
        retryAttempt = 0;

        ActionBar aBar = getSupportActionBar();
        if (aBar != null) {
            aBar.setTitle(R.string.app_name);
            aBar.setDisplayHomeAsUpEnabled(false);
            aBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only the first resume decodes the photo from storage; after that the bitmap stays in the
        // image view.
        if (photoLoadPending) {
            loadPatronPhoto();
        }
        debugMsg = "onResume - mRefreshPage is " + refreshPage;
        if (refreshPage) {
            refreshPage = false;
            refreshBackground();

            String selectedLocationDisplay = Shared.getSelectedLocationDisplayName();
            TextView locationText = (TextView) findViewById(R.id.locationText);
            locationText.setText(selectedLocationDisplay);
            locationText.invalidate();

            String msg = "onResume - Shared.getSelectedLocationSource [" + Shared.getSelectedLocationSource() + "]";

            msg = "onResume - Shared.getSelectedLocationUsesNearby [" + Shared.getSelectedLocationUsesNearby() + "]";


            // The uppercase source marks a fresh arrival. Lowercasing it prevents a later resume
            // from starting the flow again. From the main screen, Nearby locations check BLE and
            // then schedule a subscribe with a 250 delay, and other locations send the swipe right
            // away.
            if (Shared.getSelectedLocationSource().equals("MAIN") == true) {
                Shared.setSelectedLocationSource("main");
                if (Shared.getSelectedLocationUsesNearby()) {
                    runWithBleCheck(true, 250);
                } else {
                    startCardSwipe(false);
                }
            } else if (Shared.getSelectedLocationSource().equals("LIST") == true) {
                Shared.setSelectedLocationSource("list");
                if (Shared.getSelectedLocationUsesNearby()) {
                    runWithBleCheck(true, 250);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ring is emptied each time the screen becomes visible. Then onStart decides whether
        // the state resets to idle.
        updateProgressDefault("onStart", 0);
        nearbySubscribed = false;
        // The state is reset to idle unless the location uses Nearby and a swipe already
        // succeeded. In that case the success display survives the activity being hidden and shown
        // again.
        if (!(Shared.getSelectedLocationUsesNearby() && cardSwipeSucceeded))
            updateAppState("onStart", APP_STATE_IDLE);
    }


    @Override
    public void onStop() {
        String debugMsg;
        super.onStop();
        // A live subscription is logged to the server as cancelled and then released, so BLE
        // scanning does not go on while the screen is hidden.
        if (nearbySubscribed) {
            postLog("Acme_Mobile_ID", ",", getResources().getString(R.string.subLogCancel));
            unsubscribeNearby();
        }
        debugMsg = "onStop - mAppState " + appState + "";
        // A code still on screen is ended with the server through sendEndTransaction. A pending
        // Nearby subscribe falls back to the idle Nearby state, which is set directly, without
        // updating the display.
        switch (appState) {
            case APP_STATE_SHOW_BAR_CODE:
                sendEndTransaction();
                break;
            case APP_STATE_NEARBY_SUBSCRIBE:
                appState = APP_STATE_NEARBY_IDLE;
                break;

            case APP_STATE_SHOW_TEMP_CODE:
                sendEndTransaction();
                break;
        }
        // The current uptime is stored as the last active time, unless skipUptimeRecord was set
        // after the last resume.
        if (!skipUptimeRecord)
            Shared.setLastActiveTime(SystemClock.uptimeMillis());

    }

    /**
     * Must run after appState is set, because the state picks the view. A temporary code shows as
     * text. The expired and cancel states set the text but hide both views. A barcode state draws
     * an 800 by 600 PDF417 bitmap. Any other state hides both views.
     */
    private void updateIssuedCodeView(String barcodeString) {
        String msg = "resetTempIssuedCode - updating issuedCodeText to [" + barcodeString + "]";

        TextView issuedCodeText = (TextView) findViewById(R.id.locSelissuedCodeText);
        ImageView barCodeView = (ImageView) findViewById(R.id.locSelBarcodeImageView);

        if (appState == APP_STATE_SHOW_TEMP_CODE) {
            issuedCodeText.setText(barcodeString);
            issuedCodeText.setVisibility(View.VISIBLE);
            barCodeView.setVisibility(View.GONE);
        } else if (appState == APP_STATE_EXPIRED || appState == APP_STATE_CANCELLING
                || appState == APP_STATE_CANCELLED) {
            issuedCodeText.setText(barcodeString);
            issuedCodeText.setVisibility(View.GONE);
            barCodeView.setVisibility(View.GONE);
        } else if (appState == APP_STATE_SHOW_BAR_CODE) {
            Bitmap barCodeBitmap = null;
            try {
                barCodeBitmap = Shared.createBarcodeBitmap(barcodeString, BarcodeFormat.PDF_417, 800, 600);
                barCodeView.setImageBitmap(barCodeBitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // If the encoder throws or returns null, the state is downgraded to the temporary-code
            // state and the same string is shown as text, so the user still gets the code.
            if (barCodeBitmap == null) {
                // fall back to showing the code as text
                appState = APP_STATE_SHOW_TEMP_CODE;
                issuedCodeText.setText(barcodeString);
                issuedCodeText.setVisibility(View.VISIBLE);
                barCodeView.setVisibility(View.GONE);

            } else {
                barCodeView.setVisibility(View.VISIBLE);
                issuedCodeText.setVisibility(View.GONE);
            }
        } else {
            barCodeView.setVisibility(View.GONE);
            issuedCodeText.setVisibility(View.GONE);
        }
        issuedCodeText.invalidate();
        barCodeView.invalidate();
    }

    public void startCardSwipe(boolean isRetry) {
        String msg = "DoCardSwipeAction - fromRetry " + isRetry;

        // The code and validity time are cleared before the new request, so fields missing from
        // the reply leave them empty. The display check in processCardSwipeResponse then skips the
        // countdown.
        retryAttempt = 0;
        issuedCode = "";
        validityTime = "";
        // A retry counts the attempt and shows the retry message. A fresh request resets the count
        // and shows the sending message. Both put the ring at 50 with the pending symbol.
        if (isRetry) {
            ++responseRetries;
            updateAppState("DoCardSwipeAction", APP_STATE_RETRY_REQUEST);
        } else  {
            responseRetries = 0;
            updateAppState("DoCardSwipeAction", APP_STATE_SEND_REQUEST);
        }

            String selectedLocation = Shared.getSelectedLocation();
            msg = "Selected Location: " + selectedLocation;

            // 1 = no BLE, 2 = BLE supported but off, 3 = BLE enabled
            String bleSupportParam = "1";
            if (Shared.isBleSupported()) {
                if (Shared.isBluetoothEnabled())
                    bleSupportParam = "3";
                else
                    bleSupportParam = "2";
            }

            // GET request to the shared fetch endpoint. The same path with a different "action"
            // value is used for posting logs and for ending the transaction.
            GoldAppRequest request = new GoldAppRequest(this,
                    "/common/goldapp/goldapp_fetch.php",
                    Verb.GET,
                    true);

            request.addParameter("action", "swipe");
            request.addParameter("location", selectedLocation);
            request.addParameter("blesupport", bleSupportParam);
            if (!TextUtils.isEmpty(swipeToken))
                request.addParameter("token", swipeToken);

            // The location comes from the base class's provider. Here it is the last known fix,
            // which may be null; no new fix is requested.
            Location location = locationProvider.getLastKnownLocation();

            // If attachLocation throws a NullPointerException, for example with no known location,
            // the exception is swallowed and the request is still sent.
            try {
                attachLocation(request, location);
            } catch (NullPointerException npe) {
                //Do Nothing
            }

            request.addParameter("trandate", MobileUtils.currentTimestamp());

            // LocSelectedResponseListener receives the reply for this swipe.
            request.send(new LocSelectedResponseListener(this));
    }

    void setStatusMessage(String newValue) {
        // A null message is stored as an empty string, so the runnable never shows null. The
        // update is posted to the UI thread, so callers on any thread can use it.
        if (newValue != null)
            statusMessage = newValue;
        else
            statusMessage = "";

        String msg = "resetStatusMessage - statusMessage set to [" + statusMessage + "]";


        runOnUiThread(new LocSelectedStatusRunnable(this));
    }



    void updateProgressDefault(String debugMsg, int percentage) {
        // Both rings of the circle get the same default color. Error paths call
        // updateProgressSingleColor directly with a red color instead.
        updateProgressSingleColor(debugMsg, percentage, 0xff3cb64a);
    }




    void updateProgressSingleColor(String debugMsg, int percentage, int newColor) {
        updateProgressView(debugMsg, percentage, newColor, newColor);
    }

    void updateProgressView(String debugMsg, int percentage, int newInnerColor, int newOuterColor) {
        String msg = "updateProgressView - " + debugMsg + " - " + "percentage " + percentage
                + " newInnerColor " + newInnerColor + " newOuterColor " + newOuterColor;
        // Percent and colors are applied together and the view is redrawn. Before onCreate has
        // created the view, the call does nothing.
        if (progressView != null) {
            progressView.setProgressPercent(percentage);
            progressView.setCircleColors(newInnerColor, newOuterColor);
            progressView.invalidate();
        } else  {
            msg = "updateProgressView - " + debugMsg + " - ERROR setting percentage to " + percentage + "progressView is null";
        }

    }

    void updateAppState(String debugMsg, int newAppState) {
        String msg = "updateAppState - from " + debugMsg + "- setting mAppState to " + newAppState;

        // The state is stored before the switch because updateIssuedCodeView reads appState to
        // pick its views. For example, moving to the cancelled state first hides the code, then
        // shows the cancelled text as status.
        appState = newAppState;
        String defaultProgressUpdateCallerMsg = "updateAppState - ";

        switch (appState) {
            // The processing state changes no views. Its callers, the two response processors, set
            // the symbol and the ring themselves right after this call.
            case APP_STATE_PROCESSING:
                break;


            case APP_STATE_SEND_REQUEST:
                defaultProgressUpdateCallerMsg += "APP_STATE_SEND_REQUEST";
                setStatusMessage(getResources().getString(R.string.statusSendingRequest));
                setStatusIcon(pendingIconCode);
                updateProgressDefault(defaultProgressUpdateCallerMsg, 50);
                break;

            case APP_STATE_RETRY_REQUEST:
                defaultProgressUpdateCallerMsg += "APP_STATE_RETRY_REQUEST";
                setStatusMessage(getResources().getString(R.string.cardSwipeGenericErrorRetry));
                setStatusIcon(pendingIconCode);
                updateProgressDefault(defaultProgressUpdateCallerMsg, 50);
                break;

            case APP_STATE_NEARBY_SUBSCRIBE:
                defaultProgressUpdateCallerMsg += "APP_STATE_NEARBY_SUBSCRIBE";
                setStatusMessage(getResources().getString(R.string.statusNearbySubscribe));
                setStatusIcon(pendingIconCode);
                updateProgressDefault(defaultProgressUpdateCallerMsg, 100);
                break;

            case APP_STATE_NEARBY_ERROR:
                defaultProgressUpdateCallerMsg += "APP_STATE_NEARBY_ERROR";
                setStatusMessage(getResources().getString(R.string.statusNearbyError));
                setStatusIcon(errorIconCode);
                updateProgressSingleColor(defaultProgressUpdateCallerMsg, 100, 0xffc71616);
                break;

            case APP_STATE_NEARBY_ERROR_BLE:
                defaultProgressUpdateCallerMsg += "APP_STATE_NEARBY_ERROR_BLE";
                setStatusMessage(getResources().getString(R.string.statusNearbyBleFatal));
                setStatusIcon(errorIconCode);
                updateProgressSingleColor(defaultProgressUpdateCallerMsg, 100, 0xffc71616);
                break;

            case APP_STATE_NEARBY_ERROR_OPT_IN:
                defaultProgressUpdateCallerMsg += "APP_STATE_NEARBY_ERROR_OPT_IN";
                setStatusMessage(getResources().getString(R.string.statusNearbyOptInFatal));
                setStatusIcon(errorIconCode);
                updateProgressSingleColor(defaultProgressUpdateCallerMsg, 100, 0xffc71616);
                break;

            case APP_STATE_NEARBY_IDLE:
                defaultProgressUpdateCallerMsg += "APP_STATE_NEARBY_IDLE";
                setStatusMessage(getResources().getString(R.string.statusNearbyIdle));
                setGoButtonText(null);
                updateProgressDefault(defaultProgressUpdateCallerMsg, 100);
                break;

            case APP_STATE_NEARBY_STARTUP:
                defaultProgressUpdateCallerMsg += "APP_STATE_NEARBY_STARTUP";
                setStatusMessage(getResources().getString(R.string.statusNearbyStartup));
                setStatusIcon(pendingIconCode);
                updateProgressDefault(defaultProgressUpdateCallerMsg, 0);
                break;

            // For the expired state, updateIssuedCodeView hides both code views, and the expired
            // text appears only as the status message with the error symbol.
            case APP_STATE_EXPIRED:
                defaultProgressUpdateCallerMsg += "APP_STATE_EXPIRED";
                String cancelledMsg = getResources().getString(R.string.statusExpired);
                setStatusMessage(cancelledMsg);
                updateIssuedCodeView(cancelledMsg);
                setStatusIcon(errorIconCode);
                break;

            // The idle state restores the default go text, clears the code views and empties the
            // ring.
            case APP_STATE_IDLE:
                defaultProgressUpdateCallerMsg += "APP_STATE_IDLE";
                setStatusMessage(getResources().getString(R.string.statusPressGo));
                setGoButtonText(null);
                updateIssuedCodeView("");
                updateProgressDefault(defaultProgressUpdateCallerMsg, 0);
                break;

            case APP_STATE_CANCELLING:
                defaultProgressUpdateCallerMsg += "APP_STATE_CANCELLING";
                String cancellingMsg = getResources().getString(R.string.statusCancelling);
                setStatusMessage(cancellingMsg);
                updateIssuedCodeView(cancellingMsg);
                break;

            case APP_STATE_CANCELLED:
                defaultProgressUpdateCallerMsg += "APP_STATE_CANCELLED";
                String cancelledMessage = getResources().getString(R.string.statusCancelled);
                setStatusMessage(cancelledMessage);
                updateIssuedCodeView(cancelledMessage);
                break;

            // The two code-showing states only reveal the patron photo, which loadPatronPhoto
            // leaves hidden. The code itself is drawn later by processCardSwipeResponse.
            case APP_STATE_SHOW_TEMP_CODE:
                findViewById(R.id.locPatronImageView).setVisibility(View.VISIBLE);
                break;

            case APP_STATE_SHOW_BAR_CODE:
                findViewById(R.id.locPatronImageView).setVisibility(View.VISIBLE);
                break;
            // An unknown value is still stored in appState, but no views change.
            default:
                msg = "updateAppState - no handler for mAppState " + appState;

        }
    }

    void runWithBleCheck(final boolean checkBle, final int delay) {
        // checkBle is false when called back from onResult, so the support and enabled checks run
        // only once. An unsupported device logs the failure to the server and posts
        // BluetoothUnsupportedTask; a disabled adapter opens the enable dialog and waits for
        // onResult.
        if (checkBle) {
            if (!Shared.isBleSupported()) {
                postLog("Acme_Mobile_ID", ",", getResources().getString(R.string.subLogBleFail));
                runOnUiThread(new BluetoothUnsupportedTask(this));
                return;
            }
            if (!Shared.isBluetoothEnabled()) {
                // ask the user to turn Bluetooth on; the answer comes back through onResult
                new BleEnableDialogFragment().show(getSupportFragmentManager(), "Alert Dialog Fragment");
                return;
            }
        }
        // Both paths end here, which posts ScheduleSubscribeTask with the given delay.
        runOnUiThread(new ScheduleSubscribeTask(this, delay));
    }

    @Override
    public void onResult(int resultCode) {
        String debugMsg = "sendBleDialogResponse - resultCode " + resultCode;
        int timerDelay = 250;
        // Only result 1 counts as agreement. It asks for the three Bluetooth permissions on
        // Android 12 and later with request code 1, attempts the enable, and lengthens the delay
        // from 250 to 3000 before subscribing. Any other result schedules the subscribe after 250
        // without enabling.
        if (resultCode == 1) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{"android.permission.BLUETOOTH_CONNECT",
                                    "android.permission.BLUETOOTH_SCAN",
                                    "android.permission.BLUETOOTH_ADVERTISE"},
                            1);
                }
            }
            // From Android 12 on enable() needs the connect permission; while it is being asked
            // for, onPermissionsGranted turns Bluetooth on.
            boolean enabledBluetooth = MobileUtils.maySwitchBluetooth(this) && bluetoothAdapter.enable();
            timerDelay = 3000;
            debugMsg = "onActivityResult - enabledBluetooth " + enabledBluetooth;
        }
        runWithBleCheck(false, timerDelay);
    }

    /**
     * The connect permission asked for in onResult: the Bluetooth the user agreed to turn on.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List list) {
        // Only the connect permission in the granted list triggers the enable. The request code is
        // not checked, so any grant that includes it turns Bluetooth on.
        if (list.contains("android.permission.BLUETOOTH_CONNECT")) {
            bluetoothAdapter.enable();
        }
    }

    private void setGoButtonText(String newValue) {
        // null restores the default go text. An empty string blanks the button, which is how the
        // code-display and no-result paths hide it.
        if (newValue == null)
            newValue = getString(R.string.go_button_text);

        String msg = "resetGoButtonText - GoButtonText set to [" + newValue + "]";

        TextView goTextView = (TextView) findViewById(R.id.go_button_text);

        goTextView.setText(newValue);
        goTextView.invalidate();

    }

    void startNearbySubscription() {
        // The listener is reused across subscriptions. An active one is unsubscribed first, so the
        // client never holds two subscriptions for the same listener.
        if (nearbyListener == null)
            nearbyListener = new NearbyMessageListener(this);
        if (nearbySubscribed)
            unsubscribeNearby();
        subscribeNearby();
    }





    final void unsubscribeNearby() {
        if (nearbyListener == null)
            return;

        // The flag is cleared before the client call, so onStop will not try a second unsubscribe.
        nearbySubscribed = false;
        Nearby.getMessagesClient(this).unsubscribe(nearbyListener);
    }


    void loadPatronPhoto() {
        String debugMsg;
        Bitmap patronBMP;
        String baseFolder = getFilesDir().getAbsolutePath();

        File mediaFile = new File(baseFolder, PATRON_PHOTO_FILE);
        if (mediaFile.exists() == true) {
            InputStream inputStream = null;
            // Stays 1 if reading the bounds fails, so the second pass then decodes at full size.
            int l_sampleSize = 1;
            int targetH = 600;
            int targetW = 600;
            // first pass reads only the image bounds to pick a sample size
            try {
                inputStream = getBaseContext().openFileInput(PATRON_PHOTO_FILE);
                BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
                bmpOptions.inJustDecodeBounds = true;
                // With inJustDecodeBounds the call returns no bitmap; it only fills outWidth and
                // outHeight, which calculateInSampleSize compares with the 600 by 600 target.
                BitmapFactory.decodeStream(inputStream, null, bmpOptions);
                int photoW = bmpOptions.outWidth;
                int photoH = bmpOptions.outHeight;
                debugMsg = "imageHeight " + photoH + " imageWidth " + photoW;
                l_sampleSize = MobileUtils.calculateInSampleSize(bmpOptions, targetW, targetH);
                debugMsg = "sampleSize " + l_sampleSize;
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ioSubEx) {
                }
            }
            boolean photoSet = false;
            try {
                int inSampleSize = 1;
                // The stream is opened again because the bounds pass consumed the first one. For
                // example, if the sample size comes back as 4, this decode yields a bitmap a
                // quarter of the original width and height.
                inputStream = getBaseContext().openFileInput(PATRON_PHOTO_FILE);
                BitmapFactory.Options bmpOptions = new BitmapFactory.Options();
                // RGB_565 uses 2 bytes per pixel instead of 4, halving the memory of the decoded
                // photo.
                bmpOptions.inPreferredConfig = Bitmap.Config.RGB_565;
                if (l_sampleSize != inSampleSize)
                    bmpOptions.inSampleSize = l_sampleSize;
                patronBMP = BitmapFactory.decodeStream(inputStream, null, bmpOptions);
                if (patronBMP != null) {
                    CircleImageView patronIV = (CircleImageView) findViewById(R.id.locPatronImageView);
                    patronIV.setImageBitmap(patronBMP);
                    photoSet = true;
                    // The photo is set but hidden. updateAppState reveals it only when a code or
                    // barcode is shown.
                    patronIV.setVisibility(View.GONE);
                }
            } catch (IOException e) {
            } finally {
                try {
                    if (inputStream != null)
                        inputStream.close();
                } catch (IOException ioEx) {
                }
            }
            // A failed decode clears the stored photo last-modified value and blanks the image
            // view, so no stale picture stays on screen.
            if (photoSet == false) {
                getSessionManager().resetValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED);
                ImageView patronIV = (ImageView) findViewById(R.id.locPatronImageView);
                patronIV.setImageResource(android.R.color.transparent);
            }
        } //end if mediaFile.exists()
        photoLoadPending = false;
    }

    void sendConnectionLog() {
        try {
            Shared mapp = (Shared) getApplication();
            // The body is the accumulated Shared log text, placed after two blank lines.
            String logString = Shared.logLines.toString();
            Intent Email = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type lets the chooser offer mail apps. If no app can take the
            // intent, SendEmailFailedRunnable is posted to tell the user.
            Email.setType("message/rfc822");
            String[] destEmail = {getResources().getString(R.string.support_email)};
            Email.putExtra(Intent.EXTRA_EMAIL, destEmail);
            Email.putExtra(Intent.EXTRA_SUBJECT, "Acme Mobile ID connection log");
            Email.putExtra(Intent.EXTRA_TEXT, "\n\n" + logString);
            startActivity(Intent.createChooser(Email, getResources().getString(R.string.send_email_intent)));
        } catch (ActivityNotFoundException ex) {
            runOnUiThread(new SendEmailFailedRunnable(this));
        }
    }

    void subscribeNearby() {

        // Without a listener there is nothing to subscribe, so the failure is logged to the server
        // and shown as the fatal BLE state.
        if (nearbyListener == null) {
            postLog("Acme_Mobile_ID", ",", getResources().getString(R.string.subLogBleFail));
            updateAppState("subscribe", APP_STATE_NEARBY_ERROR_BLE);
        } else {
            // The startup state empties the ring and shows the pending symbol until
            // SubscribeSuccessListener or SubscribeFailureListener reports back.
            updateAppState("subscribe", APP_STATE_NEARBY_STARTUP);
            SubscribeOptions options =
                    new SubscribeOptions.Builder()
                            .setStrategy(Strategy.BLE_ONLY)
                            .setCallback(new NearbySubscribeCallback(this))
                            .build();
            Nearby.getMessagesClient(this).subscribe(nearbyListener, options)
                    .addOnSuccessListener(new SubscribeSuccessListener(this))
                    .addOnFailureListener(new SubscribeFailureListener(this));
        }
    }

    public void handleFoundMessage(Message message) {

        String selectedLocation = Shared.getSelectedLocation();
        String msg;

        // The bytes are decoded with the platform default charset.
        foundMessage = new String(message.getContent());
        msg = "handleMessage - onFound - Found message [" + foundMessage + "]";


        // message format: location:token[,location:token...]
        String delimiter = ",";
        String pairDelimiter = ":";
        // split drops trailing empty strings, so the array is empty only when the content is
        // nothing but commas, as in ",,". An empty payload gives one empty element, which fails
        // the pair check below.
        String[] matchArray = foundMessage.split(delimiter);
        if (matchArray.length <= 0) {
            msg = "handleMessage - onFound - Not Enough Elements: [" + foundMessage + "]";
        } else {
            int outerLoopIndex = 0;

            for (String element : matchArray) {
                msg = "handleMessage - matchArray[" + outerLoopIndex + "] is [" + element + "]";
                ++outerLoopIndex;
                String[] tokenArray;
                // Splitting on every colon means extra colons cut the token short. For example,
                // "L2:a:b" yields the token "a".
                tokenArray = element.split(pairDelimiter);

                msg = "handleMessage - tokenArray.length is " + tokenArray.length;
                int innerLoopIndex = 0;

                for (String innerElem : tokenArray) {
                    msg = "handleMessage - tokenArray[" + innerLoopIndex + "] is [" + innerElem + "]";
                    ++innerLoopIndex;
                }

                // For each pair whose location equals the selected one, the token is stored,
                // success is logged, the subscription is released and StatusUpdateTask is posted.
                // For example, "L1:abc,L2:def" with location L2 skips L1 and keeps "def". The loop
                // keeps going after a match, so a later matching pair overwrites the token.
                if (tokenArray.length > 1) {
                    if (selectedLocation.equals(tokenArray[0]) == true) {
                        swipeToken = tokenArray[1];
                        msg = "handleMessage - onFound - Location Matches: " + element;
                        postLog("Acme_Mobile_ID", ",", getResources().getString(R.string.subLogSuccess));

                        unsubscribeNearby();

                        runOnUiThread(new StatusUpdateTask(this));
                    } else {
                        msg = "handleMessage - onFound - targetLocation " + selectedLocation + " DOES NOT MATCH: " + tokenArray[0];
                    }

                } else {
                    msg = "handleMessage - onFound - Not Enough Elements: " + element;
                }
            }
        }
    }

    public void postLog(String module, String delimiter, String logData) {

        String msg = "postLogData - module [" + module + "] delimiter [" + delimiter + "] logData [" + logData + "]";


        String selectedLocation = Shared.getSelectedLocation();

        msg = "postLogData - Location: " + selectedLocation;


        // POST request to the same endpoint as the swipe. The log text travels as the "logs"
        // parameter alongside module, delimiter, location and timestamp.
        GoldAppRequest request = new GoldAppRequest(this,
                "/common/goldapp/goldapp_fetch.php",
                Verb.POST,
                true);


        request.addParameter("action", "postLogs");
        request.addParameter("location", selectedLocation);
        request.addParameter("module", module);
        request.addParameter("delimiter", delimiter);

        // UTF-8 bytes are Base64-encoded with the DEFAULT flag, which inserts line breaks in long
        // output and ends with a newline.
        String encodedLogData = Base64.encodeToString(logData.getBytes(Charset.forName("UTF-8")), Base64.DEFAULT);
        request.addParameter("logs", encodedLogData);
        // Unlike startCardSwipe, this uses Shared's stored last location rather than the base
        // class's provider. A failure in attachLocation still lets the log be sent.
        Location location = Shared.getLastLocation();

        try {
            attachLocation(request, location);
        } catch (NullPointerException npe) {
            //Do Nothing
        }

        request.addParameter("trandate", MobileUtils.currentTimestamp());

        // LocSelectedResponseHandler receives the reply to the log post.
        request.send(new LocSelectedResponseHandler(this));


    }

    /**
     * The state goes to CANCELLING before the request is built, so the code view is hidden and the
     * cancelling text shown while the request is pending. The validity timer is stopped first, so
     * its end cannot mark the ended code expired.
     */
    public void sendEndTransaction() {
        String debugMsg = "DoEndTransaction";
        if (validityTimerTask != null)
            validityTimerTask.cancel(false);
        updateAppState(debugMsg, APP_STATE_CANCELLING);
        String selectedLocation = Shared.getSelectedLocation();

        String msg = "Selected Location: " + selectedLocation;

        // The request carries only the action, location, position and timestamp; no code or token
        // is sent. LocSelectedCommCallback receives the reply.
        GoldAppRequest request = new GoldAppRequest(this,
                "/common/goldapp/goldapp_fetch.php",
                Verb.GET,
                true);

        request.addParameter("action", "endtran");
        request.addParameter("location", selectedLocation);

        Location location = Shared.getLastLocation();
        try {
            attachLocation(request, location);
        } catch (NullPointerException npe) {
            //Do Nothing
        }

        request.addParameter("trandate", MobileUtils.currentTimestamp());

        request.send(new LocSelectedCommCallback(this));
    }

    void processCardSwipeResponse(JSONObject jsonObj)
    {
        String msg = "processCardSwipeResponse " + jsonObj.toString();


        @SuppressWarnings("unchecked") Iterator<String> responseKeys = jsonObj.keys();

        while (responseKeys.hasNext())
        {
            String key = responseKeys.next();
            msg = "key [" + key + "]";
            if (jsonObj.has(key))
            {
                try
                {
                    msg = "Value [" + jsonObj.getString(key) + "]";
                }
                catch (Exception e) {}
            }
        }

        try
        {
            // A missing Message key leaves the previous status text in place. Because
            // statusMessage is written directly here, the displayed text is not updated by this
            // method.
            statusMessage = jsonObj.getString("Message");
            msg = "processCardSwipeResponse - Message: " + statusMessage;
        }
        catch (Exception e) {}

        // -1 = no result, 0 = failure, 1 = success
        int responseCode = -1;
        try
        {
            // The mere presence of an Error key, even an empty one, marks the result as a failure.
            // A non-empty value replaces the status text.
            String error = jsonObj.getString("Error");
            msg = "processCardSwipeResponse - Error: " + error;
            if (!error.equals(""))
                statusMessage = error;

            responseCode = 0;

        }
        catch (Exception e)
        {
        }
        try
        {
            // ResponseCode overrides the Error-based result: "00" gives success and anything else
            // gives failure. For example, Error "x" with ResponseCode "00" yields success, but the
            // status text is "x".
            String responseCodeString = jsonObj.getString("ResponseCode");
            if(responseCodeString.equals("00"))
                responseCode = 1;
            else
                responseCode = 0;
            msg = "processCardSwipeResponse - ResponseCode: " + responseCodeString;


        }
        catch (Exception e)
        {
        }
        try
        {
            validityTime = jsonObj.getString("ValidityTime");
            msg = "processCardSwipeResponse - ValidityTime: " + validityTime;

        }
        catch (Exception e)
        {
        }

        /*************************Show Temporary Code****************************************/
        try
        {
            String responseCodeType = "ShowTempCode";
            String responseCodeString = jsonObj.getString(responseCodeType);
            msg = "processCardSwipeResponse - ShowTempCode: " + responseCodeString;
            // "1" moves to the temporary-code state. "0" and any other value leave the state
            // unchanged.
            if(responseCodeString.equals("1")){
                updateAppState("processCardSwipeResponse", APP_STATE_SHOW_TEMP_CODE);
            }
            else if (responseCodeString.equals("0")){
                //Do nothing
            }
            else {
                msg = "processCardSwipeResponse - INVALID ShowTempCode: " + responseCodeString;
            }
        }
        catch (Exception e)
        {
        }

        /*************************Show Bar Code****************************************/
        try
        {
            String responseCodeType = "ShowBarCode";
            String responseCodeString = jsonObj.getString(responseCodeType);
            msg = "processCardSwipeResponse - ShowBarCode: " + responseCodeString;
            // Checked after ShowTempCode, so when both flags are "1" the barcode state wins.
            if(responseCodeString.equals("1"))
                updateAppState("processCardSwipeResponse", APP_STATE_SHOW_BAR_CODE);
            else if (responseCodeString.equals("0")){
                //Do absolutely nothing.
            }
            else {
                msg = "INVALID ShowBarCode: " + responseCodeString;
            }
        }
        catch (Exception e)
        {
        }





        try
        {
            String issuedCodeType = "IssuedCode";
            issuedCode = jsonObj.getString(issuedCodeType);

            msg = "processCardSwipeResponse - IssuedCode: " + statusMessage;
        }
        catch (Exception e) {}
        try
        {
            String issuedDateType = "IssueDate";
            issueDate = jsonObj.getString(issuedDateType);
            msg = "processCardSwipeResponse - IssueDate: " + issuedCode;
        }
        catch (Exception e){}
        // Both code states need a non-empty code and validity time. Without them the state stays
        // as it is, with the patron photo visible and no code, and onStop will still send the end
        // transaction.
        if(appState == APP_STATE_SHOW_TEMP_CODE || appState == APP_STATE_SHOW_BAR_CODE)
        {
            if(issuedCode.equals("") || validityTime.equals("")) {
                // nothing to display without a code and its validity time
            }
            else{
                updateIssuedCodeView(issuedCode);
                setGoButtonText("");
                // The go text is blanked while the countdown runs. A non-numeric ValidityTime
                // makes Integer.valueOf throw NumberFormatException, which this method does not
                // catch.
                validityTimerTask = new LocationCountdownTask(this);
                validityTimerTask.execute(Integer.valueOf(validityTime));
            }
        }
        else {
            // A reply that shows no code ends in the processing state. Success sets the success
            // flag, symbol and a full default ring; failure sets the error symbol and the red
            // ring. With neither Error nor ResponseCode (result -1), the go text is blanked and
            // the ring drawn in a third color.
            updateAppState("processCardSwipeResponse", APP_STATE_PROCESSING);
            if (responseCode == 1) {
                cardSwipeSucceeded = true;
                setStatusIcon(successIconCode);
                updateProgressDefault("processCardSwipeResponse", 100);
            }
            else if (responseCode == 0) {
                setStatusIcon(errorIconCode);
                updateProgressSingleColor("processCardSwipeResponse", 100, 0xffc71616);
            }
            else {
                setGoButtonText("");
                updateProgressSingleColor("processCardSwipeResponse", 100, 0xffffffff);
            }
        }
    }
    void processEndTranResponse(JSONObject jsonObj) {
        String msg = "processEndTranResponse " + jsonObj.toString();


        @SuppressWarnings("unchecked") Iterator<String> responseKeys = jsonObj.keys();

        while (responseKeys.hasNext()) {
            String key = responseKeys.next();
            msg = "key [" + key + "]";
            if (jsonObj.has(key)) {
                try {
                    msg = "Value [" + jsonObj.getString(key) + "]";
                } catch (Exception e) {
                }
            }
        }

        // Message and Error are read as in processCardSwipeResponse and only change the stored
        // status text.
        try {
            statusMessage = jsonObj.getString("Message");

            msg = "processEndTranResponse - Message: " + statusMessage;
        } catch (Exception e) {
        }
        try {

            String error = jsonObj.getString("Error");
            msg = "processEndTranResponse - Error: " + error;
            if (!error.equals(""))
                statusMessage = error;


        } catch (Exception e) {

        }
        try {

            // The response code is read, but no branch depends on it.
            String responseCodeString = jsonObj.getString("ResponseCode");
            boolean successfulCancel = responseCodeString.equals("00");
            msg = "processEndTranResponse - ResponseCode: " + responseCodeString;
        } catch (Exception e) {

        }
        // Every end-transaction reply finishes the same way: processing state, success symbol and
        // a full default ring.
        updateAppState("processEndTranResponse", APP_STATE_PROCESSING);
        setStatusIcon(successIconCode);
        updateProgressDefault("processCardSwipeResponse", 100);
    }

    // shows a single Unicode symbol as the go button text
    final void setStatusIcon(int newIcon) {
        // Character.toChars turns the code point into one or two chars. All three symbols used
        // here fit in a single char.
        setGoButtonText(new String(Character.toChars(newIcon)));
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        // The layout must contain every view this activity looks up by id, including the
        // placeholder that onCreate replaces.
        return R.layout.locationselected_activity;
    }

    @Override
    protected void onLocationAvailable() {
        // Each new fix is handed to the base class's refreshLocation.
        refreshLocation();
    }

    @Override
    protected void applyGoBackground() {
        View goLayout = findViewById(R.id.locGoLayout);
        // The session manager is cast to SettingsKeys to read the stored background drawable,
        // which is applied to the layout behind the go circle.
        SettingsKeys settingsStore = (SettingsKeys) getSessionManager();
        Drawable backgroundDrawable = settingsStore.getBackgroundDrawable();
        goLayout.setBackground(backgroundDrawable);
    }


}
