package com.solsalor.csg.mobileid;

import android.os.Handler;

class SwipeErrorRetryRunnable implements Runnable {
    final LocSelectedResponseListener owner;

    SwipeErrorRetryRunnable(LocSelectedResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Nothing here increments retryAttempt, so the limit of 3 depends on that counter being
        // raised elsewhere.
        if (owner.activity.retryAttempt < 3) {
            owner.activity.showStatusMessage(owner.activity.getResources().getString(R.string.cardSwipeGenericErrorRetry));
            // Perform a retry after a short delay.
            new Handler().postDelayed(new EnableActionTask(this), 250);
            return;
        }
        // Once three attempts are reached, shows the final error and schedules a reset.
        owner.activity.setStatusIcon(owner.activity.errorIconCode);
        owner.activity.flashStatusColor("cardSwipeCommunicator - handleGenericError", 100, -3729898);
        owner.activity.showStatusMessage(owner.activity.getResources().getString(R.string.cardSwipeGenericError));
        owner.activity.resetAfterDelay("cardSwipeCommunicator - handleGenericError", 10);
    }
}
