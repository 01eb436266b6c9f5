/*
 * Shows the message as a long toast on the application context of the handler's activity; as a
 * Runnable it can be posted to the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ToastMessageRunnable implements Runnable {
    final SeosNewCodeHandler host;
    final String message;

    ToastMessageRunnable(SeosNewCodeHandler host, String message) {
        this.host = host;
        this.message = message;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(host.activity.getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }
}
