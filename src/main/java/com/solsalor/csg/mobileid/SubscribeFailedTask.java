/*
 * Runs on the UI thread with the error type chosen by SubscribeFailureListener. It passes that
 * type to updateAppState under "subscribe", then shows the error_bluetooth_not_supported toast
 * whatever the type is.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class SubscribeFailedTask implements Runnable {

    final int errorType;
    final SubscribeFailureListener listener;

    SubscribeFailedTask(SubscribeFailureListener subscribeFailureListener, int errorType) {
        this.listener = subscribeFailureListener;
        this.errorType = errorType;
    }

    @Override
    public void run() {
        this.listener.activity.updateAppState("subscribe", this.errorType);
        Toast.makeText(this.listener.activity, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
    }
}
