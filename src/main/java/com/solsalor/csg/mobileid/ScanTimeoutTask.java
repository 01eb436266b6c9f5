/*
 * A timer task that ends the LocationListManager scan by calling stopScan when its timer fires.
 */
package com.solsalor.csg.mobileid;

import java.util.TimerTask;

class ScanTimeoutTask extends TimerTask {

    final LocationListManager manager;

    ScanTimeoutTask(LocationListManager locationListManager) {
        this.manager = locationListManager;
    }

    @Override
    public void run() {
        this.manager.stopScan();
    }
}
