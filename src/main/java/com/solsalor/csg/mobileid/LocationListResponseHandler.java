package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class LocationListResponseHandler implements ResponseListener
{
    final LocationListActivity activity;

    LocationListResponseHandler(LocationListActivity paramLocationListActivity)
    {
        this.activity = paramLocationListActivity;
    }

    @Override
    public void handleResponse(CommResponse paramCommResponse)
    {
        String str = "getLocDesCommunicator handleResponse:[" + paramCommResponse.toString() + "]";
        // The list update is posted to the activity's UI thread rather than run on the calling
        // thread.
        this.activity.runOnUiThread(new LocationUpdateRunnable(this, paramCommResponse));
    }

    @Override
    public void handleResponseErrorCode(int paramInt, String paramString)
    {
        // Errors and exceptions leave the displayed list unchanged.
        String str = "Error: " + paramInt + " " + paramString;
        str = "getLocDesCommunicator  handleResponseErrorCode:[" + str + "]";
    }

    @Override
    public void handleException(Throwable paramThrowable) {}
}
