package com.solsalor.csg.mobileid;

/**
 * Shows the failed engage request in app state 15 with a fixed error message.
 */
class EngageGenericErrorTask implements Runnable {
    final BleResponseListener holder;

    EngageGenericErrorTask(BleResponseListener owner) {
        holder = owner;
    }

    @Override
    public void run() {
        holder.activity.updateAppState("engageBLE_Communicator - handleGenericError", ControlBleActivity.APP_STATE_DISPLAY_RESPONSE);
        holder.activity.setStatusMessage("Error Communicating with server");
    }
}
