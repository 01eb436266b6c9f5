/*
 * Shows a long toast with the stored message on the application context each time it runs, so it
 * can be posted as a Runnable.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class SeosToastRunnable implements Runnable {
    final SEOS_Activity activity;
    final String text;

    SeosToastRunnable(SEOS_Activity activity, String msg) {
        this.activity = activity;
        text = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }
}
