/*
 * Runs the end-transaction success path after LocSelectedCommCallback posts it to the UI thread.
 * It casts the response to the JSON shape and hands its data to the activity.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonResponseShape;

class EndTransactionRunnable implements Runnable {
    final LocSelectedCommCallback outer;
    final CommResponse response;

    EndTransactionRunnable(LocSelectedCommCallback outer, CommResponse response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        JsonResponseShape jsonResponse = (JsonResponseShape) this.response;
        this.outer.activity.processEndTranResponse(jsonResponse.getData());
        // Called after processEndTranResponse, so any statusMessage that call set is the one
        // displayed.
        this.outer.activity.setStatusMessage(this.outer.activity.statusMessage);
        String logMessage = "DoEndTransaction - updated statusMessage to " + this.outer.activity.statusMessage;
    }
}
