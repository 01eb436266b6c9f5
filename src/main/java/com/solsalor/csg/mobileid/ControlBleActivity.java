/*
 * Runs one unlock at a time. startCardSwipeAction clears the previous run and scans,
 * matchSerialFromScan checks advertisements for the lock, bindBleService connects, and
 * GattUpdateReceiver feeds in the lock's events. Server requests are built by newRequest, and
 * their replies are written back to the lock by processEngageChallengeResponse and
 * processCardSwipeResponse. Every step change goes through setTransferState, which replaces the
 * single pending BleTimeoutTask and updates the ring; steps at zero or below are ends, which
 * updateAppState turns into a final screen that endSession logs. transferState and cancelled are
 * volatile because scan, GATT and server callbacks set them off the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.scribejava.core.model.Verb;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

import java.util.List;

import org.json.JSONObject;

/**
 * The Bluetooth LE lock screen: a tap on the ring scans for the selected location's lock by its
 * serial, connects through BluetoothLeService, passes the lock's challenge and answers through the
 * server ("bleLockResponse" requests), writes the server's open payload to the lock and reports
 * the lock's reply. transferState is the BLE step (BleTimeoutTask handles the timeout of each
 * step, GattUpdateReceiver the lock's events); appState is what the screen shows.
 *
 * Server replies to the engage and swipe requests are JSON objects with "ResponseCode" ("00" =
 * success), "Message", "Error", and as needed "TxData"/"TxLength" (hex packet and packet header to
 * write to the lock, named like the lock packets the phone relays), "ServerTime" (hex value for the
 * lock's clock), "NextCommand", "RxData" (hex data for the lock's Wi-Fi request) and
 * "DownloadTranID".
 */
public class ControlBleActivity extends LocationManagerActivity implements StatusCallback {
    /**
     * Every server request from this screen goes to this path under the server URL, with the
     * action named in its parameters.
     */
    private static final String FETCH_PATH = "/common/goldapp/goldapp_fetch.php";

    /**
     * App states 0 to 2 and 12 keep a run going; every other value is a final screen that ends the
     * run through endSession.
     */
    static final int APP_STATE_IDLE = 0;
    static final int APP_STATE_IN_PROGRESS = 1;
    static final int APP_STATE_BLE_RESTART = 2;
    static final int APP_STATE_BLE_SUCCESS = 10;
    static final int APP_STATE_BLE_FAILURE = 11;
    static final int APP_STATE_CANCELLING = 12;
    static final int APP_STATE_BLE_CANCELLED = 13;
    static final int APP_STATE_SERVER_INCOMPATIBLE = 14;
    static final int APP_STATE_DISPLAY_RESPONSE = 15;
    static final int APP_STATE_SERVER_TIMEOUT = 16;

    /**
     * Ring colours; updateProgressView always gets the same one for the inner and the outer
     * colour.
     */
    private static final int COLOR_DEFAULT = 0xff3cb64a;
    private static final int COLOR_ERROR = 0xffc71616;
    private static final int COLOR_NEUTRAL = 0xffffffff;

    // Unicode code points shown on the go button as status symbols
    private static final int SUCCESS_ICON_CODE = 0x2714;
    private static final int ERROR_ICON_CODE = 0x2573;
    private static final int PENDING_ICON_CODE = 0x2026;

    /** Reconnects from the connect step since the last scan; more than 2 go back to scanning. */
    static int restartCount = 0;

    int appState = APP_STATE_IDLE;
    /**
     * 0 is idle, positive values are steps in progress, and zero and below are ends, as
     * showTransferState reads them.
     */
    volatile int transferState = 0;
    /**
     * Set by a user cancel and by onDestroy; while it is set, showTransferState turns any end
     * except -5 into the cancelled screen.
     */
    volatile boolean cancelled = false;
    boolean connectRequested = false;

    BluetoothLeService bleService;
    BleDataTransfer bleSession;

    /** Address of the lock found by the scan. */
    String pendingSerial;
    /** The lock's security level from its advertisement; 3 and above send raw payloads. */
    int securityLevel = 0;

    /**
     * Values from the last engage reply, all reset to "" at each start; engageDownloadTranId keeps
     * its last non-empty value across replies.
     */
    String engageDownloadTranId = "";
    String engageNextCommand = "";
    String engageRxData = "";
    String engageServerTime = "";

    String statusMessage = "";
    String goButtonText = "";
    ProgressDialog progressDialog;
    ProgressCircleView progressView;
    Window window;

