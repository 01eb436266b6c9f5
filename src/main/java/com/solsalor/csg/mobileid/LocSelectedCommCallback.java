/*
 * Response listener for the end-transaction request on the location screen. Success hands the
 * response to EndTransactionRunnable on the UI thread. An error or a failure instead sets a status
 * message and calls updateProgressDefault with a label and 10.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class LocSelectedCommCallback implements ResponseListener {
    final LocSelectedActivity activity;

    LocSelectedCommCallback(LocSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse response) {
        String logMessage = "endTranCommunicator  handleResponse:[" + response.toString() + "]";
        this.activity.runOnUiThread(new EndTransactionRunnable(this, response));
    }

    @Override
    public void onError(int errorCode, String message) {
        String text = "Error: " + errorCode + " " + message;
        String logMessage = "endTranCommunicator  handleResponseErrorCode:[" + text + "]";
        // Unlike onResponse, the error paths call the activity directly instead of through
        // runOnUiThread.
        this.activity.setStatusMessage(text);
        this.activity.updateProgressDefault("endTranCommunicator - handleResponseErrorCode", 10);
    }

    @Override
    public void onFailure(Throwable t) {
        // The Throwable is ignored; the user sees a fixed message whatever the cause.
        this.activity.setStatusMessage("Error Communicating with server");
        this.activity.updateProgressDefault("endTranCommunicator - handleGenericError", 10);
    }
}
