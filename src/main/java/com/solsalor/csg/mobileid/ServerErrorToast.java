/*
 * Runnable that shows a long toast reporting a server communication error, using the application
 * context of the owner's activity.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ServerErrorToast implements Runnable {
    final SeosInfoCallback owner;
    ServerErrorToast(SeosInfoCallback owner)
    {
        this.owner = owner;
    }
    @Override
    public void run() {
        Toast.makeText(owner.activity.getApplicationContext(), "Error Communicating with server", Toast.LENGTH_LONG).show();
    }
}
