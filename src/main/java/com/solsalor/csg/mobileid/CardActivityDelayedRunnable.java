/*
 * Each run schedules a new CardSwipeRunnable, built around this object, to run 250 ms later. The
 * Handler it uses is tied to the calling thread's Looper.
 */
package com.solsalor.csg.mobileid;

import android.os.Handler;

class CardActivityDelayedRunnable implements Runnable {
    final CardActivity cardActivity;

    CardActivityDelayedRunnable(CardActivity cardActivity) {
        this.cardActivity = cardActivity;
    }

    @Override
    public void run() {
        // Start new delay
        new Handler().postDelayed(new CardSwipeRunnable(this), 250);
    }
}
