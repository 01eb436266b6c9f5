/*
 * Runnable that shows the send_email_failed string as a short toast on the given activity; Toast
 * needs a thread with a Looper, normally the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class SendEmailFailedRunnable implements Runnable {
    final LocSelectedActivity activity;

    SendEmailFailedRunnable(LocSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LocSelectedActivity locSelectedActivity = this.activity;
        Toast.makeText(locSelectedActivity, locSelectedActivity.getResources().getString(R.string.send_email_failed), Toast.LENGTH_SHORT).show();
    }
}
