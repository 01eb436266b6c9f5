/*
 * Receives the server reply to a guest edit confirmation and moves each outcome onto the
 * GuestEditActivity UI thread. A response goes to ConfirmResponseTask, and an error code or a
 * failure goes to a GuestEditErrorToast.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class ConfirmResponseCallback implements ResponseListener {

    final GuestEditActivity activity;

    ConfirmResponseCallback(GuestEditActivity guestEditActivity) {
        this.activity = guestEditActivity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        // The cast requires a JsonCommResponse; any other response type throws ClassCastException
        // here.
        this.activity.runOnUiThread(new ConfirmResponseTask(this, ((JsonCommResponse) commResponse).getJsonObject()));
    }

    @Override
    public void onErrorCode(int statusCode, String message) {
        // Error codes and failures are shown, and the screen keeps the unsaved values.
        this.activity.runOnUiThread(new GuestEditErrorToast(this.activity, "Error: " + statusCode + " " + message));
    }

    @Override
    public void onFailure(Throwable error) {
        this.activity.runOnUiThread(new GuestEditErrorToast(this.activity, "Error Communicating with server"));
    }
}
