/*
 * Base activity that ties the screen's lifecycle to location tracking. onResume checks the
 * location and Wi-Fi settings, starts updates from LocationHelper and asks for the background
 * checksum; onPause stops the updates. Fixes come back through onLocationUpdated to the subclass's
 * onLocationAvailable. Background work runs from retrieveBackground through the checksum and image
 * handlers to applyBackground and refreshBackground, which ends in applyGoBackground. The prompt
 * and permission flags belong to each activity instance, so a new screen may ask again.
 */
package com.solsalor.csg.mobileid;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.github.scribejava.core.model.Verb;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

/**
 * Base of the screens that use the device location, Bluetooth LE and the server's background
 * image. It runs the location updates while the screen is resumed, prompts once for location
 * services and Wi-Fi when the settings ask for it, and checks the background image checksum.
 */
public abstract class LocationManagerActivity extends MobileIDBaseActivity {
    static final String TAG = "SOLSALORCard.LocManagerAct";

    /** True once a new background image was saved by BackgroundImageResponseHandler. */
    boolean backgroundUpdated = false;
    /** True when the stored background matches the server's checksum. */
    boolean backgroundImageCurrent = false;

    /**
     * Created in onCreate, so it exists before onResume starts the updates.
     */
    LocationHelper locationProvider;
    /**
     * Null when the device has no Bluetooth service or adapter; isBleSupported checks for that.
     */
    BluetoothAdapter bluetoothAdapter;

    /**
     * These flags are only ever set to true, so each prompt appears at most once for this activity
     * instance.
     */
    private boolean locationPromptShown = false;
    private boolean wifiPromptShown = false;
    private boolean locationPermissionRequested = false;

    /**
     * Called on the UI thread when a new location fix was accepted.
     */
    protected abstract void onLocationAvailable();

    /**
     * Sets the stored background on this screen's views; runs on the UI thread.
     */
    protected abstract void applyGoBackground();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // A missing Bluetooth service leaves the adapter null instead of throwing.
        bluetoothAdapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        locationProvider = new LocationHelper(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkLocationServices();
        locationProvider.startLocationUpdates();
        // Runs on every resume until backgroundImageCurrent is set or the user signs out.
        retrieveBackground();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the start in onResume, so no updates arrive while the screen is paused.
        locationProvider.stopLocationUpdates();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }

    public boolean isBleSupported() {
        // Both an adapter and the BLE system feature are needed; a device with only classic
        // Bluetooth gives false.
        return bluetoothAdapter != null && getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * Every screen of this kind sends the device position with its requests.
     */
    public boolean isLocationRequired() {
        return true;
    }

    public boolean hasLocationPermission(int requestCode) {
        return hasPermissions(requestCode);
    }

    /**
     * Asks once per screen, so a denial does not bring the request back on every resume.
     */
    public void requestLocationPermission(int requestCode) {
        if (!locationPermissionRequested) {
            // The flag is set before the request, so a second call while the system dialog is open
            // asks nothing.
            locationPermissionRequested = true;
            requestPermissionsForCode(requestCode);
        }
    }

    /**
     * Called by the location listener after Shared accepted a fix.
     */
    public void onLocationUpdated() {
        onLocationAvailable();
    }

    /**
     * Reads the current fix again; an old shared fix is then replaced by the provider's.
     */
    public void refreshLocation() {
        locationProvider.getLastKnownLocation();
    }

    /**
     * Called by LocationListManager after its list changed. Screens with a list redraw it.
     */
    public void refreshList() {
    }

    /**
     * Adds the fix to the request: longitude, latitude, and heading, speed (km/h), accuracy and
     * altitude when the fix has them. A null location throws NullPointerException.
     */
    public void attachLocation(GoldAppRequest request, Location location) {
        // String concatenation prints the doubles in Java's default form, for example "51.5" or
        // "-0.12".
        request.addParameter("lng", "" + location.getLongitude());
        request.addParameter("lat", "" + location.getLatitude());
        if (location.hasBearing()) {
            request.addParameter("heading", "" + location.getBearing());
        }
        if (location.hasSpeed()) {
            // getSpeed is in metres per second, so multiplying by 3.6 gives km/h, rounded: 10 m/s
            // becomes "36".
            request.addParameter("speed", "" + Math.round(location.getSpeed() * 3.6));
        }
        if (location.hasAccuracy()) {
            request.addParameter("acc", "" + location.getAccuracy());
        }
        if (location.hasAltitude()) {
            request.addParameter("alt", "" + location.getAltitude());
        }
    }

    /**
     * Runs on the response thread after a new background image was saved: decodes it there, so
     * refreshBackground only has to set it.
     */
    public void applyBackground() {
        ((SettingsKeys) getSessionManager()).getBackgroundDrawable();
    }

    /**
     * Sets the stored background on the views; call on the UI thread.
     */
    public void refreshBackground() {
        applyGoBackground();
    }

    /**
     * Asks the server for the background image checksum, unless the stored image is known to be
     * current. BackgroundChecksumResponseHandler fetches the image when the checksum changed.
     */
    void retrieveBackground() {
        // Skipped while signed out; once the stored image is known to match, no more checksum
        // requests are sent.
        if (backgroundImageCurrent || !isSignedIn()) {
            return;
        }
        GoldAppRequest request = new GoldAppRequest(this, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        request.addParameter("action", "getBackgroundImageChecksum");
        request.execute(new BackgroundChecksumResponseHandler(this));
    }

    /**
     * With the GPS check on, offers the location settings when no location provider is enabled.
     * With the Wi-Fi check on, offers to turn Wi-Fi on when it is off. Each prompt shows once per
     * screen.
     */
    void checkLocationServices() {
        // Boolean.TRUE.equals treats a missing or non-Boolean setting as off.
        if (!locationPromptShown && Boolean.TRUE.equals(getSessionManager().getValue(SettingsKeys.KEY_GPS_CHECK))
                && !locationProvider.isLocationEnabled()) {
            locationPromptShown = true;
            new AlertDialog.Builder(this)
                    .setTitle("Location Services")
                    .setMessage("Location services are off. Mobile ID needs them to find the locations near you.")
                    .setPositiveButton("Settings", new LocationSettingsClickListener(this))
                    .setNegativeButton("Cancel", new LocationSettingsCancelListener(this))
                    .show();
            // Returning here keeps the Wi-Fi dialog from stacking on the location dialog; the
            // Wi-Fi check waits for a later resume, when locationPromptShown is already true.
            return;
        }
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null manager skips the Wi-Fi prompt; Wi-Fi must be off and the setting on.
        if (!wifiPromptShown && wifiManager != null && !wifiManager.isWifiEnabled()
                && Boolean.TRUE.equals(getSessionManager().getValue(SettingsKeys.KEY_WIFI_CHECK))) {
            // Set before the dialog shows, just as for the location prompt.
            wifiPromptShown = true;
            new AlertDialog.Builder(this)
                    .setTitle("Wi-Fi")
                    .setMessage("Wi-Fi is off. Turning it on improves the location accuracy.")
                    .setPositiveButton("Enable", new EnableWifiListener(this, wifiManager))
                    .setNegativeButton("Cancel", new LocationPromptCancelListener(this))
                    .show();
        }
    }
}
