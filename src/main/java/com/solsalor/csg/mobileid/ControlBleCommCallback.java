/*
 * Response listener for the engage-challenge request made from the BLE control activity. A
 * successful response is cast to the JSON shape, and its data goes straight to the activity for
 * processing. An error logs an event, stores a status text and posts a UI runnable. A failure logs
 * the same event and posts a different runnable.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonResponseShape;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class ControlBleCommCallback implements ResponseListener {
    final ControlBleActivity activity;

    ControlBleCommCallback(ControlBleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse response) {
        String logMessage = "engageChallengeCommunicator  handleResponse:[" + response.toString() + "]";
        // The cast assumes every successful response is a JsonResponseShape; any other
        // CommResponse type throws ClassCastException here.
        this.activity.processEngageChallengeResponse(((JsonResponseShape) response).getData());
    }

    @Override
    public void onError(int errorCode, String message) {
        String text = "Error: " + errorCode + " " + message;
        String logMessage = "mainRequestLockList  handleResponseErrorCode:[" + text + "]";
        // Records the server error against the location display name together with the current transferState,
        // before any UI change.
        Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Server Error " + this.activity.transferState);
        this.activity.setStatusMessage(text);
        // The status text is stored before the runnable is queued, so it is already in place when
        // the runnable runs.
        this.activity.runOnUiThread(new ControlBleErrorRunnable(this));
    }

    @Override
    public void onFailure(Throwable t) {
        // Unlike onError, no status message is set and the Throwable is not used; only the event
        // is logged and a separate runnable is posted.
        Shared.INSTANCE.logEvent(Shared.getSelectedLocationDisplayName(), "Server Error " + this.activity.transferState);
        this.activity.runOnUiThread(new ControlBleFailureRunnable(this));
    }
}
