package com.solsalor.csg.mobileid;

/**
 * Shows the server's error message for the engage request and logs the transfer state as 15.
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
        holder.activity.logTransferState("engageBLE_Communicator - handleResponseErrorCode", 15);
        holder.activity.setStatusMessage(message);
    }
}
