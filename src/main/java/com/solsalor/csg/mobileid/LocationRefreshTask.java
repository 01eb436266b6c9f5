/*
 * Self-rescheduling loop that refreshes LocationListActivity's barcode view once
 * barcodeDisplayTime has passed.
 */
package com.solsalor.csg.mobileid;

import android.os.SystemClock;

/**
 * Runnable that periodically updates the barcode view
 */
class LocationRefreshTask implements Runnable {

    final LocationListActivity activity;

    LocationRefreshTask(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Call this 2 times / second
        long time = SystemClock.uptimeMillis();

        // Until barcodeDisplayTime is reached, runs do nothing but reschedule.
        if (time > activity.barcodeDisplayTime)
            activity.updateBarcodeView();
        // Reschedules unconditionally every REFRESH_DELAY ms on the uptime clock.
        activity.handler.postAtTime(this, time + LocationListActivity.REFRESH_DELAY);
    }
}
