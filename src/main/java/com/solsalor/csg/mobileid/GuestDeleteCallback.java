/*
 * Receives the server's reply to a guest delete request and moves every outcome onto the UI
 * thread. A reply goes to GuestDeleteResultTask, which either closes the editor or shows the
 * reply's error. Status errors and transport failures each become a long toast through
 * GuestEditErrorToast.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

import org.json.JSONObject;

class GuestDeleteCallback implements ResponseListener {

    final GuestEditActivity activity;

    GuestDeleteCallback(GuestEditActivity guestEditActivity) {
        this.activity = guestEditActivity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        // Any CommResponse that is not a JsonCommResponse throws here. The JSON is taken on the
        // calling thread; the view work runs later in GuestDeleteResultTask on the UI thread.
        JSONObject json = ((JsonCommResponse) commResponse).getJsonObject();
        this.activity.runOnUiThread(new GuestDeleteResultTask(this, json));
    }

    /**
     * Error codes and failures are shown, and the editor stays open.
     */
    @Override
    public void onErrorCode(int statusCode, String message) {
        this.activity.runOnUiThread(new GuestEditErrorToast(this.activity, "Error: " + statusCode + " " + message));
    }

    @Override
    public void onFailure(Throwable error) {
        // The throwable's own text is not shown; every transport failure gets this same fixed
        // line.
        this.activity.runOnUiThread(new GuestEditErrorToast(this.activity, "Error Communicating with server"));
    }
}
