/*
 * Handles a failed location-info request: it retries while the activity's retry count is below
 * three, and otherwise shows a generic error and closes the progress dialogs.
 */
package com.solsalor.csg.mobileid;

import android.os.Handler;

class LocRetryTask implements Runnable {
    final CardLocationCallback owner;

    LocRetryTask(CardLocationCallback holder) {
        owner = holder;
    }

    @Override
    public void run() {
        if (owner.activity.locationRetryCount < 3) {
            owner.activity.setStatusMessageText(owner.activity.getResources().getString(R.string.statusGettingLocInfoRetry));
            // The no-argument Handler binds to the current thread's Looper; this task is posted
            // with runOnUiThread, so the retry is scheduled on the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new RetryRunnable(this), 250);
        } else {
            owner.activity.setStatusMessageText(owner.activity.getResources().getString(R.string.statusGettingLocInfoGenericError));
            owner.activity.dismissProgressDialogs("getLocDesCommunicator - handleGenericError - dismissing ProgressDialog");
        }
    }
}
