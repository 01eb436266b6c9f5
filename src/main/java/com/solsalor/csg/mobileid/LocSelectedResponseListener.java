/*
 * Listener for the location selected request. Each of its three callbacks passes its outcome to a
 * runnable posted with runOnUiThread, so all UI changes happen on the activity's UI thread: a
 * status update on success, an error task on an error code, a retry runnable on a generic error.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Process the results of the loc selected command
*/
class LocSelectedResponseListener implements ResponseListener
{
    final LocSelectedActivity activity;

    LocSelectedResponseListener(LocSelectedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleResponse(CommResponse apiResponseObject)
    {
        String logMessage = "cardSwipeCommunicator  handleResponse:["+apiResponseObject.toString()+"]";

        // update the ui
        activity.runOnUiThread(new LocSelectedStatusUpdateTask(this, apiResponseObject));
    }

    @Override
    public void handleResponseErrorCode(int errorType, String errorMessage)
    {
        // The type and message are joined, e.g. 500 and "busy" give "Error: 500 busy", and the
        // error task receives this string.
        String errorString = "Error: " + errorType + " " + errorMessage;
        String logMessage = "cardSwipeCommunicator  handleResponseErrorCode:["+errorString+"]";

        // update the ui
        activity.runOnUiThread(new CardSwipeErrorTask(this, errorString));
    }

    @Override
    public void handleGenericError(Throwable error)
    {
        // The retry attempt count is read only for this message; the retry runnable receives the
        // listener, not the throwable.
        String logMessage = "cardSwipeCommunicator  handleGenericError - cardSwipeRetryCount " + activity.retryAttempt;

        // update the ui
        activity.runOnUiThread(new SwipeErrorRetryRunnable(this));
    }
}
