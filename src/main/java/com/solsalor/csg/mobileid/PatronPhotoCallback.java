package com.solsalor.csg.mobileid;

import java.io.IOException;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.FileResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Handles the patron photo download. Last-Modified is stored first, so it is kept when the status
 * is not 304; a failed save drops it again, so the photo is fetched anew.
 */
class PatronPhotoCallback implements ResponseListener {
    final LocationListActivity activity;

    PatronPhotoCallback(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String lastModified = commResponse.getHeader("Last-Modified");
        if (lastModified != null) {
            activity.getSettings().setValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED, lastModified);
        }
        if (commResponse instanceof FileResponse) {
            // If the save throws, the stale flag is not set, but the views are still rebuilt
            // below.
            try {
                ((FileResponse) commResponse).saveToFile(activity, "patronPhoto.jpg");
                ((SettingsKeys) activity.getSettings()).setPhotoStale(true);
            } catch (IOException e) {
                activity.getSettings().resetValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED);
            }
        } else {
            int statusCode = commResponse.getStatusCode();
            // For a non-file response, only 304 (Not Modified) rebuilds the views. Any other
            // status returns without a refresh.
            if (statusCode != 304) {
                return;
            }
        }
        activity.initViews();
    }

    /**
     * Errors and failures change neither the stored header nor the views.
     */
    @Override
    public void onError(int code, String errorMessage) {
        // Ignore
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Ignore
    }
}
