/*
 * Handles the reply to a new-code request. A successful response's JSON goes to the activity on
 * the calling thread, and then a DeferredCallTask is queued on the UI thread. An error code queues
 * a ToastMessageRunnable with the code and text, and a failure queues an ErrorToastRunnable.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class SeosNewCodeHandler implements ResponseListener {
    final SEOS_Activity activity;

    SeosNewCodeHandler(SEOS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String msg = "requestNewCodeCommunicator  handleResponse:[" + commResponse.toString() + "]";
        // The response must be a JsonCommResponse. It is processed before the UI task is queued,
        // so that task runs after processing.
        activity.processRequestNewCodeResponse(((JsonCommResponse) commResponse).getJsonObject());
        activity.runOnUiThread(new DeferredCallTask(this));
    }

    @Override
    public void onErrorCode(int code, String response) {
        // For example, code 500 with "Bad" gives "Code: 500 - Message: Bad".
        String msg = "Code: " + code + " - Message: " + response;
        String mobileIdMsg = "requestNewCodeCommunicator -  handleResponseErrorCode:[" + msg + "]";

        activity.runOnUiThread(new ToastMessageRunnable(this, msg));
    }

    @Override
    public void onFailure(Throwable error) {
        activity.runOnUiThread(new ErrorToastRunnable(this));
    }
}
