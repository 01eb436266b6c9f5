/*
 * Response listener for the class attend publish request, with one callback each for a response,
 * an error code and an exception. None of the three changes the fragment or the UI.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Process the responses from the class attend command
*/
class ClassAttendPublishCommListener implements ResponseListener
{
    final ClassAttendPublishFragment fragment;

    ClassAttendPublishCommListener(ClassAttendPublishFragment publishFragment) {
        this.fragment = publishFragment;
    }

    @Override
    public void handleResponse(CommResponse response)
    {
    	String logMessage = "postLogCommunicator - handleResponse:[" + response.toString() + "]";
    }

    @Override
    public void handleResponseErrorCode(int errorType, String errorMessage)
    {
        // The type and message are joined, e.g. type 3 and "timeout" give "Error: 3 timeout",
        // which is then wrapped in the handler's tag.
        String errorString = "Error: " + errorType + " " + errorMessage;

        String logMessage = "postLogCommunicator - handleResponseErrorCode:[" + errorString + "]";
    }

    @Override
    public void handleGenericError(Throwable throwable)
    {
        // silently fail
    }
}
