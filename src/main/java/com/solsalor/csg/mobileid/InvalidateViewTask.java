/*
 * When run, redraws the ControlBleActivity progress view by invalidating it.
 */
package com.solsalor.csg.mobileid;

class InvalidateViewTask implements Runnable {

    final ControlBleActivity activity;

    InvalidateViewTask(ControlBleActivity controlBleActivity) {
        this.activity = controlBleActivity;
    }

    @Override
    public void run() {
        this.activity.progressView.invalidate();
    }
}
