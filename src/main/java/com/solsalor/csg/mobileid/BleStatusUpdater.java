/*
 * Copies the activity's current statusMessage into its bleStatusText view each time it runs.
 */
package com.solsalor.csg.mobileid;

import android.widget.TextView;

/**
 * Runnable to update BLE status text
 */
class BleStatusUpdater implements Runnable {

    final ControlBleActivity activity;

    BleStatusUpdater(ControlBleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // statusMessage is read on each run, not at construction, so the latest value is the one
        // shown.
        TextView tv = activity.findViewById(R.id.bleStatusText);
        tv.setText(activity.statusMessage);
    }
}
