package com.solsalor.csg.mobileid;

import android.widget.Toast;

import org.json.JSONObject;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

/**
 * Runs on the UI thread, posted by GuestListCallback with the server response.
 */
class GuestListResponseTask implements Runnable {
    final GuestListCallback holder;
    final CommResponse response;

    GuestListResponseTask(GuestListCallback owner, CommResponse response) {
        holder = owner;
        this.response = response;
    }

    /**
     * The response must be a JsonCommResponse. On error, the progress indicator is hidden here; on
     * success that is left to showGuestList.
     */
    @Override
    public void run() {
        // The passed object is the result of handling the response in GuestListCallback
        // which is the JSON object from the server.
        JSONObject json = ((JsonCommResponse) response).getJsonObject();

        // Check for an error.
        if (GuestListActivity.isSuccessResponse(holder.activity, json)) {
            // Process the returned id list.
            GuestListActivity.showGuestList(holder.activity, json);
        } else {
            // Hide the progress indicator.
            holder.activity.dismissProgress();

            // Display the error message.
            String errMsg = GuestListActivity.extractMessage(holder.activity, json);
            // The toast uses the application context.
            Toast.makeText(holder.activity.getApplicationContext(), errMsg, Toast.LENGTH_LONG).show();
        }
    }
}
