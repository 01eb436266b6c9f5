/*
 * Runnable that shows the short refresh-in-progress toast over the location list activity when
 * posted to the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class RefreshInProgressToast implements Runnable {

    final LocationListActivity activity;

    RefreshInProgressToast(LocationListActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity,
                R.string.refresh_in_progress, Toast.LENGTH_SHORT).show();
    }
}
