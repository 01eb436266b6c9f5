/*
 * Carries a server response into the activity held by LocationListPatronInfoCallback and, when
 * run, passes its JSON object to processPatronInfoResponse.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

/**
 * Posted to the UI thread by LocationListPatronInfoCallback.
 */
class PatronInfoTask implements Runnable {

    final LocationListPatronInfoCallback callback;
    final CommResponse response;

    PatronInfoTask(LocationListPatronInfoCallback callback, CommResponse commResponse) {
        this.callback = callback;
        this.response = commResponse;
    }

    @Override
    public void run() {
        // The cast requires a JsonCommResponse; any other response type throws ClassCastException.
        this.callback.activity.processPatronInfoResponse(((JsonCommResponse) this.response).getJsonObject());
    }
}
