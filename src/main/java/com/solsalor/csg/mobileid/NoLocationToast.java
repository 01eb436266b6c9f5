/*
 * Runnable that shows the short no-location toast over the location list activity, so it can be
 * posted to the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class NoLocationToast implements Runnable {
    final LocationListActivity activity;

    NoLocationToast(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, R.string.no_location, Toast.LENGTH_SHORT).show();
    }
}
