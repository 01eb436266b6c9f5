/*
 * Sets the activity's transfer state before binding the BLE service, so the new state is in place
 * when binding starts.
 */
package com.solsalor.csg.mobileid;

class BleRefreshRunnable implements Runnable {
    final ControlBleActivity activity;

    BleRefreshRunnable(ControlBleActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.setTransferState(79);
        activity.bindBleService();
    }
}
