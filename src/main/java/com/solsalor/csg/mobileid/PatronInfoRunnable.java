/*
 * Runs on the UI thread to pass the response's JSON to the activity's processPatronInfoResponse
 * and then display the activity's statusMessage. The response must be a JsonCommResponse, or the
 * cast throws ClassCastException.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class PatronInfoRunnable implements Runnable {

     final PatronInfoCallback owner;
     final CommResponse response;

    PatronInfoRunnable(PatronInfoCallback owner, CommResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.processPatronInfoResponse(((JsonCommResponse) this.response).getJson());
        // statusMessage is read after processPatronInfoResponse, so it shows whatever value the refresh
        // left.
        owner.activity.setStatusMessageText(owner.activity.statusMessage);
        String wsMsg = "DoGetPatronInfo - updated statusMessage to " + owner.activity.statusMessage;
    }
}
