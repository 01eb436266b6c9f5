package com.solsalor.csg.mobileid;

/**
 * Logs the failed engage request as transfer state 15 and shows a fixed error message.
 */
class EngageGenericErrorTask implements Runnable {
    final BleResponseListener holder;

    EngageGenericErrorTask(BleResponseListener owner) {
        holder = owner;
    }

    @Override
    public void run() {
        holder.activity.logTransferState("engageBLE_Communicator - handleGenericError", 15);
        holder.activity.setStatusMessage("Error Communicating with server");
    }
}
