/*
 * Sets the activity's transfer state and then starts its BLE fetch with a fixed string array of
 * alternating names and values; engageDownloadTranId is read when the runnable runs, not when it
 * is built.
 */
package com.solsalor.csg.mobileid;

class BleCommandRunnable implements Runnable {
    final ControlBleActivity activity;

    BleCommandRunnable(ControlBleActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.setTransferState(104);
        activity.doEngageBleGoldAppFetch(60, new String[]{"commandName", "getPatronRecords", "action", "bleLockResponse", "TxData", "SUCCESS", "DownloadTranID", activity.engageDownloadTranId});
    }
}
