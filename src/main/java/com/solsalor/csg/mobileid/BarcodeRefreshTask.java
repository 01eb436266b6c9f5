/*
 * A runnable that schedules itself on the card activity's handler. Each run checks whether the
 * barcode is due, rebuilds it if so, pushes a UI update only when the text has changed, and posts
 * itself again 500 ms later.
 */
package com.solsalor.csg.mobileid;

import android.os.SystemClock;

/**
 * Runnable that periodically renews the patron barcode shown on the card screen.
 */
class BarcodeRefreshTask implements Runnable {

    final CardActivity activity;

    /**
     * The uptime in ms after which the barcode is built again; 0 builds it on the next run.
     */
    private long renewTime = 0;

    BarcodeRefreshTask(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Call this 2 times / second
        long time = SystemClock.uptimeMillis();

        // A shown barcode is kept for one minute; without a patron the check repeats every run.
        if (time > renewTime) {
            String barcode = Shared.createBarcodeString();
            // Example: a barcode built at uptime 10000 sets renewTime to 70000. An empty barcode
            // sets it to 0, so the run at 10500 builds again.
            renewTime = barcode.isEmpty() ? 0 : time + 60000;
            // Comparing with lastDestination avoids posting a UI update when the string has not
            // changed.
            if (!barcode.equals(activity.lastDestination)) {
                activity.lastDestination = barcode;
                activity.runOnUiThread(new CardActivityGuiUpdater(activity));
            }
        }
        // postAtTime takes an uptime-clock time, the same clock that time was read from.
        activity.handler.postAtTime(this, time + 500);
    }
}
