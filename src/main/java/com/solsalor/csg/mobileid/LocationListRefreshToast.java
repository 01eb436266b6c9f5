/*
 * Shows a short toast with the refresh-started string resource over the activity each time it
 * runs, so it can be posted as a Runnable.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class LocationListRefreshToast implements Runnable {
    final LocationListActivity activity;

    LocationListRefreshToast(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.refresh_started, Toast.LENGTH_SHORT).show();
    }
}
