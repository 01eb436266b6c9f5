/*
 * Receives the result of the lock-list request for LocationListManager. A successful response is
 * handed to the UI thread for parsing. On a response, an error code or a failure alike, the shared
 * list-request-in-progress flag is cleared.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Listener for lock list request
 */
class LockListCallback implements ResponseListener {

    final LocationListManager manager;

    LockListCallback(LocationListManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(CommResponse response) {
        String tag = LocationListManager.TAG;
        String msg = "mainRequestLockList  handleResponse:["
                + response.toString() + "]";
        // Parsing runs on the UI thread through LocationsParseRunnable. The flag below is cleared
        // right after posting, which may be before parsing has finished.
        manager.activity.runOnUiThread(new LocationsParseRunnable(this, response));
        Shared.setListRequestInProgress(false);
    }

    @Override
    public void onErrorCode(int code, String message) {
        String errorMessage = "Error: " + code + " " + message;
        String tag = LocationListManager.TAG;
        String msg = "mainRequestLockList  handleResponseErrorCode:["
                + errorMessage + "]";
        // An error code only clears the flag; no UI change is made here.
        Shared.setListRequestInProgress(false);
    }

    @Override
    public void onFailure(Throwable t) {
        String tag = LocationListManager.TAG;
        String msg = "mainRequestLockList  handleGenericError: " + t.toString();
        // A failure is treated like an error code: the flag is cleared and nothing else happens.
        Shared.setListRequestInProgress(false);
    }

}
