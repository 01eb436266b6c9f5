/*
 * Shows a short toast with the no-location string resource over the activity each time it runs, so
 * it can be posted as a Runnable.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class LocationListNoLocationToast implements Runnable {
    final LocationListActivity activity;

    LocationListNoLocationToast(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.no_location, Toast.LENGTH_SHORT).show();
    }
}
