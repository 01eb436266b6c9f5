/*
 * Shows a short "refresh in progress" toast over LocationListActivity.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

/**
 * Runnable to display refresh toast
 */
class RefreshToastTask implements Runnable {

    final LocationListActivity activity;

    RefreshToastTask(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses the activity as context and LENGTH_SHORT.
        Toast.makeText(activity,R.string.refresh_in_progress,Toast.LENGTH_SHORT).show();
    }
}
