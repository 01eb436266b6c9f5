/*
 * The application doubles as a static store that the screens share. onCreate records the instance
 * in a static field, so static helpers such as onLocationChanged and isBluetoothEnabled can reach
 * the live Bluetooth adapter and the mock-location test. Before that they fall back to the stored
 * values. The barcode path runs from initKeys, which builds the key once and tests it, to
 * createBarcodeString, which derives a code for each second from that key and the patron key. The
 * resulting text goes to encodeBarcodeBitmap for drawing.
 */
package com.solsalor.csg.mobileid;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;

import com.framgia.android.emulator.EmulatorDetector;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseApplication;
import com.solsalor.csg.mobileid.CSGoldBase.PermissionRequest;
import com.solsalor.csg.mobileid.CSGoldBase.PreferenceStore;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The application. Holds the state handed between the screens (the selected location, the patron,
 * the pending intent location, the BLE and attendance flags), the last accepted location fix, the
 * access log, and the barcode and PIN helpers.
 */
public class Shared extends CSGBaseApplication implements Marker {
    /** Permission request code for the location permissions. */
    public static final int LOCATION_REQUEST_CODE = 2;
    /** Permission request code for reading the contacts. */
    public static final int CONTACTS_REQUEST_CODE = 3;

    /** A fix older than this (ms) is replaced by any newer fix, whatever its accuracy. */
    static final long LOCATION_MAX_AGE = 60000;

    // Key material of the barcode one-time code: the two halves are XORed together
    private static final String BARCODE_KEY_A = "A1B2C3E4F59900153419";
    private static final String BARCODE_KEY_B = "00112233445566778899";
    /**
     * The same digit count and HMAC algorithm are used by the key test in initKeys and by
     * createBarcodeString, so the test exercises the same settings as real codes.
     */
    private static final int BARCODE_OTP_DIGITS = 9;
    private static final String BARCODE_OTP_ALGORITHM = "HmacSHA256";

    /** Access and connection log, shown by AccessInfoActivity and sent from the settings. */
    public static final AccessLogger INSTANCE = new AccessLogger();
    /** Connection log text sent by e-mail from the location screen. */
    public static final StringBuilder logLines = new StringBuilder();

    /**
     * Set at the start of onCreate and null before it; while it is null, the static helpers skip
     * the adapter query and the mock test.
     */
    private static Shared application;

    /** Set by the emulator check; an emulator's fixes are not checked for mock locations. */
    boolean skipLocationCheck = false;

    // The selected location, set by the screen that opens LocSelectedActivity or ControlBleActivity
    private static String selectedLocation = "";
    private static String selectedLocationDisplayName = "";
    private static String selectedLocationSource = "";
    private static String selectedLocationBleSerial = "";
    private static boolean selectedLocationUsesNearby = false;

    // A location handed in by a link or a notification, waiting for a screen to use it
    private static String intentLocation = "";

    /**
     * "-1" is the no-patron value; createBarcodeString rejects it because it fails the digit
     * pattern.
     */
    private static String patronKey = "-1";
    private static String vci = "";

    /**
     * Replaced only by onLocationChanged, which applies the age and accuracy rules.
     */
    private static Location lastLocation = null;

    /**
     * Uptime in ms of the last pause; 0 means no PIN check is pending (see
     * MobileIDBaseActivity.checkPinTimeout).
     */
    private static long lastPauseTime = 0;
    private static long lastActiveTime = 0;
    private static boolean pinAccepted = false;
    private static boolean barcodeMode = false;

    /**
     * Null until initKeys succeeds; once set, it is never rebuilt.
     */
    private static byte[] barcodeKey = null;

    // BLE flags
    private static boolean bleSupported = false;
    private static boolean bluetoothReady = false;
    private static boolean bleScanning = false;
    private static boolean listRequestInProgress = false;

    // Class attendance
    private static int attendStartType = 0;
    private static String attendUri = "";
    private static boolean attendanceShowing = false;

    @Override
    public void onCreate() {
        // Stored before super.onCreate, so the static helpers see this instance from the start of
        // the base setup.
        application = this;
        super.onCreate();

        BluetoothAdapter adapter = getAdapter();
        // LE support needs both an adapter and the system feature, while the ready flag only needs
        // an adapter that is switched on.
        bleSupported = adapter != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        bluetoothReady = adapter != null && adapter.isEnabled();

        // Runs alongside the eligibility task; until the detector reports back, fixes are still
        // tested for mock providers.
        EmulatorDetector.with(this).detect(new EmulatorCheckListener(this));
        new GetEligibilityTask(this).execute(this);
    }

