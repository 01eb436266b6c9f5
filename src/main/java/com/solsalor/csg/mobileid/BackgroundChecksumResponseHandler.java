/*
 * Handles the server's reply about the background image. onResponse reads the checksum from the
 * JSON and compares it with the stored one, which leads to one of three outcomes. A new non-empty
 * checksum deletes the local image and starts a GET request whose reply goes to
 * BackgroundImageResponseHandler. An equal checksum leaves the image alone. An empty checksum
 * deletes the local image. activity.backgroundImageCurrent records the outcome, and onErrorCode
 * and onFailure only clear that flag.
 */
package com.solsalor.csg.mobileid;

import com.github.scribejava.core.model.Verb;

import org.json.JSONException;
import org.json.JSONObject;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Compares the server's background-image checksum with the stored one and refetches when they
 * differ. backgroundImageCurrent ends false on every error path.
 */
class BackgroundChecksumResponseHandler implements ResponseListener {
    final LocationManagerActivity activity;

    BackgroundChecksumResponseHandler(LocationManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String msg;

        // Non-JSON responses are ignored and leave backgroundImageCurrent unchanged.
        if (!(commResponse instanceof JsonCommResponse)) {
            return;
        }
        JsonCommResponse jResp = (JsonCommResponse) commResponse;
        JSONObject backgroundObject = jResp.getJsonObject();
        String newChecksum;
        // On first run this may be null. equals(null) is false, so any non-empty server checksum
        // then triggers a fetch.
        String existingChecksum = (String) activity.getSessionManager().getValue(SettingsKeys.KEY_BACKGROUND_IMAGE_CHECKSUM);

        try {
            // A missing key throws JSONException, which lands in the catch and deletes the local
            // image.
            newChecksum = backgroundObject.getString("backgroundImageChecksum");
            msg = "retrieveBackground - imageDateCommunicator - backgroundImageChecksum [" + newChecksum + "] " +
                    "stored checksum [" + existingChecksum + "]";
            // Example: server "abc" with stored "xyz" leads to a delete and a fetch. Server "abc"
            // with stored "abc" marks the image current. Server "" marks it current and removes
            // the local image.
            if (!newChecksum.isEmpty() && !newChecksum.equals(existingChecksum)) {
                // checksum changed: drop the local image and fetch the new one
                ((SettingsKeys) activity.getSessionManager()).deleteBackgroundImage();
                // Cleared before the request starts, so the image counts as stale while the fetch
                // is in flight.
                activity.backgroundImageCurrent = false;
                GoldAppRequest request = new GoldAppRequest(activity, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
                request.addParameter("action", "getBackgroundImage");
                // The reply handler is given this object, and through it the activity, so it can
                // act on the same activity state.
                request.execute(new BackgroundImageResponseHandler(this));
            } else {
                // An empty checksum counts as current, because there is nothing on the server to
                // fetch.
                activity.backgroundImageCurrent = true;
                if (newChecksum.isEmpty()) {
                    // no background on the server, delete the local image
                    ((SettingsKeys) activity.getSessionManager()).deleteBackgroundImage();
                }
            }
        } catch (JSONException e) {
            // unreadable response: drop the local image
            ((SettingsKeys) activity.getSessionManager()).deleteBackgroundImage();
            activity.backgroundImageCurrent = false;
        }
    }

    /**
     * Unlike the JSON error path, error codes and failures keep the local image and only mark it
     * not current.
     */
    @Override
    public void onErrorCode(int code, String response) {
        String msg = "Error: " + code + " " + response;
        String mobileIdMsg = "retrieveBackground - handleResponseErrorCode " + msg;

        activity.backgroundImageCurrent = false;
    }

    @Override
    public void onFailure(Throwable error) {
        // Any Throwable lands here; the stored checksum is left unchanged, so the next checksum
        // reply compares against the old value.
        activity.backgroundImageCurrent = false;
    }
}
