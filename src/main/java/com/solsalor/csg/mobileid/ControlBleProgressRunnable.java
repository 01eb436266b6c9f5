/*
 * A Runnable that ends an ongoing scan on the ControlBleActivity it reaches through the given
 * ProgressViewTouchListener.
 */
package com.solsalor.csg.mobileid;

class ControlBleProgressRunnable implements Runnable {
    final ProgressViewTouchListener progressHandler;

    ControlBleProgressRunnable(ProgressViewTouchListener progressHandler) {
        this.progressHandler = progressHandler;
    }

    /**
     * The app state becomes 12 (cancelling) before the scan states are cancelled.
     */
    @Override
    public void run() {
        progressHandler.activity.updateAppState("progressView.OnTouchListener - APP_STATE_IN_PROGRESS", ControlBleActivity.APP_STATE_CANCELLING);
        // If these two calls were swapped, the scan states would be cancelled while the app still
        // reported its previous state.
        progressHandler.activity.cancelScanStates();
    }
}
