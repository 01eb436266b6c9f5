/*
 * Runnable holding one fixed message, built by the delete and schedule callbacks from a status
 * code and text or from a fixed failure line, and shown through the application context.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

/**
 * Shows why a guest request failed, as a long toast; posted to the UI thread by the request's
 * listener.
 */
class GuestEditErrorToast implements Runnable {
    final GuestEditActivity activity;
    final String message;

    GuestEditErrorToast(GuestEditActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
