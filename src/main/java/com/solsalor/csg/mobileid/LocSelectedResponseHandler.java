package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Listener for the log post. Responses and error codes only build a message string, and exceptions
 * are ignored, so nothing reaches the activity.
 */
class LocSelectedResponseHandler implements ResponseListener
{
    final LocSelectedActivity activity;

    LocSelectedResponseHandler(LocSelectedActivity paramLocSelectedActivity)
    {
        this.activity = paramLocSelectedActivity;
    }

    @Override
    public void handleResponse(CommResponse paramCommResponse)
    {
        String str = "postLogCommunicator - handleResponse:[" + paramCommResponse.toString() + "]";
    }

    @Override
    public void handleResponseErrorCode(int paramInt, String paramString)
    {
        String str = "Error: " + paramInt + " " + paramString;
        str = "postLogCommunicator - handleResponseErrorCode:[" + str + "]";
    }

    @Override
    public void handleException(Throwable paramThrowable) {}
}
