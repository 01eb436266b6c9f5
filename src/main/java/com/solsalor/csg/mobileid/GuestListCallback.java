/*
 * Server callback for the guest list request: a response goes to GuestListResponseTask on the UI
 * thread, which shows the list or an error toast, while error codes and failures only hide the
 * progress indicator.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class GuestListCallback implements ResponseListener {
    final GuestListActivity activity;

    GuestListCallback(GuestListActivity owner) {
        activity = owner;
    }

    @Override
    public void onResponse(CommResponse response) {
        activity.runOnUiThread(new GuestListResponseTask(this, response));
    }

    @Override
    public void onErrorCode(int code, String msg) {
        activity.dismissProgress();
    }

    @Override
    public void onFailure(Throwable e) {
        activity.dismissProgress();
    }
}
