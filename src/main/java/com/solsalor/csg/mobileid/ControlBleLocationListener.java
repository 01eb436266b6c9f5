/*
 * Location callbacks for ControlBleActivity. Every fix is passed straight to
 * Shared.onLocationChanged, and the status and provider callbacks change no state.
 */
package com.solsalor.csg.mobileid;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

class ControlBleLocationListener implements LocationListener {
    final ControlBleActivity bleActivity;

    ControlBleLocationListener(ControlBleActivity bleActivity) {
        this.bleActivity = bleActivity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The boolean that Shared.onLocationChanged returns is dropped here, so unlike
        // LocationManagerListener, no activity is told of the update.
        Shared.onLocationChanged(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
        String logMsg = "onProviderEnabled(" + provider + ")";
    }

    @Override
    public void onProviderDisabled(String provider) {
        String logMsg = "onProviderDisabled(" + provider + ")";
    }
}
