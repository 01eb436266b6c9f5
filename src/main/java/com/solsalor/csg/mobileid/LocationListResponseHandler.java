package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class LocationListResponseHandler implements ResponseListener
{
    final LocationListActivity activity;

    LocationListResponseHandler(LocationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(CommResponse response)
    {
        String logMessage = "getLocDesCommunicator handleResponse:[" + response.toString() + "]";
        // The list update is posted to the activity's UI thread rather than run on the calling
        // thread.
        this.activity.runOnUiThread(new LocationUpdateRunnable(this, response));
    }

    @Override
    public void handleResponseErrorCode(int code, String message)
    {
        // Errors and exceptions leave the displayed list unchanged.
        String logMessage = "Error: " + code + " " + message;
        logMessage = "getLocDesCommunicator  handleResponseErrorCode:[" + logMessage + "]";
    }

    @Override
    public void handleException(Throwable error) {}
}
