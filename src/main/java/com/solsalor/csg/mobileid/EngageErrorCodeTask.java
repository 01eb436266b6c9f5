package com.solsalor.csg.mobileid;

/**
 * Shows the server's error message for the engage request in app state 15.
 */
class EngageErrorCodeTask implements Runnable {
    final BleResponseListener holder;
    final String message;

    EngageErrorCodeTask(BleResponseListener owner, String msg) {
        holder = owner;
        message = msg;
    }

    @Override
    public void run() {
        holder.activity.updateAppState("engageBLE_Communicator - handleResponseErrorCode", ControlBleActivity.APP_STATE_DISPLAY_RESPONSE);
        holder.activity.setStatusMessage(message);
    }
}
