package com.solsalor.csg.mobileid;

class ControlBleStateRunnable implements Runnable {
    final GattUpdateReceiver handler;

    ControlBleStateRunnable(GattUpdateReceiver handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Both the transfer state and connectRequested are set before service discovery starts.
        handler.activity.setTransferState(14);

        handler.activity.connectRequested = true;
        handler.activity.bleService.discoverServices();
    }
}
