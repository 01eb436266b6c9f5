package com.solsalor.csg.mobileid;

class EngageStatusTask implements Runnable {
    final BleResponseListener holder;
    final CSGoldCommNew.CommResponse response;

    EngageStatusTask(BleResponseListener owner, CSGoldCommNew.CommResponse r) {
        holder = owner;
        response = r;
    }

    @Override
    public void run() {
        // The response must be a JsonCommResponse, otherwise the cast throws ClassCastException.
        holder.activity.processEngageChallengeResponse(((CSGoldCommNew.JsonCommResponse) response).c());

        String logMessage = "engageChallengeCommunicator - updated statusMessage to " + holder.activity.statusMessage;
    }
}