    /**
     * Main-looper handler holding at most one pending timeoutTask, since armTimeout always removes
     * it before posting.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final BleTimeoutTask timeoutTask = new BleTimeoutTask(this);
    private ControlBleScanCallback scanCallback;
    private ControlBleServiceConnection serviceConnection;
    private GattUpdateReceiver gattUpdateReceiver;

    /** The last open payload written to the lock, kept for a resend. */
    private byte[] openPayload;
    /**
     * The header sent with openPayload; null when the server gave no TxLength, which makes
     * writeToLock build one.
     */
    private byte[] openHeader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();

        // replace the placeholder view with the circular progress view at the same position
        View progView = findViewById(R.id.bleGoView);
        ViewGroup parentView = (ViewGroup) progView.getParent();
        // The index is taken before removal, so the new view goes into the same slot and sibling
        // order stays the same.
        int progViewIndex = parentView.indexOfChild(progView);
        parentView.removeView(progView);

        progressView = new ProgressCircleView(this);
        progressView.setProgressPercent(0);
        progressView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        progressView.setBackgroundColor(Color.TRANSPARENT);
        parentView.addView(progressView, progViewIndex);
        progressView.setOnTouchListener(new ProgressViewTouchListener(this));

        TextView locationText = findViewById(R.id.bleLocationText);
        locationText.setText(Shared.getSelectedLocationDisplayName());
        // Starts idle: the press-go text, the default go text and an empty ring.
        updateAppState("onCreate", APP_STATE_IDLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBackground();
    }

    @Override
    protected void onDestroy() {
        // Removed first, so the timeout cannot fire into a destroyed activity.
        timeoutHandler.removeCallbacks(timeoutTask);
        // A run still under way is marked cancelled before the link is dropped.
        if (transferState != 0) {
            cancelled = true;
            disconnectBle();
        }
        if (gattUpdateReceiver != null) {
            // Receiver and service are released only if bindBleService set them up.
            unregisterReceiver(gattUpdateReceiver);
            gattUpdateReceiver = null;
        }
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        String sourceString = Shared.getSelectedLocationSource();
        Intent serviceIntent;
        // "LIST" in any case goes back to the location list, and any other source to the card
        // screen; super is not called, so this activity stays in its task.
        if (sourceString.equalsIgnoreCase("LIST"))
            serviceIntent = new Intent(this, LocationListActivity.class);
        else
            serviceIntent = new Intent(this, CardActivity.class);
        serviceIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(serviceIntent);
    }

    //-----------------------------------------------------------
    // Start, scan, connect

    /**
     * Tap on the ring in app state 0: checks Bluetooth and starts scanning for the lock.
     */
    void startCardSwipeAction() {
        // Every per-run value is reset here, so nothing from an earlier run's replies carries
        // over.
        cancelled = false;
        connectRequested = false;
        restartCount = 0;
        pendingSerial = null;
        engageDownloadTranId = "";
        engageNextCommand = "";
        engageRxData = "";
        engageServerTime = "";
        // App state changes before any transfer state, because showTransferState ignores steps
        // unless the app is in progress or restarting.
        updateAppState("startCardSwipeAction", APP_STATE_IN_PROGRESS);
        // Stays on until disconnectBle or endSession posts ControlBleClearFlagRunnable.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Shared.INSTANCE.onConnectionOpened(Shared.getSelectedLocationDisplayName(), "");

        BluetoothAdapter adapter = getBluetoothAdapter();
        if (!isBleSupported()) {
            runOnUiThread(new ShowControlToastTask(this, getResources().getString(R.string.ble_not_supported)));
            // An end state: showTransferState shows the not-supported text and the failure screen.
            setTransferState(-6);
            return;
        }
        Shared.setBluetoothReady(adapter.isEnabled());
        if (adapter.isEnabled()) {
            startScanning();
        } else {
            // ask the user to turn Bluetooth on; the answer comes back through onResult
            new BleEnableDialogFragment().show(getSupportFragmentManager(), "Alert Dialog Fragment");
        }
    }

    @Override
    public void onResult(int resultCode) {
        // Any result other than 1 ends the run without enabling Bluetooth.
        if (resultCode == 1) {
            requestBlePermissions();
            // From Android 12 on enable() needs the connect permission; while it is being asked
            // for, onPermissionsGranted turns Bluetooth on.
            if (MobileUtils.maySwitchBluetooth(this)) {
                getBluetoothAdapter().enable();
            }
            // the adapter checks in states 50 to 53 wait for it to come on
            setTransferState(50);
        } else {
            // -1 first puts up the generic failure text through showTransferState; the next line
            // replaces it with the enable-Bluetooth title.
            setTransferState(-1);
            setStatusMessage(getResources().getString(R.string.enableBleTitle));
        }
    }

