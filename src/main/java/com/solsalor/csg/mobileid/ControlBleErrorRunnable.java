package com.solsalor.csg.mobileid;

/**
 * Called when communication error
*/
class ControlBleErrorRunnable implements Runnable
{
    final ControlBleCommCallback controller;

    ControlBleErrorRunnable(ControlBleCommCallback controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        // BLE is disconnected before the error state is recorded and the response state shown.
        controller.activity.disconnectBle();

        controller.activity.setTransferState(-1);
        controller.activity.updateAppState("engageChallengeCommunicator - handleResponseErrorCode", ControlBleActivity.APP_STATE_DISPLAY_RESPONSE);
    }
}
