package com.solsalor.csg.mobileid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class LocationHelper {
    static final String TAG = "com.solsalor.csg.mobileid.o2";

    LocationManagerActivity activity;
    private LocationManager locationManager;
    private LocationManagerListener listener;

    public LocationHelper(LocationManagerActivity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        listener = new LocationManagerListener(this);
    }

    /**
     * EasyPermissions request code 2 is the same code used for every permission request in this
     * class.
     */
    @AfterPermissionGranted(2)
    @SuppressLint("MissingPermission")
    private void startLocationUpdatesForProvider(String provider) {
        if (activity.isLocationRequired()) {
            // Without permission this asks for it and throws; startLocationUpdates catches the
            // exception, so no provider is started.
            if (!activity.hasLocationPermission(2)) {
                // Ask for runtime location permission
                activity.requestLocationPermission(2);
                // This exception is uncaught because this shouldn't be called if permission is not granted.
                throw new SecurityException("Missing required permissions.");
            }
            if (locationManager.isProviderEnabled(provider)) {
                // Seeds Shared with the provider's last fix, which may be null, before asking for
                // updates every 3000 ms or 1 m.
                Shared.onLocationChanged(locationManager.getLastKnownLocation(provider));
                try {
                    // A RuntimeException here is swallowed, so one failing provider does not stop
                    // the caller from trying the next.
                    locationManager.requestLocationUpdates(provider, 3000, 1, listener);
                } catch (RuntimeException e) {
                    String logMsg = "Error requesting " + provider + " updates";
                }
            }
        }
    }

    public boolean isGpsEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isLocationEnabled() {
        return isGpsEnabled() || isNetworkEnabled();
    }

    public boolean isNetworkEnabled() {
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void startLocationUpdates() {
        List<String> providers = locationManager.getAllProviders();
        for (String provider : providers) {
            String logMsg = "Provider found: " + provider;
        }
        // Network is tried before GPS; a SecurityException from the first call skips the second.
        try {
            startLocationUpdatesForProvider(LocationManager.NETWORK_PROVIDER);  // Cell/ Wifi
            startLocationUpdatesForProvider(LocationManager.GPS_PROVIDER);
        } catch (SecurityException exception) {
        }
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    @Nullable
    public Location getLastKnownLocation() {
        try {
            // Try to get position from GPS provider (most accurate)
            Location location = getLastKnownLocationForProvider(LocationManager.GPS_PROVIDER);
            if (location == null) {
                // If can't get GPS location, try to get position from Network (WiFi/Cell tower)
                // Network positioning may be very inaccurate
                location = getLastKnownLocationForProvider(LocationManager.NETWORK_PROVIDER);
            }
            return location;
        } catch (SecurityException exception) {
            return null;
        }
    }

    @Nullable
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocationForProvider(String provider) {
        Location result;

        // When location is not required, null is returned without asking for permission.
        if (activity.isLocationRequired()) {
            if (!activity.hasLocationPermission(2)) {
                // Ask for runtime location permission
                activity.requestLocationPermission(2);
                // This exception is uncaught because this shouldn't be called if permission is not granted.
                throw new SecurityException("Missing required permissions.");
            }
            // A fresh shared fix is returned whatever provider was asked for; that provider only
            // has to be enabled.
            result = Shared.getLastLocation();
            if (result == null) {
                return null;
            }
            // Have they enabled the provider?
            if (!locationManager.isProviderEnabled(provider)) {
                return null;
            }
            // Is mLocation old?
            if (System.currentTimeMillis() - result.getTime() > Shared.LOCATION_MAX_AGE) {
                // Reached when the shared fix is more than 60000 ms old, e.g. 61 s.
                String logMsg = "DoCardSwipeAction - current location too old - checking " + provider;

                // This value is returned even when it is null, suspicious or old; the checks below
                // only decide whether Shared is updated.
                result = locationManager.getLastKnownLocation(provider);

                // Only a location that is not fake and not too old updates the shared location
                if (result != null
                        && !((Shared) activity.getApplication()).isLocationSuspicious(result)
                        && System.currentTimeMillis() - result.getTime() <= Shared.LOCATION_MAX_AGE) {
                    Shared.onLocationChanged(result);
                }
            }
        } else {
            result = null;
        }

        return result;
    }
}
