/*
 * Shows one course's attendance details and broadcasts a match value to nearby devices over the
 * Nearby Messages API during a timed active window. onCreateView reads the "match" query parameter
 * from the link kept in Shared and splits it on ":" into the location and token sent with the
 * course-info request. The reply is parsed by processCourseInfoResponse into the text views, and
 * an Error moves the screen to idle. handleResponse and the Extend button start publishing, while
 * the Stop button and onStop withdraw it. All of these share appState, activeDeadline and the
 * current publishMessage. statusRunnable runs on the shared handler from each resume until stop,
 * and the window is kept awake while a message is out.
 */
package com.solsalor.csg.mobileid;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseActivity;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessagesClient;
import com.google.android.gms.nearby.messages.PublishOptions;
import com.google.android.gms.nearby.messages.Strategy;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import org.json.JSONObject;

public class ClassAttendPublishFragment extends Fragment {
    private static final String TAG = "MobileIdApp.CA_PubFrame";
    /**
     * Length of the active window that handleResponse opens: 15 × 60000 = 900000 ms, or 15
     * minutes.
     */
    private static long ACTIVE_DURATION_MS = 15 * 60000L;
    /**
     * Time the Extend button adds: 5 × 60000 = 300000 ms.
     */
    private static long EXTEND_DURATION_MS = 5 * 60000L;
    /**
     * handleResponse sets nextRefreshTime this far ahead: 15000 ms, or 15 seconds.
     */
    static long RESPONSE_DELAY_MS =  15 * 1000L;
    public static String DEFAULT_CODE = "815E8D58";
    /**
     * Gives each published message a time to live of 86400 seconds (24 hours), so it stays out
     * until unpublish or until a day passes.
     */
    private static final Strategy PUBLISH_STRATEGY = new Strategy.Builder().setTtlSeconds(86400).build();
    /**
     * The message now being published, or null when nothing is out. unpublish needs this same
     * object to withdraw it.
     */
    Message publishMessage;
    /**
     * An uptimeMillis timestamp, so it must only be compared with SystemClock.uptimeMillis() and
     * not with wall-clock time.
     */
    long activeDeadline = 0;
    long nextRefreshTime = 0;
    AppState appState = AppState.APP_INIT;
    PublishState publishState = PublishState.PUB_OFF;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * statusRunnable is queued on it.
     */
    Handler handler = new Handler();
    private String responseMessage = "";
    private String courseLocation;
    private String courseToken;
    private String launchUri;
    private String matchData;
    private Context context;
    private MessagesClient messagesClient;
    Window window;
    private boolean bluetoothAvailable = false;
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Posted on resume and removed on stop, so it only runs while the fragment is started.
     */
    private Runnable statusRunnable = new CountdownTask(this);
    View rootView;

    private boolean isPlayServicesAvailable(Context context) {
        return com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0;
    }

    /**
     * Withdraws the current message if there is one and nulls the field, so a second call skips
     * the Nearby client. It always clears keep-screen-on, sets PUB_OFF and refreshes the icon.
     * Each publish call here comes after an unpublish, so the earlier message is withdrawn first.
     */
    private void unpublish() {
        if (publishMessage != null) {
            messagesClient.unpublish(publishMessage);
            publishMessage = null;
        }
        releaseScreenLock("unpublish");
        publishState = PublishState.PUB_OFF;
        refreshUi();
    }

    private void publish(String inMsg) {
        String logMessage = "Publishing inMsg: " + inMsg;
        // String.getBytes() with no charset uses the platform default, which is UTF-8 on Android.
        publishMessage = new Message(inMsg.getBytes());
        logMessage = "Publishing mPublishMessage: " + publishMessage.toString();
        logMessage = "Publishing mPublishMessage content: " + HexUtil.toHexString(publishMessage.getContent());
        // PublishCallbackImpl receives the Nearby publish callbacks, such as expiry once the time
        // to live runs out.
        PublishOptions options = new PublishOptions.Builder().setStrategy(PUBLISH_STRATEGY).setCallback(new PublishCallbackImpl(this)).build();
        // The screen is kept on before the publish call, because the success and failure listeners
        // only run later, asynchronously.
        acquireScreenLock("publish");
        messagesClient.publish(publishMessage, options)
                .addOnSuccessListener(new PublishSuccessListener(this))
                .addOnFailureListener(new PublishFailureListener(this));
    }

