/*
 * Handles the SEOS info server reply for SEOS_Activity. A response is processed and then an owner
 * update is queued to the UI thread. An error code becomes a toast of the code and message, and a
 * failure becomes a server error toast.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class SeosInfoCallback implements ResponseListener {

    final SEOS_Activity activity;

    SeosInfoCallback(SEOS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String logString = "updateSeosInfoCommunicator  handleResponse:[" + commResponse.toString() + "]";
        // processSeosInfoResponse runs on the calling thread. OwnerUpdateTask is queued to the UI thread
        // only after it returns.
        this.activity.processSeosInfoResponse(((JsonCommResponse) commResponse).getJsonObject());
        this.activity.runOnUiThread(new OwnerUpdateTask(this));
    }

    @Override
    public void onErrorCode(int errorCode, String message) {
        // For code 404 with message "Not found", the text reads "Code: 404 - Message: Not found".
        String text = "Code: " + errorCode + " - Message: " + message;

        String logString = "updateSeosInfoCommunicator -  handleResponseErrorCode:[" + text + "]";
        this.activity.runOnUiThread(new ToastTask(this, text));
    }

    @Override
    public void onFailure(Throwable th) {
        this.activity.runOnUiThread(new ServerErrorToast(this));
    }
}
