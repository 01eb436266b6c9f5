/*
 * Hands a successful engage-challenge server response to the listener's activity by passing the
 * response's JSON object to processEngageChallengeResponse.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class EngageStatusTask implements Runnable {
    final BleResponseListener holder;
    final CommResponse response;

    EngageStatusTask(BleResponseListener owner, CommResponse response) {
        holder = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if the response is not a JsonCommResponse.
        holder.activity.processEngageChallengeResponse(((JsonCommResponse) response).getJsonObject());

        String logMessage = "engageChallengeCommunicator - updated statusMessage to " + holder.activity.statusMessage;
    }
}