    public void resetDeadline() {
        // The deadline goes one second into the past, so any activeDeadline > now test fails at
        // once. A later Extend then counts from now, and the countdown shows 0.
        activeDeadline = SystemClock.uptimeMillis() - 1000;
        updateCountdown(0);
    }

    void refreshUi() {
        getActivity().runOnUiThread(new ClassAttendNearbyIconRunnable(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        String logMessage = "onResume - appState ==  [" + appState + "]";

        boolean bluetoothReady = false;
        // Bluetooth state is read again on every resume, because it may have been switched while
        // the screen was away. With no adapter, it is reported as not ready.
        if (true == bluetoothAvailable && bluetoothAdapter != null) {
            bluetoothReady = bluetoothAdapter.isEnabled();
        }
        Shared.setBluetoothReady(bluetoothReady);

        // appState is APP_INIT after onCreateView and leaves it only through stopPublishing,
        // handleResponse or an Error reply. Until then, each resume asks again for the course info
        // with query type BOTH.
        if (appState == AppState.APP_INIT) {
            String queryType =  "BOTH";
            fetchCourseInfo(queryType);
        }

        // Removing before posting keeps repeated resumes from queuing a second copy. The first run
        // comes 100 ms later.
        handler.removeCallbacks(statusRunnable);
        handler.postDelayed(statusRunnable, 100);
    }

    @Override
    public void onStart() {
        super.onStart();
        Shared.setAttendanceShowing(true);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Going to APP_IDLE here means a later restart does not fetch the course info again.
        stopPublishing();
        handler.removeCallbacks(statusRunnable);
        String logMessage = "onStop - appState = " + appState;
        Shared.setAttendanceShowing(false);
    }

    /**
     * Order: idle state first, then the expired deadline and a zero countdown, then unpublish,
     * which also releases the screen and sets PUB_OFF.
     */
    public void stopPublishing() {
        appState = AppState.APP_IDLE;
        String logMessage = "stopPublishing - appState = " + appState;
        resetDeadline();
        unpublish();
    }

    /**
     * Opens the active window and republishes. Example: at uptime 100000 ms, nextRefreshTime
     * becomes 115000 and activeDeadline becomes 1000000. matchData is published even when it is
     * empty because the link had no match value.
     */
    void handleResponse() {
        final long currentTime = SystemClock.uptimeMillis();
        String logMessage = "courseInfoCommunicator  - handleResponse - currentTime " + currentTime;
        nextRefreshTime = currentTime + RESPONSE_DELAY_MS;
        activeDeadline = currentTime + ACTIVE_DURATION_MS;
        appState = AppState.APP_ACTIVE;
        unpublish();
        publish(matchData);
    }

    public void fetchCourseInfo(String qType) {
        String logMessage = "GetCourseInfo - queryType [" + qType + "]";
        logMessage = "GetCourseInfo - courseLocation [" + courseLocation + "]";
        logMessage = "GetCourseInfo - courseToken [" + courseToken + "]";

        // Builds a GET with action attendmon and the location, token and query type. Location and
        // token stay empty when the match value had no ":". The reply goes to
        // ClassAttendResponseHandler.
        GoldAppRequest request = new GoldAppRequest((CSGBaseActivity)getActivity(), "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        request.addParam("action", "attendmon");
        request.addParam("location", courseLocation);
        request.addParam("token", courseToken);
        request.addParam("qtype", qType);
        request.setResponseListener(new ClassAttendResponseHandler(this));
    }

    public void doExtendButtonClick(View clickedButton) {
        final long currentTime = SystemClock.uptimeMillis();
        String logMessage = "doExtendButtonClick - currentTime " + currentTime;
        // A running deadline is lengthened, and an expired one restarts from now. Example: 2
        // minutes left becomes 7 minutes. After Stop (deadline 1 s in the past) it becomes now + 5
        // minutes.
        if (activeDeadline > currentTime) {
            activeDeadline += EXTEND_DURATION_MS;
        } else {
            activeDeadline = currentTime + EXTEND_DURATION_MS;
        }

        // Only an idle screen starts publishing again. When active, only the deadline moves, and
        // while APP_INIT nothing is published.
        if (appState == AppState.APP_IDLE) {
            appState = AppState.APP_ACTIVE;
            unpublish();
            publish(matchData);
        }
    }

    public void stopButtonClick(View clickedButton) {
        stopPublishing();
    }


    void acquireScreenLock(String call_from) {
        String logMessage = "acquireScreenLock from " + call_from + " (setting FLAG_KEEP_SCREEN_ON)";
        // The flag is set on the host activity's window, captured in onCreateView, so it keeps the
        // whole activity awake and not just this fragment.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    void releaseScreenLock(String call_from) {
        String logMessage = "releaseScreenLock from " + call_from + " (clearing FLAG_KEEP_SCREEN_ON)";
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Resetting to APP_INIT makes the next onResume fetch the course info.
        appState = AppState.APP_INIT;
        Shared.setAttendanceShowing(true);
        rootView = inflater.inflate(R.layout.fragment_publish, container, false);
        context = getContext();

        window = getActivity().getWindow();
        Button extendButton = rootView.findViewById(R.id.extendButton);
        extendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doExtendButtonClick(view);
            }
        });
        Button stopButton = rootView.findViewById(R.id.stopButton);
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopButtonClick(view);
            }
        });

        messagesClient = Nearby.getMessagesClient(rootView.getContext());
        isPlayServicesAvailable(context);

        // These default to empty strings so the request parameters and the published value are
        // never null when the link has no usable match value.
        courseLocation = "";
        courseToken = "";
        matchData = "";
        launchUri = Shared.getAttendUri();
        Uri appLinkData = Uri.parse(launchUri);
        // Example: match "L1:T9" sets courseLocation L1 and courseToken T9, while the whole
        // "L1:T9" is published. "L1" or "L1:" gives one element after split, which drops trailing
        // empty strings, so both stay empty. Parts after the second are only published.
        if (appLinkData.getQueryParameter("match") != null) {
            String theMatch = appLinkData.getQueryParameter("match");
            String logMessage = "onCreateView - matchData set to [" + theMatch + "]";
            matchData = theMatch;
            String[] tokenArray = theMatch.split(":");
            int tokenIndex = 0;
            logMessage = "onCreateView - tokenArray.length is " + tokenArray.length;
            for(String token : tokenArray) {
                logMessage = "onCreateView - tokenArray[" + tokenIndex + "] is [" + token + "]";
                ++tokenIndex;
            }
            if (tokenArray.length > 1) {
                courseLocation = tokenArray[0];
                courseToken = tokenArray[1];
                logMessage = "onCreateView - courseLocation [" + courseLocation + "]";
                logMessage = "onCreateView - courseToken [" + courseToken + "]";
            }
        }

        // Bluetooth LE support is carried in Shared.setBleSupported and the enabled state in
        // Shared.setBluetoothReady. When the adapter is null, neither is set here.
        bluetoothAvailable = false;
        // Without the BLE feature, bluetoothAdapter stays null, so onResume will report Bluetooth
        // as not ready.
        if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toast.makeText(getActivity(), R.string.ble_not_supported, Toast.LENGTH_SHORT).show();
            Shared.setBleSupported(bluetoothAvailable);
        } else {
            BluetoothManager bluetoothManager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager != null) {
                bluetoothAdapter = bluetoothManager.getAdapter();
            } else {
                bluetoothAdapter = null;
            }
            if (bluetoothAdapter == null) {
                Toast.makeText(getActivity(), R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
            } else {
                bluetoothAvailable = true;
                Shared.setBleSupported(bluetoothAvailable);
                // The enabled state is recorded now as well as on each resume.
                if (bluetoothAdapter.isEnabled()) {
                    Shared.setBluetoothReady(true);
                } else {
                    Shared.setBluetoothReady(false);
                }
            }
        }

        // The host must be an AppCompatActivity with a support action bar set.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle("Attendance");
        return rootView;
    }

    /**
     * The first loop only builds log text. Each later block uses its own try because getString,
     * getJSONObject and getInt throw on a missing key or wrong type, so an absent field just
     * leaves that part of the screen unchanged.
     */
    void processCourseInfoResponse(JSONObject theData) {
        String logMessage = "ProcessCourseInfoResponse " + theData.toString();
        Iterator<String> theKeys = theData.keys();
        while(theKeys.hasNext()) {
            String key = theKeys.next();
            logMessage = "key [" + key + "]";
            if (theData.has(key)) {
                try {
                    logMessage = "Value [" + theData.getString(key) + "]";
                } catch (Exception ignored) {}
            }
        }

        try {
            responseMessage = theData.getString("Message");
            logMessage = "ProcessCourseInfoResponse - Message: " + responseMessage;
        } catch (Exception ignored) { }

        try {
            // Any Error key sends the screen to idle. From APP_ACTIVE, publishing is also
            // withdrawn. A non-empty error text replaces the stored Message.
            String errors = theData.getString("Error");
            logMessage = "ProcessCourseInfoResponse - Error: " + errors;
            if (appState == AppState.APP_INIT) {
                appState = AppState.APP_IDLE;
            } else if (appState == AppState.APP_ACTIVE) {
                appState = AppState.APP_IDLE;
                stopPublishing();
            }

            getActivity().runOnUiThread(new ClassAttendToastRunnable(this, errors));
            if (!TextUtils.isEmpty(errors))
                responseMessage = errors;
        } catch (Exception ignored) { }

        try {
            JSONObject infoObject = theData.getJSONObject("info");
            try {
                String theValue = infoObject.getString("cid");
                logMessage = "ProcessCourseInfoResponse - cid: [" + theValue + "]";
                TextView textView = rootView.findViewById(R.id.courseTextView);
                textView.setText(theValue);
            } catch (Exception j) { }

            try {
                String theValue = infoObject.getString("sec");
                logMessage = "ProcessCourseInfoResponse - sec: [" + theValue + "]";
                // org.json getString returns a JSON null as the text "null", so it is blanked here
                // rather than shown.
                if (theValue.equals("null")) {
                    theValue = "";
                    logMessage = "ProcessCourseInfoResponse - reset sec: [" + theValue + "]";
                }
                TextView textView = rootView.findViewById(R.id.sectionTextView);
                textView.setText(theValue);
            } catch (Exception j) { }

            try {
                String theValue = infoObject.getString("title");
                logMessage = "ProcessCourseInfoResponse - title: [" + theValue + "]";
                TextView textView = rootView.findViewById(R.id.courseNameTextView);
                textView.setText(theValue);
            } catch (Exception j) { }

            try {
                String theValue = infoObject.getString("timerem");
                logMessage = "ProcessCourseInfoResponse - timerem: [" + theValue + "]";
            } catch (Exception j) { }

            try {
                String theValue = infoObject.getString("loc");
                logMessage = "ProcessCourseInfoResponse - loc: [" + theValue + "]";
                TextView textView = rootView.findViewById(R.id.locationTextView);
                textView.setText(theValue);
            } catch (Exception j) { }

            try {
                String theValue = infoObject.getString("days");
                logMessage = "ProcessCourseInfoResponse - days: [" + theValue + "]";
                TextView textView = rootView.findViewById(R.id.daysTextView);
                textView.setText(theValue);
            } catch (Exception j) { }

            String startVal = "";
            try {
                startVal = infoObject.getString("start");
                logMessage = "ProcessCourseInfoResponse - start: [" + startVal + "]";
            } catch (Exception j) { }

            String endVal = "";
            try {
                endVal = infoObject.getString("end");
                logMessage = "ProcessCourseInfoResponse - end: [" + endVal + "]";
            } catch (Exception j) { }

            // The time line is set only when both ends are present. Example: start "9:00" and end
            // "9:50" give "9:00 - 9:50".
            if (!startVal.equals("") && !endVal.equals("")) {
                String meetingTime = startVal + " - " + endVal;
                TextView textView = rootView.findViewById(R.id.timeTextView);
                textView.setText(meetingTime);
            }
        } catch (Exception ignored) {}

        try {
            JSONObject totalsObject = theData.getJSONObject("totals");
            // Missing or non-numeric counts show as 0. Each view is null-checked before it is set.
            int absents = 0;
            try {
                absents = totalsObject.getInt("A");
                logMessage = "ProcessCourseInfoResponse - A: [" + absents + "]";
            } catch (Exception ignored) {}

            int present = 0;
            try {
                present = totalsObject.getInt("P");
                logMessage = "ProcessCourseInfoResponse - P: [" + present + "]";
            } catch (Exception ignored) {}

            int excused = 0;
            try {
                excused = totalsObject.getInt("E");
                logMessage = "ProcessCourseInfoResponse - E: [" + excused + "]";
            } catch (Exception ignored) {}

            TextView textView;
            if (null != (textView = rootView.findViewById(R.id.cntPresentTextView)))
                textView.setText(String.valueOf(present));
            if (null != (textView = rootView.findViewById(R.id.cntAbsentTextView)))
                textView.setText(String.valueOf(absents));
            if (null != (textView = rootView.findViewById(R.id.cntExcusedTextView)))
                textView.setText(String.valueOf(excused));
        } catch (Exception ignored) {}
    }

    void updateCountdown(Integer seconds) {
        // The countdown text view is updated on the UI thread through CountdownTextRunnable.
        getActivity().runOnUiThread(new CountdownTextRunnable(this, seconds));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String logMessage = "onActivityResult - requestCode " + requestCode + " resultCode " + resultCode;
        // Only request code 1 is handled. A result code of 1 also requests the Bluetooth
        // permissions on Android 12 and later and attempts to switch Bluetooth on, and either way
        // handleResponse opens the active window.
        switch (requestCode) {
            case 1:
                if (resultCode == 1) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED &&
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        String [] appPermission = {Manifest.permission.BLUETOOTH_SCAN,
                                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE};
                        ActivityCompat.requestPermissions(getActivity(), appPermission, 1);
                    }
                    // From Android 12 on enable() needs the connect permission, which may still be
                    // being asked for.
                    boolean enabledBluetooth = MobileUtils.maySwitchBluetooth(context) && bluetoothAdapter.enable();
                    logMessage = "onActivityResult - enabledBluetooth " + enabledBluetooth;
                }
                handleResponse();
                break;
        }
    }

    /**
     * The log lines are UTF-8 then Base64 encoded. Base64.DEFAULT wraps lines every 76 characters.
     * The location sent is the selected location, not courseLocation.
     */
    public void postLogData(String action, String delimiter, String theLines) {
        String logMessage = "postLogData - module [" + action + "] delimiter [" + delimiter + "] logData [" + theLines + "]";
        String locationToUse = Shared.getSelectedLocation();
        logMessage = "postLogData - Location: " + locationToUse;

        // A POST with action postLogs. The reply goes to ClassAttendPublishCommListener, and
        // trandate is the current timestamp from MobileUtils.
        GoldAppRequest request = new GoldAppRequest((CSGBaseActivity)getActivity(), "/common/goldapp/goldapp_fetch.php", Verb.POST, true);
        request.addParam("action", "postLogs");
        request.addParam("location", locationToUse);
        request.addParam("module", action);
        request.addParam("delimiter", delimiter);
        request.addParam("logs", Base64.encodeToString(theLines.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        request.addParam("trandate", MobileUtils.currentTimestamp());
        request.setResponseListener(new ClassAttendPublishCommListener(this));
    }
 }
