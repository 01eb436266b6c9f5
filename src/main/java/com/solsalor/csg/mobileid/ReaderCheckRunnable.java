package com.solsalor.csg.mobileid;

class ReaderCheckRunnable implements Runnable {
    final ControlBleServiceConnection owner;

    ReaderCheckRunnable(ControlBleServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Test if the reader is ready.
        if (owner.activity.reader.isReady(owner.activity.readerId)) {
            // If so, move on to the next state.
            owner.activity.setState(13);
        } else {
            // Otherwise, reset the service and report the failure state.
            owner.activity.resetService();
            owner.activity.setState(-4);
        }
    }
}
