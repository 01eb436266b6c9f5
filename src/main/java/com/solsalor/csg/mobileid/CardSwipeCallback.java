/*
 * Handles the server's answers to ControlBleActivity's card-swipe request. A successful response
 * passes its JSON body to processCardSwipeResponse. An error code or a transport failure instead
 * sets a status message and moves the activity to APP_STATE_DISPLAY_RESPONSE, so the user sees why
 * the swipe did not go through.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Callback for card swipe request
 */
class CardSwipeCallback implements ResponseListener {

    final ControlBleActivity activity;

    CardSwipeCallback(ControlBleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse response) {
        String msg = "cardSwipeCommunicator  handleResponse:["
                + response.toString() + "]";
        // The response must be a JsonCommResponse; any other CommResponse type throws
        // ClassCastException here.
        activity.processCardSwipeResponse(((JsonCommResponse) response).getJson());
    }

    @Override
    public void onErrorCode(int code, String message) {
        // For example, code 404 with message "Not Found" yields "Error: 404 Not Found".
        String errorMessage = "Error: " + code + " " + message;
        String msg = "cardSwipeCommunicator  handleResponseErrorCode:["
                + errorMessage + "]";
        activity.setStatusMessage(errorMessage);
        activity.updateAppState("cardSwipeCommunicator - handleResponseErrorCode",
                ControlBleActivity.APP_STATE_DISPLAY_RESPONSE);
    }

    @Override
    public void onFailure(Throwable t) {
        // The Throwable's detail is not shown to the user; only this fixed text is.
        activity.setStatusMessage("Error Communicating with server");
        activity.updateAppState("cardSwipeCommunicator - handleGenericError",
                ControlBleActivity.APP_STATE_DISPLAY_RESPONSE);
    }
}
