/*
 * Listener for the patron info request of the location list screen. A response is posted whole to
 * PatronInfoTask on the UI thread, while status errors and failures end here with nothing shown to
 * the user.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class LocationListPatronInfoCallback implements ResponseListener {

    final LocationListActivity activity;

    LocationListPatronInfoCallback(LocationListActivity locationListActivity) {
        this.activity = locationListActivity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String logString = "DoGetPatronInfo  handleResponse:[" + commResponse.toString() + "]";
        // The whole response is passed on; the JSON cast is deferred to PatronInfoTask on the UI
        // thread.
        this.activity.runOnUiThread(new PatronInfoTask(this, commResponse));
    }

    @Override
    public void onErrorCode(int code, String message) {
        // Errors only build a local string with no user feedback, and onFailure ignores failures.
        String error = "Error: " + code + " " + message;
        String logString = "DoGetPatronInfo  handleResponseErrorCode:[" + error + "]";
    }

    @Override
    public void onFailure(Throwable error) {
    }
}
