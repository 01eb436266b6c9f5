/*
 * Shows a fixed message as a long toast on behalf of SeosInfoCallback.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ToastTask implements Runnable {

    final SeosInfoCallback owner;
    final String message;

    ToastTask(SeosInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Uses the application context rather than the activity, with LENGTH_LONG.
        Toast.makeText(owner.activity.getApplicationContext(),
                message,
                Toast.LENGTH_LONG).show();
    }
}
