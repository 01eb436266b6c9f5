package com.solsalor.csg.mobileid;

import java.io.IOException;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.FileResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class CardActivityResponseListener implements ResponseListener {
    final CardActivity activity;

    CardActivityResponseListener(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse response) {
        // The header is stored before the response type is checked, so a 304 response also updates
        // the saved photo date.
        String lastModified = response.getHeader("Last-Modified");
        if (lastModified != null) {
            activity.getSessionManager().setValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED, lastModified);
        }
        String generalStatus;
        if (!(response instanceof FileResponse)) {
            // Only a 304 (not modified) response continues without a new photo.
            if (response.getStatusCode() != 304) return;
        } else {
            try {
                // Save the patron picture from the response.
                ((FileResponse) response).saveToFile(activity, "patronPhoto.jpg");
                // Set the "Stale Photo" indicator.
                ((SettingsKeys) activity.getSessionManager()).setPhotoStale(true);
            } catch (IOException e) {
                // The stored date is dropped, so the next request fetches the photo again.
                // Execution still falls through below, which clears the refresh flags and redraws
                // with the old photo.
                activity.getSessionManager().resetValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED);
                activity.statusMessage = e.getMessage() != null ? e.getMessage() : "Response Parse Error";
            }
        }
        // Reached for a saved photo, a failed save, or a 304. Other non-file statuses return above
        // and leave both flags set.
        activity.configUpdated = false;
        activity.dataRefreshRequested = false;
        activity.refreshPatronPicture();
        generalStatus = activity.getResources().getString(R.string.statusGeneralMessage);
        activity.setStatusMessageText(generalStatus);
        activity.refreshData();
    }

    @Override
    public void onStatusError(int statusCode, String message) {
        // Status errors and failures only set the message. They leave configUpdated and
        // dataRefreshRequested unchanged.
        activity.statusMessage = message;
    }

    @Override
    public void onFailure(Throwable e) {
        activity.statusMessage = e.getMessage() != null ? e.getMessage() : "Error";
    }
}
