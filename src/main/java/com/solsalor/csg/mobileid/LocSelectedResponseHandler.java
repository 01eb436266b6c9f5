/*
 * Receives the result of a communicator request made for LocSelectedActivity. Each callback at
 * most builds a log string from the response, or from the code and message, and nothing is passed
 * back to the activity.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class LocSelectedResponseHandler implements ResponseListener
{
    final LocSelectedActivity activity;

    LocSelectedResponseHandler(LocSelectedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(CommResponse response)
    {
        String logMessage = "postLogCommunicator - handleResponse:[" + response.toString() + "]";
    }

    @Override
    public void handleResponseErrorCode(int code, String message)
    {
        String logMessage = "Error: " + code + " " + message;
        logMessage = "postLogCommunicator - handleResponseErrorCode:[" + logMessage + "]";
    }

    @Override
    public void handleException(Throwable error) {}
}
