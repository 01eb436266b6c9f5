package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class PatronInfoCallback2 implements ResponseListener {

    final LocationListActivity activity;

    PatronInfoCallback2(LocationListActivity locationListActivity) {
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
    public void onErrorCode(int i, String str) {
        // Errors only build a local string with no user feedback, and onFailure ignores failures.
        String error = "Error: " + i + " " + str;
        String logString = "DoGetPatronInfo  handleResponseErrorCode:[" + error + "]";
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
