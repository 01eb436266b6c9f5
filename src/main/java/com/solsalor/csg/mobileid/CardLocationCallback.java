/*
 * Receives the result of the location-description request for a CardActivity and forwards each
 * outcome to the UI thread: responses go to LocDesResponseRunnable, error codes go to
 * CardDismissRunnable, and failures go to LocRetryTask, which either retries or reports a generic
 * error.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class CardLocationCallback implements ResponseListener {
    final CardActivity activity;
    final String url;

    CardLocationCallback(CardActivity owner, String serverUrl) {
        activity = owner;
        url = serverUrl;
    }

    @Override
    public void onResponse(CommResponse response) {
        String logMessage = "getLocDesCommunicator handleResponse:[" + response.toString() + "]";

        activity.runOnUiThread(new LocDesResponseRunnable(this, response));
    }

    @Override
    public void onErrorCode(int code, String msg) {
        
        // something went wrong with the server request
        // display the error in the UI
        activity.statusMessage = "Error: " + code + " " + msg;

        String logMessage = "getLocDesCommunicator - handleResponseErrorCode:[" + activity.statusMessage + "]";

        // The error text is stored on the activity before this runnable is posted, so it is
        // already set when the runnable runs.
        activity.runOnUiThread(new CardDismissRunnable(this));
    }

    @Override
    public void onFailure(Throwable e) {
        activity.runOnUiThread(new LocRetryTask(this));
    }
}
