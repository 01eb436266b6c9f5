/*
 * Receives the fixes that LocationHelper registers it for with LocationManager and forwards each
 * one to Shared.onLocationChanged. The owning activity's onLocationUpdated is called only when
 * that call returns true. The status and provider callbacks change no state.
 */
package com.solsalor.csg.mobileid;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class LocationManagerListener implements LocationListener {
    final LocationHelper locationHelper;

    LocationManagerListener(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }

    public void onLocationChanged(Location location) {
        // When Shared.onLocationChanged returns false, the fix is still passed in, but the
        // activity is not notified.
        if (Shared.onLocationChanged(location)) {
            locationHelper.activity.onLocationUpdated();
        }
    }

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public void onProviderEnabled(String provider) {
        String logMsg = "onProviderEnabled(" + provider + ")";
    }

    public void onProviderDisabled(String provider) {
        String logMsg = "onProviderDisabled(" + provider + ")";
    }
}
