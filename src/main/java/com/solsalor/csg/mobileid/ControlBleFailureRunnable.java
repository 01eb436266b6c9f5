/*
 * Reports a failed server exchange for a ControlBleCommCallback by driving its activity into the
 * error display.
 */
package com.solsalor.csg.mobileid;

class ControlBleFailureRunnable implements Runnable {
    /**
     * The activity is read through this reference only when run executes, so it is whatever the
     * callback holds at that moment.
     */
    final ControlBleCommCallback owner;

    ControlBleFailureRunnable(ControlBleCommCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Tears down the BLE link first. Then it sets transfer state -1, the error status and app
        // state 15.
        this.owner.activity.disconnectBle();
        this.owner.activity.setTransferState(-1);
        this.owner.activity.setStatusMessage("Error Communicating with server");
        this.owner.activity.updateAppState("engageChallengeCommunicator - handleGenericError", ControlBleActivity.APP_STATE_DISPLAY_RESPONSE);
    }
}
