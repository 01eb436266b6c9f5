package com.solsalor.csg.mobileid;

class ReaderCheckRunnable implements Runnable {
    final ControlBleServiceConnection owner;

    ReaderCheckRunnable(ControlBleServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Start the GATT connection to the lock found by the scan.
        if (owner.activity.bleService.connect(owner.activity.pendingSerial)) {
            // If so, move on to the next state.
            owner.activity.setTransferState(13);
        } else {
            // Otherwise, reset the service and report the failure state.
            owner.activity.disconnectBle();
            owner.activity.setTransferState(-4);
        }
    }
}
