/*
 * Handles a failed Nearby subscription for LocSelectedActivity. It reads the status code from the
 * exception and maps it to one of three app-state error types. It then posts a SubscribeFailedTask
 * with that type to the UI thread and posts a log line with the API message and the status code
 * name.
 */
package com.solsalor.csg.mobileid;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.nearby.messages.NearbyMessagesStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class SubscribeFailureListener implements OnFailureListener {
    final  LocSelectedActivity activity;

    SubscribeFailureListener(LocSelectedActivity locSelectedActivity) {
        this.activity = locSelectedActivity;
    }

    @Override
    public void onFailure(@androidx.annotation.NonNull Exception exception) {
        // The cast requires an ApiException; any other exception throws ClassCastException before
        // anything is reported.
        ApiException apiException = (ApiException) exception;
        int statusCode = apiException.getStatusCode();

        String logString = "Nearby was unable to subscribe. EXCEPTION: [" + exception + "]";
        logString = "Nearby was unable to subscribe. EXCEPTION: [" + exception.getMessage() + "]";
        logString = "Nearby was unable to subscribe. apiException.toString(): [" + apiException.toString() + "]";
        logString = "Nearby was unable to subscribe. apiException.getMessage(): [" + apiException.getMessage() + "]";
        logString = "Nearby was unable to subscribe. apiException.getLocalizedMessage: [" + apiException.getLocalizedMessage() + "]";
        logString = "Nearby was unable to subscribe. apiException.getStatusCode: [" + apiException.getStatusCode() + "]";
        logString = "Nearby was unable to subscribe. NearbyMessagesStatusCodes.getStatusCodeString: [" + NearbyMessagesStatusCodes.getStatusCodeString(statusCode) + "]";
        // APP_STATE_NEARBY_ERROR_BLE is only the starting value. It survives only for codes 2820,
        // 2821 and 2822, which break out of the inner switch with it unchanged.
        int errorType = LocSelectedActivity.APP_STATE_NEARBY_ERROR_BLE;
        switch (statusCode) {
            case 2801:
            case 2803:
            case 2804:
            case 2805:
            case 2806:
            case 2807:
                errorType = LocSelectedActivity.APP_STATE_NEARBY_ERROR;
                break;
            // Code 2802 alone maps to the opt-in error type.
            case 2802:
                errorType = LocSelectedActivity.APP_STATE_NEARBY_ERROR_OPT_IN;
                break;
            // As a trace, code 2821 keeps the BLE type, while code 2810 falls to the inner default
            // and becomes APP_STATE_NEARBY_ERROR, the same result as 2801.
            default:
                switch (statusCode) {
                    case 2820:
                    case 2821:
                    case 2822:
                        break;
                    default:
                        errorType = LocSelectedActivity.APP_STATE_NEARBY_ERROR;
                        break;
                }
        }
        this.activity.runOnUiThread(new SubscribeFailedTask(this, errorType));
        this.activity.postLog("SOLSALOR_Mobile_ID", ",", this.activity.getResources().getString(R.string.subLogApiFail) + " " + apiException.getMessage() + NearbyMessagesStatusCodes.getStatusCodeString(statusCode));
    }
}