    /**
     * The connect permission asked for in onResult: the Bluetooth the user agreed to turn on.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List list) {
        // Only a grant that includes the connect permission turns Bluetooth on.
        if (list.contains("android.permission.BLUETOOTH_CONNECT")) {
            getBluetoothAdapter().enable();
        }
    }

    void startScanning() {
        // State 61 arms a 3000 ms timeout and shows "Looking for the lock…" at 10 percent.
        setTransferState(61);
        if (!scanLeDevice(true)) {
            disconnectBle();
            // After disconnecting, -3 shows "Bluetooth scan could not start" on the failure
            // screen.
            setTransferState(-3);
        }
    }

    /**
     * Back to scanning after repeated reconnects fail; with checkAdapter the adapter checks come
     * first.
     */
    void restartScan(boolean checkAdapter) {
        // Resets the reconnect count that postStatusUpdate raises on each -7.
        restartCount = 0;
        disconnectBle();
        updateAppState("restartScan", APP_STATE_BLE_RESTART);
        if (checkAdapter) {
            setTransferState(50);
        } else {
            startScanning();
        }
    }

    /**
     * The user cancelled: a scan step ends at once through its timeout, which sees cancelled.
     */
    void cancelScanStates() {
        int state = transferState;
        // Only the adapter waits (50 to 53) and the scan steps (61 to 75) are cut short here;
        // later steps end by their own paths.
        if ((state >= 50 && state <= 53) || (state >= 61 && state <= 75)) {
            scanLeDevice(false);
            timeoutHandler.removeCallbacks(timeoutTask);
            // Posted with no delay in place of the armed timeout, so the task runs on the next
            // main-loop turn.
            timeoutHandler.post(timeoutTask);
        }
    }

