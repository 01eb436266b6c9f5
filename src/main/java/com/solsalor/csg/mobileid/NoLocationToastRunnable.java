/*
 * Shows a short Android toast with the no-location string resource, using the LocationListActivity
 * as context, whenever this runnable is run.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class NoLocationToastRunnable implements Runnable {
    final LocationListActivity activity;

    NoLocationToastRunnable(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.no_location, Toast.LENGTH_SHORT).show();
    }
}
