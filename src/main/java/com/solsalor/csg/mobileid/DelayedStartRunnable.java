/*
 * Defers a start by 100 ms: when run, it posts a StartActivityTask, which holds this runnable's
 * activity and intent, to the current thread's looper.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.Handler;

class DelayedStartRunnable implements Runnable {
    final CardActivity activity;
    final Intent intent;

    DelayedStartRunnable(CardActivity cardActivity, Intent startIntent) {
        this.activity = cardActivity;
        this.intent = startIntent;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        handler.postDelayed(new StartActivityTask(this), 100L);
    }
}
