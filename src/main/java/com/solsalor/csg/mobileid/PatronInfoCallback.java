/*
 * Handles replies to CardActivity's patron-info request. Every outcome clears dataRefreshRequested
 * first, then posts a runnable to the UI thread: PatronInfoRunnable for a response, or an error
 * runnable otherwise. Errors and failures also blank patronName.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Callback for patron info request
 */
class PatronInfoCallback implements ResponseListener {

    final CardActivity activity;

    PatronInfoCallback(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse response) {
        String msg = "DoGetPatronInfo  handleResponse:[" + response.toString()
                + "]";
        // The flag is cleared before the UI work is posted, so a new refresh can be requested
        // while the response is still being shown.
        activity.dataRefreshRequested = false;
        activity.runOnUiThread(new PatronInfoRunnable(this, response));
    }

    @Override
    public void onErrorCode(int code, String message) {
        // Set on the callback thread before PatronInfoErrorRunnable is posted, so it is already in
        // place when that runnable runs.
        activity.statusMessage = "Error: " + code + " " + message;
        String msg = "DoGetPatronInfo - handleResponseErrorCode "
                + activity.statusMessage;
        activity.dataRefreshRequested = false;
        // Only the error paths blank patronName; on success it is left for PatronInfoRunnable.
        activity.patronName = "";
        activity.runOnUiThread(new PatronInfoErrorRunnable(this));
    }

    @Override
    public void onFailure(Throwable t) {
        // A failure, unlike an error code, leaves statusMessage unchanged.
        activity.patronName = "";
        activity.dataRefreshRequested = false;
        activity.runOnUiThread(new PatronInfoGenericErrorRunnable(this));
    }

}
