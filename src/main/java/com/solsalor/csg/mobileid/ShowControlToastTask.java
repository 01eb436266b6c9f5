/*
 * When run, shows the given message as a long toast for ControlBleActivity, using its application
 * context.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ShowControlToastTask implements Runnable {

    final ControlBleActivity activity;
    final String message;

    ShowControlToastTask(ControlBleActivity controlBleActivity, String message) {
        this.activity = controlBleActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
    }
}
