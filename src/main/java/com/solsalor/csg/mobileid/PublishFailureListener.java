/*
 * Handles a failed Nearby publish for the ClassAttendPublishFragment: it releases the screen-on
 * lock, marks publishing off, resets the deadline, refreshes the UI, returns the fragment to idle,
 * and finally posts a log line that includes the API status code text.
 */
package com.solsalor.csg.mobileid;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.nearby.messages.NearbyMessagesStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

class PublishFailureListener implements OnFailureListener {
    final ClassAttendPublishFragment fragment;

    PublishFailureListener(ClassAttendPublishFragment owner) {
        fragment = owner;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        String logMessage = new String(fragment.publishMessage.getContent()) + " failed to publish. "
                + "EXCEPTION: " + e.toString();

        // Release the screen-on lock
        fragment.releaseScreenLock("publish - error");
        // Set publish off.
        fragment.publishState = PublishState.PUB_OFF;

        fragment.resetDeadline();
        fragment.refreshUi();
        fragment.appState = AppState.APP_IDLE;

        // The cast assumes the failure is an ApiException; any other exception type throws
        // ClassCastException here, after the fragment state has already been reset.
        ApiException apiException = (ApiException) e;
        int errorCode = apiException.getStatusCode();
        // getStatusCodeString turns the numeric Nearby status code into its readable name for the
        // log line.
        String codeText = NearbyMessagesStatusCodes.getStatusCodeString(errorCode);

        String logMsg = fragment.getResources().getString(R.string.pubLogApiFail) + " " + apiException.getMessage() + codeText;
        fragment.postLogData("SOLSALOR_Mobile_ID", ",", logMsg);
    }
}