    /**
     * Starts or stops the LE scan; false when the scan could not start.
     */
    boolean scanLeDevice(boolean enable) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null) {
            return false;
        }
        // Asked on both start and stop; the request does not block, so this call goes on before
        // the user answers.
        requestBlePermissions();
        if (enable) {
            if (scanCallback == null) {
                // One callback is kept for the activity's life, so stopLeScan gets the same
                // instance that startLeScan got.
                scanCallback = new ControlBleScanCallback(this);
            }
            return adapter.startLeScan(scanCallback);
        }
        if (scanCallback != null) {
            adapter.stopLeScan(scanCallback);
        }
        // Stopping always returns true, even when no scan was running.
        return true;
    }

    private void requestBlePermissions() {
        // Asked only from Android 12 on, and only while the scan permission is missing.
        if ((ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED)
                && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                            "android.permission.BLUETOOTH_ADVERTISE"}, 1);
        }
    }

    /**
     * Returns the security level (0 to 255) when the advertisement holds the selected lock's
     * serial: the byte after the serial, or 0 when the serial ends the record. -1 when it does not
     * hold the serial.
     */
    int matchSerialFromScan(byte[] scanRecord) {
        String serialHex = Shared.getSelectedLocationBleSerial();
        // Checked before conversion, so hexStringToBytes only ever gets an even count of hex
        // digits.
        if (TextUtils.isEmpty(serialHex) || (serialHex.length() & 1) == 1 || !serialHex.matches("[0-9A-Fa-f]+")) {
            return -1;
        }
        byte[] serial = HexUtil.hexStringToBytes(serialHex);
        if (scanRecord == null) {
            return -1;
        }
        // The first occurrence wins; start stops at the record length minus the serial length, so
        // start + i stays in bounds.
        for (int start = 0; start <= scanRecord.length - serial.length; start++) {
            int i = 0;
            while (i < serial.length && scanRecord[start + i] == serial[i]) {
                i++;
            }
            if (i == serial.length) {
                int end = start + serial.length;
                // Serial "0A1B" against the record {02, 0A, 1B, 03} matches at 1 and returns 3,
                // and against {0A, 1B} returns 0; the mask turns a byte FF into 255, never the
                // no-match -1.
                return end < scanRecord.length ? (scanRecord[end] & 0xff) : 0;
            }
        }
        return -1;
    }

    /**
     * The lock was found, or a reconnect is due: continue with the connect step.
     */
    void postStatusUpdate() {
        // -7 marks a reconnect and is counted here; restartScan resets the count.
        if (transferState == -7) {
            restartCount++;
            updateAppState("postStatusUpdate", APP_STATE_BLE_RESTART);
        }
        runOnUiThread(new BleStatusUpdater(this));
        runOnUiThread(new BleRefreshRunnable(this));
    }

    /**
     * Binds BluetoothLeService (again, for a reconnect) and listens to its GATT broadcasts.
     */
    void bindBleService() {
        // Registered once and kept across reconnects; onDestroy unregisters it.
        if (gattUpdateReceiver == null) {
            gattUpdateReceiver = new GattUpdateReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothLeService.ACTION_GATT_CONNECTED);
            filter.addAction(BluetoothLeService.ACTION_GATT_DISCONNECTED);
            filter.addAction(BluetoothLeService.ACTION_GATT_SERVICES_DISCOVERED);
            filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
            filter.addAction(BluetoothLeService.ACTION_DATA_WRITTEN);
            // From Android 13 the receiver is registered as not exported, so only the app's own
            // broadcasts reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(gattUpdateReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(gattUpdateReceiver, filter);
            }
        }
        if (serviceConnection != null) {
            // The earlier binding goes first and bleService is nulled, so nothing writes to the
            // old connection until a new one is set.
            unbindService(serviceConnection);
            bleService = null;
        }
        serviceConnection = new ControlBleServiceConnection(this);
        bindService(new Intent(this, BluetoothLeService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Stops the scan and drops the link to the lock; the screen may time out again.
     */
    void disconnectBle() {
        // Callable at any step: a missing adapter, scan callback or service is simply skipped.
        scanLeDevice(false);
        if (bleService != null) {
            bleService.disconnect();
        }
        runOnUiThread(new ControlBleClearFlagRunnable(this));
    }

    //-----------------------------------------------------------
    // Transfer state

    int getTransferState() {
        return transferState;
    }

    /**
     * Moves the transfer to a new step, arms that step's timeout and shows the progress.
     */
    void setTransferState(int newState) {
        // The value first, then a fresh timeout in place of any pending one, then the views; a
        // step without a timeout still cancels the old one.
        transferState = newState;
        armTimeout(stateTimeoutMillis(newState));
        showTransferState(newState);
    }

    private void armTimeout(long delayMillis) {
        timeoutHandler.removeCallbacks(timeoutTask);
        // 0 posts the task at once; only a negative delay leaves nothing armed.
        if (delayMillis >= 0) {
            timeoutHandler.postDelayed(timeoutTask, delayMillis);
        }
    }

    /**
     * Time each step may take before BleTimeoutTask acts; -1 for the steps that wait on the
     * server or the user.
     */
    private static long stateTimeoutMillis(int state) {
        // Ranges are checked first, so 65 gives 3000 ms while 79 falls to the default.
        if (state >= 50 && state <= 53) return 1000;
        if (state >= 61 && state <= 75) return 3000;
        switch (state) {
            case -11:
            case -7:
            case -5:
                return 1000;
            case 11:
            case 25:
            case 31:
            case 32:
            case 33:
            case 40:
            case 45:
            case 120:
                return 5000;
            case 13:
            case 14:
            case 15:
            case 22:
            case 23:
            case 24:
            case 110:
            case 111:
            case 122:
                return 10000;
            case 35:
            case 38:
            case 39:
                return 2000;
            // The longest wait, 60 s, is for steps 100 to 104, 121 and 123.
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 121:
            case 123:
                return 60000;
            // Every unlisted value, for example -1, -2 or 0, arms nothing.
            default:
                return -1;
        }
    }

    /**
     * Status and ring for the steps in progress; the app state for the ends (zero and below).
     */
    private void showTransferState(int state) {
        // This includes cancelling, unlike the check for positive steps, so an end can still close
        // a run that is being cancelled.
        boolean inProgress = appState == APP_STATE_IN_PROGRESS || appState == APP_STATE_BLE_RESTART
                || appState == APP_STATE_CANCELLING;
        if (state > 0) {
            // While cancelling or after the run has ended, positive steps change neither text nor
            // ring.
            if (appState != APP_STATE_IN_PROGRESS && appState != APP_STATE_BLE_RESTART) {
                return;
            }
            if (state >= 50 && state <= 53) {
                showProgress("Waiting for Bluetooth…", 5);
            } else if (state >= 61 && state <= 75) {
                // The percentage grows with the step: 61 shows 10 and 75 shows 24.
                showProgress("Looking for the lock…", 10 + (state - 61));
            } else if (state == 79) {
                showProgress("Connecting to the lock…", 30);
            } else if (state == 14) {
                showProgress("Connected to the lock", 40);
            } else if (state == 20) {
                showProgress("Authenticating…", 55);
            } else if (state == 30) {
                showProgress("Requesting access…", 75);
            } else if (state == 33) {
                showProgress("Opening the lock…", 90);
            }
            // Steps without a case here, such as 22 or 31, keep the last text and ring.
            return;
        }
        // -7 is a reconnect, not an end: the app state turns to restarting and the run goes on.
        if (state == -7) {
            if (inProgress) {
                updateAppState("setTransferState", APP_STATE_BLE_RESTART);
            }
            return;
        }
        // An end that arrives after the run has finished is ignored, so a late callback cannot
        // change a final screen.
        if (!inProgress) {
            return;
        }
        // -5 beats a cancel, so a lock opened during a cancel still shows success.
        if (cancelled && state != -5) {
            // State 0 counts as cancelled only while the app is cancelling; every other cancelled
            // end does too.
            if (state != 0 || appState == APP_STATE_CANCELLING) {
                updateAppState("setTransferState", APP_STATE_BLE_CANCELLED);
            }
            return;
        }
        switch (state) {
            case -5:
                setStatusMessage("The lock has been opened");
                updateAppState("setTransferState", APP_STATE_BLE_SUCCESS);
                break;
            case -8:
                setStatusMessage("The server did not answer");
                updateAppState("setTransferState", APP_STATE_SERVER_TIMEOUT);
                break;
            case -11:
                updateAppState("setTransferState", APP_STATE_BLE_CANCELLED);
                break;
            // For example, -4 shows "Could not connect to the lock" on the failure screen.
            default:
                setStatusMessage(failureMessage(state));
                updateAppState("setTransferState", APP_STATE_BLE_FAILURE);
        }
    }

    private String failureMessage(int state) {
        switch (state) {
            case -2:
                return "The lock was not found";
            case -3:
                return "Bluetooth scan could not start";
            case -4:
                return "Could not connect to the lock";
            case -6:
                return getResources().getString(R.string.ble_not_supported);
            case -9:
                return "The Wi-Fi request failed";
            // -1 and any unlisted code give the generic text.
            default:
                return "Communication with the lock failed";
        }
    }

    private void showProgress(String message, int percent) {
        setStatusMessage(message);
        updateProgressView(percent, COLOR_DEFAULT, COLOR_DEFAULT);
    }

    //-----------------------------------------------------------
    // App state and views

    void updateAppState(String debugMsg, int newAppState) {
        // Stored first, because endSession reads appState to decide whether to drop the link.
        appState = newAppState;
        switch (newAppState) {
            case APP_STATE_IDLE:
                // a tap after the door opened also ends the lock's updates still under way
                if (transferState > 0) {
                    disconnectBle();
                }
                // Set directly, not through setTransferState, so no view update or timeout
                // follows.
                transferState = 0;
                timeoutHandler.removeCallbacks(timeoutTask);
                setStatusMessage(getResources().getString(R.string.statusPressGo));
                // Null restores the default go text.
                setGoButtonText(null);
                updateProgressView(0, COLOR_DEFAULT, COLOR_DEFAULT);
                break;
            case APP_STATE_IN_PROGRESS:
                setStatusMessage(getResources().getString(R.string.statusSendingRequest));
                setStatusIcon(PENDING_ICON_CODE);
                updateProgressView(5, COLOR_DEFAULT, COLOR_DEFAULT);
                break;
            // Restarting keeps the ring where it was.
            case APP_STATE_BLE_RESTART:
                setStatusMessage("Reconnecting…");
                setStatusIcon(PENDING_ICON_CODE);
                break;
            // Only the text changes; the cancelled screen comes later from showTransferState.
            case APP_STATE_CANCELLING:
                setStatusMessage(getResources().getString(R.string.statusCancelling));
                break;
            // Success keeps the link: endSession skips the disconnect, so steps after the open,
            // such as 38 and 39, can go on.
            case APP_STATE_BLE_SUCCESS:
                setStatusIcon(SUCCESS_ICON_CODE);
                updateProgressView(100, COLOR_DEFAULT, COLOR_DEFAULT);
                endSession("Success");
                break;
            case APP_STATE_BLE_CANCELLED:
                setStatusMessage(getResources().getString(R.string.statusCancelled));
                setStatusIcon(ERROR_ICON_CODE);
                updateProgressView(100, COLOR_ERROR, COLOR_ERROR);
                endSession("Cancelled");
                break;
            case APP_STATE_SERVER_INCOMPATIBLE:
                setStatusMessage("The server does not support this lock");
                setStatusIcon(ERROR_ICON_CODE);
                updateProgressView(100, COLOR_ERROR, COLOR_ERROR);
                endSession("Server Incompatible");
                break;
            case APP_STATE_DISPLAY_RESPONSE:
                // An empty go button, so only the server's text shows.
                setGoButtonText("");
                updateProgressView(100, COLOR_NEUTRAL, COLOR_NEUTRAL);
                endSession("Server Response");
                break;
            case APP_STATE_BLE_FAILURE:
            case APP_STATE_SERVER_TIMEOUT:
                setStatusIcon(ERROR_ICON_CODE);
                updateProgressView(100, COLOR_ERROR, COLOR_ERROR);
                endSession("Failure");
                break;
        }
    }

    /**
     * A final app state other than success ends a transfer still under way.
     */
    private void endSession(String status) {
        // Closed and logged with the same location name and status.
        Shared.INSTANCE.onConnectionClosed(Shared.getSelectedLocationDisplayName(), status);
        Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), status);
        // transferState becomes -1 directly, not through setTransferState, so ending does not loop
        // back through showTransferState.
        if (appState != APP_STATE_BLE_SUCCESS && transferState > 0) {
            disconnectBle();
            transferState = -1;
            timeoutHandler.removeCallbacks(timeoutTask);
        }
        runOnUiThread(new ControlBleClearFlagRunnable(this));
    }

    void setStatusMessage(String newValue) {
        // Null shows as empty text; the field is set at once and BleStatusUpdater puts it on
        // screen on the UI thread.
        statusMessage = newValue == null ? "" : newValue;
        runOnUiThread(new BleStatusUpdater(this));
    }

    /**
     * null restores the default "GO" text.
     */
    void setGoButtonText(String text) {
        goButtonText = text == null ? getResources().getString(R.string.go_button_text) : text;
        runOnUiThread(new ResetGoButtonTextTask(this));
    }

    private void setStatusIcon(int iconCode) {
        setGoButtonText(new String(Character.toChars(iconCode)));
    }

    private void updateProgressView(int percentage, int innerColor, int outerColor) {
        // Nothing happens before onCreate has built the view.
        if (progressView != null) {
            progressView.setProgressPercent(percentage);
            progressView.setCircleColors(innerColor, outerColor);
            // The values are set on the calling thread; only the redraw is posted.
            runOnUiThread(new InvalidateViewTask(this));
        }
    }

    //-----------------------------------------------------------
    // Server requests

    private GoldAppRequest newRequest(String[] params) {
        GoldAppRequest request = new GoldAppRequest(this, FETCH_PATH, Verb.GET, true);
        // Read two at a time, so an odd trailing name is dropped: {"a","1","b"} sends only a=1.
        for (int i = 0; i + 1 < params.length; i += 2) {
            request.addParameter(params[i], params[i + 1]);
        }
        // After the caller's pairs, every request also names the selected location, the last
        // device location when known, and a timestamp.
        request.addParameter("location", Shared.getSelectedLocation());
        Location location = Shared.getLastLocation();
        if (location != null) {
            attachLocation(request, location);
        }
        request.addParameter("trandate", MobileUtils.currentTimestamp());
        return request;
    }

    /**
     * Sends the name/value pairs; the reply comes to processEngageChallengeResponse.
     */
    void doEngageFetch(String[] params) {
        newRequest(params).send(new BleResponseListener(this));
    }

    /**
     * Like doEngageFetch, with timeoutSec for the current step.
     */
    void doEngageBleGoldAppFetch(int timeoutSec, String[] params) {
        // Armed by hand for the wait on the server, e.g. 5 gives 5000 ms; a later setTransferState
        // replaces it.
        armTimeout(timeoutSec * 1000L);
        newRequest(params).send(new BleResponseListener(this));
    }

    void postEngageRequest(String[] params) {
        doEngageFetch(params);
    }

    /**
     * State 20: the lock's challenge goes to the server, whose answer is written to the lock.
     */
    void requestSecurityToken() {
        // The lock's last received packet and header, hex-encoded, are sent as TxData and
        // TxLength.
        String txData = HexUtil.toHexString(bleSession.getReceivedData());
        String txLength = HexUtil.toHexString(bleSession.getReceivedHeader());
        String[] params = {"commandName", "getSecurityToken", "action", "bleLockResponse",
                "TxData", txData, "TxLength", txLength};
        // The reply goes to ControlBleCommCallback.
        newRequest(params).send(new ControlBleCommCallback(this));
    }

    /**
     * State 30: the access request (the relay's "swipe" command with no lock data yet); the reply
     * carries the open payload for the lock.
     */
    void requestSwipeFetch() {
        String[] params = {"commandName", "swipe", "action", "bleLockResponse"};
        newRequest(params).send(new CardSwipeCallback(this));
    }

    /**
     * The reply to the swipe request: writes the open payload to the lock (state 31), or shows the
     * server's message.
     */
    void processCardSwipeResponse(JSONObject jsonObj) {
        if (jsonObj == null) {
            showServerMessage("Error Communicating with server", APP_STATE_DISPLAY_RESPONSE);
            return;
        }
        String message = jsonObj.optString("Message", "");
        String error = jsonObj.optString("Error", "");
        String rxData = jsonObj.optString("TxData", "");
        String rxLength = jsonObj.optString("TxLength", "");
        // Error text, a ResponseCode other than "00" or a missing TxData ends the run and shows
        // Error if present, else Message; {"ResponseCode":"05","Message":"Denied"} shows "Denied".
        if (!error.equals("") || !"00".equals(jsonObj.optString("ResponseCode", "")) || rxData.equals("")) {
            showServerMessage(!error.equals("") ? error : message, APP_STATE_DISPLAY_RESPONSE);
            return;
        }
        // Step 31 has no progress case, so this text stays on screen during the write.
        if (!message.equals("")) {
            setStatusMessage(message);
        }
        writeOpenPayload(rxData, rxLength);
    }

    private void writeOpenPayload(String rxData, String rxLength) {
        // Kept in fields so resendOpenRequest can write the same bytes again.
        openPayload = HexUtil.hexStringToBytes(rxData);
        openHeader = rxLength.equals("") ? null : HexUtil.hexStringToBytes(rxLength);
        // Set before the write, so step 31's 5000 ms timeout covers it.
        setTransferState(31);
        writeToLock(openPayload, openHeader);
    }

    /**
     * Writes one packet to the lock; without a header from the server a 4-byte one is built.
     */
    private void writeToLock(byte[] data, byte[] header) {
        // A server header shorter than 2 bytes counts as none.
        if (header != null && header.length >= 2) {
            bleSession.startTransfer(data, header);
        } else {
            bleSession.startTransferDefault(data, (byte) 0x04);
        }
    }

    /**
     * State 31 timeout: the open payload once more.
     */
    boolean resendOpenRequest() {
        // False when nothing has been written yet or there is no BLE session.
        if (openPayload == null || bleSession == null) {
            return false;
        }
        writeToLock(openPayload, openHeader);
        return true;
    }

    /**
     * Writes the server's time (hex) to the lock's clock; its completion moves on to state 30.
     */
    void doEngageFetch(String serverTime) {
        if (bleService != null) {
            // With no service bound, nothing is written.
            bleService.writeCharacteristic(GattAttributes.timeCharacteristic, HexUtil.hexStringToBytes(serverTime));
        }
    }

    /**
     * Passes the server's Wi-Fi data to the lock; false when it cannot be written.
     */
    boolean requestWiFiConnection() {
        // Any of these missing (a service, Wi-Fi data from the last reply, discovered services or
        // the characteristic) returns false without writing.
        if (bleService == null || engageRxData.equals("")
                || bleService.getSupportedGattServices() == null
                || bleService.getCharacteristic(GattAttributes.ipAddressCharacteristic) == null) {
            return false;
        }
        bleService.writeCharacteristic(GattAttributes.ipAddressCharacteristic, HexUtil.hexStringToBytes(engageRxData));
        return true;
    }

    void sendLockConfigRead() {
        // With no service bound, nothing is read.
        if (bleService != null) {
            bleService.readCharacteristicByUuid(GattAttributes.getConfigCharacteristic);
        }
    }

    /**
     * Asks the lock for its audit records: a packet of type 0x07 with no data. The lock answers
     * with a packet, which is uploaded once acked (state 122).
     */
    void requestLockAudits() {
        if (bleSession != null) {
            // Without a BLE session no request is made.
            bleSession.startTransferDefault(new byte[0], (byte) 0x07);
        }
    }

    void sendAuditCount() {
        requestLockAudits();
    }

    /**
     * The reply to each engage request, by step: the answer to the lock's challenge (20), the
     * lock's verification and the server time (24), a new open payload (30), the verdict on the
     * lock's reply (34), the patron records (100, 104), and the uploads (111, 121, 123).
     */
    void processEngageChallengeResponse(JSONObject json) {
        if (json == null) {
            showServerMessage("Error Communicating with server", APP_STATE_DISPLAY_RESPONSE);
            return;
        }
        String message = json.optString("Message", "");
        String error = json.optString("Error", "");
        // Every reply overwrites these three, even an error reply, while the transaction ID only
        // changes when the reply holds one.
        engageNextCommand = json.optString("NextCommand", "");
        engageRxData = json.optString("RxData", "");
        engageServerTime = json.optString("ServerTime", "");
        String tranId = json.optString("DownloadTranID", "");
        if (!tranId.equals("")) {
            engageDownloadTranId = tranId;
        }
        String txData = json.optString("TxData", "");
        String rxLength = json.optString("TxLength", "");

        // The checks run in order: Error text, then a reply without ResponseCode (the incompatible
        // screen), then any code other than "00".
        if (!error.equals("")) {
            showServerMessage(error, APP_STATE_DISPLAY_RESPONSE);
            return;
        }
        if (!json.has("ResponseCode")) {
            disconnectBle();
            setTransferState(-1);
            updateAppState("processEngageChallengeResponse", APP_STATE_SERVER_INCOMPATIBLE);
            return;
        }
        if (!"00".equals(json.optString("ResponseCode"))) {
            showServerMessage(message, APP_STATE_DISPLAY_RESPONSE);
            return;
        }
        // After success the success text stays, and later messages do not replace it.
        if (!message.equals("") && appState != APP_STATE_BLE_SUCCESS) {
            setStatusMessage(message);
        }

        // The reply is matched to the current step, read now rather than when the request was
        // sent.
        switch (transferState) {
            case 20:
                // Without TxData the run ends with the message; otherwise step 22 and its 10 s
                // timeout are armed before the answer is written.
                if (txData.equals("")) {
                    showServerMessage(message, APP_STATE_DISPLAY_RESPONSE);
                    return;
                }
                setTransferState(22);
                writeToLock(HexUtil.hexStringToBytes(txData), rxLength.equals("") ? null : HexUtil.hexStringToBytes(rxLength));
                break;
            case 24:
            case 111:
                // the step's timeout task takes the next step now
                armTimeout(0);
                break;
            case 30:
                // Without TxData the run ends with -1 and the generic failure text.
                if (txData.equals("")) {
                    disconnectBle();
                    setTransferState(-1);
                } else {
                    writeOpenPayload(txData, rxLength);
                }
                break;
            case 34:
                if (message.equals("")) {
                    setStatusMessage("The lock has been opened");
                }
                // Success comes first, so the -5, 38 or 39 that follows only changes the step and
                // its timeout; "connectViaWiFi" gives 39 with 2000 ms.
                updateAppState("processEngageChallengeResponse", APP_STATE_BLE_SUCCESS);
                if (engageNextCommand.equals("")) {
                    setTransferState(-5);
                } else if (engageNextCommand.equals("connectViaWiFi")) {
                    setTransferState(39);
                } else {
                    setTransferState(38);
                }
                break;
            case 100:
            case 104:
                if (txData.equals("")) {
                    // No records: step 120 with 5 s, and a read of the lock's configuration.
                    setTransferState(120);
                    sendLockConfigRead();
                } else {
                    // The server sends the records in chunks (doChunkedTransfer); NextCommand
                    // "getPatronRecords" says more chunks follow, so the lock's ack is reported as
                    // SENT (102 first chunk, 103 later ones), and the last one as SUCCESS (101).
                    boolean moreChunks = engageNextCommand.equals("getPatronRecords");
                    // Each of 101, 102 and 103 arms a 60 s wait for the lock.
                    setTransferState(!moreChunks ? 101 : (transferState == 100 ? 102 : 103));
                    writeToLock(HexUtil.hexStringToBytes(txData), rxLength.equals("") ? null : HexUtil.hexStringToBytes(rxLength));
                }
                break;
            case 121:
            case 123:
                // Uploads end as -5, which shows success only if the run is still in progress.
                setTransferState(-5);
                break;
            default:
                // Replies in other steps change nothing beyond the fields read above.
                String msg = "processEngageChallengeResponse - reply in m_TransferState " + transferState;
        }
    }

    /**
     * Ends the transfer and shows the server's text.
     */
    private void showServerMessage(String message, int newAppState) {
        // -1 first puts up the failure screen with its generic text, then the server's text
        // replaces it, and newAppState sets the final screen; an empty message shows "Error
        // Communicating with server".
        disconnectBle();
        setTransferState(-1);
        setStatusMessage(TextUtils.isEmpty(message) ? "Error Communicating with server" : message);
        updateAppState("showServerMessage", newAppState);
    }

    //-----------------------------------------------------------

    /**
     * The receiver's trace of each extra; like its other trace lines, it is not kept.
     */
    void logKeyValue(String key, String value) {
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.controlble_activity;
    }

    @Override
    protected void onLocationAvailable() {
    }

    @Override
    protected void applyGoBackground() {
        View goLayout = findViewById(R.id.bleGoLayout);
        // The background comes from the session manager, read as SettingsKeys.
        Drawable backgroundDrawable = ((SettingsKeys) getSessionManager()).getBackgroundDrawable();
        goLayout.setBackground(backgroundDrawable);
    }
}
