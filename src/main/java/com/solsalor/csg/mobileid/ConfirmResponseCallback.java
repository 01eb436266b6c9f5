package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class ConfirmResponseCallback implements ResponseListener {

    final GuestEditActivity activity;

    ConfirmResponseCallback(GuestEditActivity guestEditActivity) {
        this.activity = guestEditActivity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String logString = "GetURL  handleResponse:[" + commResponse.toString() + "]";
        // The JSON is taken on the callback thread; the toast and screen changes run in
        // ConfirmResponseTask on the UI thread.
        this.activity.runOnUiThread(new ConfirmResponseTask(this, ((JsonCommResponse) commResponse).getJsonObject()));
    }

    @Override
    public void onErrorCode(int i, String str) {
        // Errors only build a log string, and failures below are ignored.
        String logString = "OnConfirmButtonClick  handleResponseErrorCode:[" + i + " - " + str + "]";
    }

    @Override
    public void onFailure(Throwable th) {
    }
}
