/*
 * When run, shows the given message as a long toast for SEOS_Activity through its application
 * context.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ShowToastTask implements Runnable {

    final SEOS_Activity activity;
    final String message;

    ShowToastTask(SEOS_Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity.getApplicationContext(), this.message, Toast.LENGTH_LONG).show();
    }
}
