/*
 * Starts a card swipe for LocSelectedActivity. It first moves the activity to
 * APP_STATE_SEND_REQUEST, then cancels any validity timer, refreshes the status message and
 * finally calls startCardSwipe(false).
 */
package com.solsalor.csg.mobileid;

import android.os.AsyncTask;

/**
 * Runnable to start card swipe
 */
class StatusUpdateTask implements Runnable {

    final LocSelectedActivity activity;

    StatusUpdateTask(LocSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The state changes before the timer is cancelled and before the swipe starts.
        activity.updateAppState("handleMessage", LocSelectedActivity.APP_STATE_SEND_REQUEST);
        // Stop any running validity timer before the card swipe starts
        AsyncTask timerTask = activity.validityTimerTask;
        // cancel(false) lets a timer task that is already running finish its current work without
        // interruption.
        if (timerTask != null)
            timerTask.cancel(false);
        activity.setStatusMessage(activity.statusMessage);
        String msg = "handleMessage - Starting DoCardSwipeAction - updated statusMessage to "
                + activity.statusMessage;
        // Runs last, after the state and the timer have been dealt with.
        activity.startCardSwipe(false);
    }
}
