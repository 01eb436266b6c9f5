/*
 * Handles a card swipe error for LocSelectedResponseListener's activity. While fewer than three
 * retries have been made, it shows a retry message and posts an EnableActionTask 250 ms later.
 * Once retries run out, it shows the error icon, message and progress colors instead.
 */
package com.solsalor.csg.mobileid;

import android.os.Handler;

class SwipeErrorRetryRunnable implements Runnable {
    final LocSelectedResponseListener owner;

    SwipeErrorRetryRunnable(LocSelectedResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // startCardSwipe(true) raises responseRetries, so at most three retries are made.
        if (owner.activity.responseRetries < 3) {
            owner.activity.setStatusMessage(owner.activity.getResources().getString(R.string.cardSwipeGenericErrorRetry));
            // Perform a retry after a short delay.
            new Handler().postDelayed(new EnableActionTask(this), 250);
            // This return keeps a pending retry from also showing the final error state.
            return;
        }
        // Reached once responseRetries is 3 or more. The bar is first drawn full in the error
        // color, then reset to the default style at 10.
        owner.activity.setStatusIcon(owner.activity.errorIconCode);
        owner.activity.updateProgressSingleColor("cardSwipeCommunicator - handleGenericError", 100, 0xFFC71616);
        owner.activity.setStatusMessage(owner.activity.getResources().getString(R.string.cardSwipeGenericError));
        owner.activity.updateProgressDefault("cardSwipeCommunicator - handleGenericError", 10);
    }
}
