/*
 * Handles the reply to a background image request. When the JSON carries a non-empty background,
 * it flags the activity, stores the image and checksum through the session manager, and applies
 * the image. Otherwise it deletes the stored image. Either way it then posts a
 * BackgroundRefreshRunnable to the UI thread, which reaches the activity through host.
 */
package com.solsalor.csg.mobileid;

import android.text.TextUtils;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class BackgroundImageResponseHandler implements ResponseListener {
    final BackgroundChecksumResponseHandler host;

    BackgroundImageResponseHandler(BackgroundChecksumResponseHandler host) {
        this.host = host;
    }

    @Override
    public void onResponse(CommResponse response) {
        // The cast assumes the communicator delivers a JsonCommResponse; any other response type
        // throws ClassCastException.
        JSONObject json = ((JsonCommResponse) response).getJson();
        String backgroundData = "";
        String checksum = "";
        try {
            if (json.has("background")) {
                backgroundData = json.getString("background");
                // If background is present but backgroundImageChecksum is missing, the
                // JSONException is swallowed after backgroundData was already set, so the image is
                // still saved with an empty checksum.
                checksum = json.getString("backgroundImageChecksum");
            }
        } catch (JSONException e) {
        }
        if (!TextUtils.isEmpty(backgroundData)) {
            this.host.activity.backgroundUpdated = true;
            ((SettingsKeys) this.host.activity.getSessionManager()).saveBackgroundImage(backgroundData, checksum);
            this.host.activity.applyBackground();
        } else {
            ((SettingsKeys) this.host.activity.getSessionManager()).deleteBackgroundImage();
        }
        this.host.activity.runOnUiThread(new BackgroundRefreshRunnable(this));
    }

    @Override
    public void onErrorCode(int code, String desc) {
        String wsMsg = "Error: " + code + " " + desc;
        String logMessage = "retrieveBackground - imageCommunicator - handleResponseErrorCode " + wsMsg;
    }

    @Override
    public void onFailure(Throwable e) {
    }
}
