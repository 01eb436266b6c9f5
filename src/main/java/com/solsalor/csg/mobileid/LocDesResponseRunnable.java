/*
 * Handles a location description response on the card activity. It passes the JSON body to the
 * activity for processing, then shows the activity's status message again and dismisses the
 * progress dialogs.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

/**
 * On Success or error update the location panel first.
 *     will dismiss the progress dialog.
*/
class LocDesResponseRunnable implements Runnable
{
    final CardLocationCallback activity;
    final CommResponse response;

    LocDesResponseRunnable(CardLocationCallback cardLocationCallback, CommResponse response)
    {
        this.activity = cardLocationCallback;
        this.response = response;
    }

    @Override
    public void run()
    {
        // The cast requires a JsonCommResponse; any other CommResponse type throws
        // ClassCastException here, before the progress dialogs are dismissed.
        JsonCommResponse jsonResponse = (JsonCommResponse) response;

        // handle the response
        activity.activity.processLocationDescriptionResponse(jsonResponse.getJsonObject());

        // reset status message
        activity.activity.setStatusMessageText(activity.activity.statusMessage);
        String logMessage = "getLocDesCommunicator handleResponse - statusMessage " + activity.activity.statusMessage;

        activity.activity.dismissProgressDialogs("getLocDesCommunicator handleResponse - dismissing ProgressDialog");
    }
}
