/*
 * Shows a long toast about a server communication error, using the application context of the
 * activity held by its SeosNewCodeHandler owner.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ErrorToastRunnable implements Runnable {
    final SeosNewCodeHandler owner;

    ErrorToastRunnable(SeosNewCodeHandler owner) {
        this.owner = owner;
    }

    public void run() {
        Toast.makeText(this.owner.activity.getApplicationContext(), "Error Communicating with server", Toast.LENGTH_LONG).show();
    }
}
