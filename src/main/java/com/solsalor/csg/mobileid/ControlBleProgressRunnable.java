package com.solsalor.csg.mobileid;

class ControlBleProgressRunnable implements Runnable {
    final ProgressViewTouchListener progressHandler;

    ControlBleProgressRunnable(ProgressViewTouchListener progressHandler) {
        this.progressHandler = progressHandler;
    }

    /**
     * The transfer state becomes 12 before the scan states are cancelled.
     */
    @Override
    public void run() {
        progressHandler.activity.updateTransferState("progressView.OnTouchListener - APP_STATE_IN_PROGRESS", 12);
        progressHandler.activity.cancelScanStates();
    }
}