    private BluetoothAdapter getAdapter() {
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing Bluetooth service gives a null adapter, which every caller here treats as no
        // Bluetooth.
        return manager == null ? null : manager.getAdapter();
    }

    //////
    // CSGBaseApplication

    @Override
    public String getBaseUrl() {
        PreferenceStore settings = getSessionManager();
        // Before the session store exists, the base URL is "".
        return settings == null ? "" : settings.getDefaultValue();
    }

    @Override
    public PreferenceStore createSessionManager() {
        return new SettingsKeys(this);
    }

    @Override
    public Class getMainActivityClass() {
        return MyPreferencesActivity.class;
    }

    @Override
    public String getAppTag() {
        return "SOLSALORCard";
    }

    @NonNull
    @Override
    protected String getSettingsTitle() {
        return "Sign in required";
    }

    @NonNull
    @Override
    protected String getSettingsMessage() {
        return "Open the settings to sign in to your institution's server.";
    }

    @NonNull
    @Override
    protected String getBrowserTitle() {
        return "Network sign-in";
    }

    @NonNull
    @Override
    protected String getBrowserMessage() {
        return "The network needs a sign-in in the browser before the server can be reached.";
    }

    @NonNull
    @Override
    protected String getPermissionRationale() {
        return "Mobile ID needs this permission to identify this device to the server.";
    }

    @Override
    protected int getSmallIconRes() {
        return R.drawable.ic_stat_ic_notification;
    }

    @Override
    public String getServiceName() {
        return "Mobile ID";
    }

    /**
     * Adds code 2 (location, for LocationHelper) and code 3 (contacts, for GuestEditActivity).
     */
    @Override
    public void initPermissionRequests() {
        super.initPermissionRequests();
        registerPermissionRequest(new PermissionRequest(LOCATION_REQUEST_CODE,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"},
                "Mobile ID uses your location to find the locations near you."));
        registerPermissionRequest(new PermissionRequest(CONTACTS_REQUEST_CODE,
                new String[]{"android.permission.READ_CONTACTS"},
                "Mobile ID reads a contact to fill in a guest."));
    }

    //////
    // Instance members

    /**
     * Stores the push token and sends it to the server.
     */
    public void updateFirebaseToken(String token) {
        ((SettingsKeys) getSessionManager()).updatePushToken(token, null);
    }

