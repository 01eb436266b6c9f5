/*
 * Runs on the UI thread with the JSON of a delete reply, posted there by GuestDeleteCallback. It
 * reaches the activity only through its owner's field, and the activity decides whether the reply
 * counts as valid.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

import org.json.JSONObject;

/**
 * Runnable that closes the guest editor on success or shows the response error
 */
class GuestDeleteResultTask implements Runnable {

    final GuestDeleteCallback owner;
    final JSONObject guestJson;

    GuestDeleteResultTask(GuestDeleteCallback owner, JSONObject guestJson) {
        this.owner = owner;
        this.guestJson = guestJson;
    }

    @Override
    public void run() {
        // A valid response closes the editor; otherwise the extracted error shows as a long toast
        // and the editor stays open.
        if (owner.activity.isValidResponse(guestJson))
            owner.activity.finish();
        else {
            String errorText = owner.activity.extractError(guestJson);
            // The application context is used, so the toast does not depend on the editor's
            // window.
            Toast.makeText(owner.activity.getApplicationContext(),
                    errorText, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
