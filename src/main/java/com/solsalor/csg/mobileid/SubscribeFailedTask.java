package com.solsalor.csg.mobileid;

import android.widget.Toast;

/**
 * Whatever errorType is, the same bluetooth-not-supported toast follows the report.
 */
class SubscribeFailedTask implements Runnable {

    final int errorType;
    final SubscribeFailureListener listener;

    SubscribeFailedTask(SubscribeFailureListener subscribeFailureListener, int i) {
        this.listener = subscribeFailureListener;
        this.errorType = i;
    }

    @Override
    public void run() {
        this.listener.activity.updateAppState("subscribe", this.errorType);
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.listener.activity, R.string.error_bluetooth_not_supported, 0).show();
    }
}