    /**
     * A fix from a mock provider is suspicious, unless the emulator check asked to skip this test.
     */
    public boolean isLocationSuspicious(Location location) {
        if (location == null || skipLocationCheck) {
            return false;
        }
        // Android 12 (API 31) added Location.isMock; older versions use isFromMockProvider
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return location.isMock();
        }
        return location.isFromMockProvider();
    }

    //////
    // Selected location

    public static void setSelectedLocation(String location) {
        // Like the other string setters here, it stores null as "", so the getters never return
        // null.
        selectedLocation = location == null ? "" : location;
    }

    public static String getSelectedLocation() {
        return selectedLocation;
    }

    public static void setSelectedLocationDisplayName(String description) {
        selectedLocationDisplayName = description == null ? "" : description;
    }

    public static String getSelectedLocationDisplayName() {
        return selectedLocationDisplayName;
    }

    /**
     * "MAIN" or "LIST": the screen the location was selected on.
     */
    public static void setSelectedLocationSource(String screen) {
        selectedLocationSource = screen == null ? "" : screen;
    }

    public static String getSelectedLocationSource() {
        return selectedLocationSource;
    }

    /**
     * The BLE serial number (hex) of the selected lock.
     */
    public static void setSelectedLocationBleSerial(String bleSerialHex) {
        selectedLocationBleSerial = bleSerialHex == null ? "" : bleSerialHex;
    }

    public static String getSelectedLocationBleSerial() {
        return selectedLocationBleSerial;
    }

    /**
     * Whether the selected location gates access with Nearby (interface type 5).
     */
    public static void setSelectedLocationUsesNearby(boolean usesNearby) {
        selectedLocationUsesNearby = usesNearby;
    }

    public static boolean getSelectedLocationUsesNearby() {
        return selectedLocationUsesNearby;
    }

    /**
     * A location handed in by a link or a push message, "" when none is pending.
     */
    public static void setIntentLocation(String location) {
        intentLocation = location == null ? "" : location;
    }

    public static String getIntentLocation() {
        return intentLocation;
    }

    //////
    // Patron

    /**
     * The patron id from getinfo, "-1" when no patron is known.
     */
    public static void setPatronKey(String key) {
        // null maps to "-1", the same value that means no patron.
        patronKey = key == null ? "-1" : key;
    }

    public static String getPatronKey() {
        return patronKey;
    }

    public static void setVci(String value) {
        vci = value == null ? "" : value;
    }

    //////
    // Location

    public static Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Keeps the fix when it is the first one, when the kept one is more than a minute older, or
     * when it is at least as accurate. A null or mock fix is dropped.
     *
     * @return true when the fix was kept, so the screen can use it
     */
    public static synchronized boolean onLocationChanged(Location location) {
        if (location == null) {
            return false;
        }
        // The mock test needs the application instance; before onCreate, no fix is rejected at
        // this step.
        if (application != null && application.isLocationSuspicious(location)) {
            return false;
        }
        Location current = lastLocation;
        if (current != null) {
            // For example, the kept fix is at time 100,000 with 10 m accuracy. A fix at 130,000
            // with 20 m is less accurate and only 30,000 ms newer, so it is dropped. The same fix
            // at 170,000 is 70,000 ms newer, so it replaces the kept one despite its worse
            // accuracy.
            boolean muchNewer = location.getTime() - current.getTime() > LOCATION_MAX_AGE;
            // A fix with an earlier timestamp is dropped however accurate it is.
            boolean older = location.getTime() < current.getTime();
            // When either fix lacks an accuracy, accuracy is not compared, so any fix that is not
            // older is kept.
            boolean lessAccurate = location.hasAccuracy() && current.hasAccuracy()
                    && location.getAccuracy() > current.getAccuracy();
            if (older || (!muchNewer && lessAccurate)) {
                return false;
            }
        }
        lastLocation = location;
        return true;
    }

    //////
    // Activity timing and PIN

    public static void setLastPauseTime(long uptime) {
        lastPauseTime = uptime;
    }

    public static long getLastPauseTime() {
        return lastPauseTime;
    }

    public static void setLastActiveTime(long uptime) {
        lastActiveTime = uptime;
    }

    /**
     * Set after a correct PIN; cleared when the PIN is asked for again.
     */
    public static void setPinAccepted(boolean value) {
        pinAccepted = value;
    }

    /**
     * Builds the barcode key. The key is checked with one code; a failing check is retried up to
     * maxRetries times, after which no barcode is made.
     */
    public static synchronized void initKeys(int maxRetries) {
        // Math.max makes at least one attempt even for 0 or negative retries. The loop ends as
        // soon as a key is set, so a call made after success runs no attempt at all.
        for (int attempt = 0; barcodeKey == null && attempt < Math.max(1, maxRetries); attempt++) {
            try {
                byte[] key = appKey();
                // The code for time 0 is thrown away; only whether generating it throws matters.
                OtpUtils.generateTotp(key, 0L, BARCODE_OTP_DIGITS, BARCODE_OTP_ALGORITHM);
                barcodeKey = key;
            } catch (RuntimeException e) {
                // the next attempt builds the key again
            }
        }
    }

    //////
    // Barcode

    public static void setBarcodeMode(boolean value) {
        barcodeMode = value;
    }

    public static boolean isBarcodeMode() {
        return barcodeMode;
    }

    /**
     * The patron's time-based barcode: time, "1", the patron key encrypted with a one-time code of
     * this second, and the key's Luhn check digit. "" when there is no patron key that fits.
     */
    public static String createBarcodeString() {
        String key = patronKey;
        // The key must be 1 to 10 digits and at most 0xffffffff, so it fits in four bytes for
        // toFourBytes. For example, "4294967295" passes, while "4294967296" and "-1" fail and give
        // "".
        if (key == null || !key.matches("[0-9]{1,10}") || Long.parseLong(key) > 0xffffffffL) {
            return "";
        }
        if (barcodeKey == null) {
            // One lazy build attempt; if it fails, no barcode is made on this call.
            initKeys(1);
            if (barcodeKey == null) {
                return "";
            }
        }
        // Whole seconds since the epoch; this one value feeds the code and is also written into
        // the payload.
        long time = System.currentTimeMillis() / 1000;
        // The check digit is taken from the plain patron key, not from the encrypted value.
        int checkDigit = LuhnChecker.calculateCheckDigit(key);
        String otp = OtpUtils.generateTotp(barcodeKey, time, BARCODE_OTP_DIGITS, BARCODE_OTP_ALGORITHM);
        // The code's digits are parsed as a number and turned into bytes, which are XORed with the
        // key's four bytes. The result is read back as a long for the payload.
        byte[] encrypted = OtpUtils.xorBytes(OtpUtils.toFourBytes(key), OtpUtils.longToBytes(Long.parseLong(otp)));
        return OtpUtils.buildPayload(time, OtpUtils.bytesToLong(encrypted), checkDigit);
    }

    /**
     * Draws the text as a black on white barcode of the given format and size.
     */
    public static Bitmap encodeBarcodeBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        // Null or empty contents give null instead of an exception.
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height);
        } catch (IllegalArgumentException e) {
            throw new WriterException(e);
        }
        // The matrix size can differ from the requested width and height, so the bitmap is built
        // at the matrix's own size.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Row-major order: pixel (x, y) sits at y * w + x, the layout setPixels expects with
            // stride w.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static Bitmap createBarcodeBitmap(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encodeBarcodeBitmap(contents, format, width, height);
    }

    //////
    // BLE

    /**
     * Whether the device has Bluetooth LE (checked at start; the attendance screen updates it).
     */
    public static void setBleSupported(boolean supported) {
        bleSupported = supported;
    }

    public static boolean isBleSupported() {
        return bleSupported;
    }

    /**
     * Whether the Bluetooth adapter is on.
     */
    public static void setBluetoothReady(boolean enabled) {
        bluetoothReady = enabled;
    }

    public static boolean isBluetoothReady() {
        return bluetoothReady;
    }

    /**
     * Asks the adapter, and keeps the answer as the ready flag.
     */
    public static boolean isBluetoothEnabled() {
        if (application != null) {
            BluetoothAdapter adapter = application.getAdapter();
            // Refreshes the cached flag from the adapter; before onCreate, the last stored value
            // is returned unchanged.
            bluetoothReady = adapter != null && adapter.isEnabled();
        }
        return bluetoothReady;
    }

    public static void setBleScanning(boolean scanning) {
        bleScanning = scanning;
    }

    public static boolean isBleScanning() {
        return bleScanning;
    }

    public static void setListRequestInProgress(boolean inProgress) {
        listRequestInProgress = inProgress;
    }

    public static boolean isListRequestInProgress() {
        return listRequestInProgress;
    }

    /**
     * Whether the advertisement data holds the serial number bytes.
     */
    public static boolean checkForBleSerialMatch(byte[] scanRecord, byte[] serial) {
        // A serial that is empty or longer than the record never matches.
        if (scanRecord == null || serial == null || serial.length == 0 || serial.length > scanRecord.length) {
            return false;
        }
        // Tries every start offset; for example, a 3-byte serial in a 10-byte record is tested at
        // offsets 0 to 7.
        for (int start = 0; start <= scanRecord.length - serial.length; start++) {
            int i = 0;
            // Stops at the first mismatching byte, so i equals the serial length only on a full
            // match.
            while (i < serial.length && scanRecord[start + i] == serial[i]) {
                i++;
            }
            if (i == serial.length) {
                return true;
            }
        }
        return false;
    }

    /**
     * Score added to a location seen in a scan: 0 at -100 dBm or weaker, one point per 10 dB
     * above that.
     */
    public static double getBleSignalStrengthScore(int rssi) {
        // For example, -65 dBm gives 35 / 10 = 3.5, while -100 and -110 both give 0.
        return Math.max(0, rssi + 100) / 10.0;
    }

    //////
    // Class attendance

    /**
     * 0 when the attendance screen was opened with a launch URI, 1 without.
     */
    public static void setAttendStartType(int type) {
        attendStartType = type;
    }

    public static int getAttendStartType() {
        return attendStartType;
    }

    /**
     * The attend-nearby launch URI.
     */
    public static void setAttendUri(String uri) {
        attendUri = uri == null ? "" : uri;
    }

    public static String getAttendUri() {
        return attendUri;
    }

    /**
     * Whether the attendance screen is showing.
     */
    public static void setAttendanceShowing(boolean value) {
        attendanceShowing = value;
    }

    public static boolean isAttendanceShowing() {
        return attendanceShowing;
    }

    //////
    // PIN hashing

    /**
     * Hex digest of the text, "" when the algorithm is unknown.
     */
    public static String hashWithAlgorithm(String text, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // The text is hashed as UTF-8 bytes; a null text throws NullPointerException from
            // getBytes.
            return HexUtil.toHexString(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * Second step of the stored PIN: the hex digest XORed with the app key, as hex.
     */
    public static String decrypt(String hexText) {
        // Null, empty or odd-length input gives "", because hex must come in whole byte pairs.
        if (hexText == null || hexText.isEmpty() || (hexText.length() & 1) == 1) {
            return "";
        }
        return HexUtil.toHexString(OtpUtils.xorBytes(OtpUtils.hexToBytes(hexText), appKey()));
    }

    private static byte[] appKey() {
        // Built afresh on each call from the two hex halves; it is shared by the barcode key and
        // the PIN step.
        return OtpUtils.xorBytes(OtpUtils.hexToBytes(BARCODE_KEY_A), OtpUtils.hexToBytes(BARCODE_KEY_B));
    }
}
