/*
 * Applies a server response to LocSelectedActivity. The response is cast to JsonCommResponse, its
 * JSON object goes through processCardSwipeResponse, and the activity's stored statusMessage is
 * then pushed to the display through setStatusMessage.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class LocSelectedStatusUpdateTask implements Runnable {
    final LocSelectedResponseListener statusHandler;
    final CommResponse response;

    LocSelectedStatusUpdateTask(LocSelectedResponseListener handler, CommResponse response) {
        this.statusHandler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        // The cast throws ClassCastException if any other CommResponse subtype is passed in.
        JsonCommResponse jr = (JsonCommResponse) response;

        // This must run first, because the following line shows the statusMessage that processing
        // leaves behind.
        statusHandler.activity.processCardSwipeResponse(jr.getJsonObject());

        // Reads back the stored field, so the display shows whatever the response left.
        statusHandler.activity.setStatusMessage(statusHandler.activity.statusMessage);

        String logMsg = "DoCardSwipeAction - updated statusMessage to " + statusHandler.activity.statusMessage;
    }
}
