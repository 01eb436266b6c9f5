package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

/**
 * Posted to the UI thread by PatronInfoCallback2.
 */
class PatronInfoTask implements Runnable {

    final PatronInfoCallback2 callback;
    final CommResponse response;

    PatronInfoTask(PatronInfoCallback2 patronInfoCallback2, CommResponse commResponse) {
        this.callback = patronInfoCallback2;
        this.response = commResponse;
    }

    @Override
    public void run() {
        // The JsonCommResponse cast happens here, so a response of another type throws on the UI
        // thread.
        this.callback.activity.processPatronInfoResponse(((JsonCommResponse) this.response).getJsonObject());
    }
}
