package com.solsalor.csg.mobileid;

class LocationListResponseHandler implements CSGoldCommNew.ResponseListener
{
    final LocationListActivity activity;

    LocationListResponseHandler(LocationListActivity paramLocationListActivity)
    {
        this.activity = paramLocationListActivity;
    }

    @Override
    public void handleResponse(CSGoldCommNew.CommResponse paramCommResponse)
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
