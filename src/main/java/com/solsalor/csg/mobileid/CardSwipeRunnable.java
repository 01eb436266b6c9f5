/*
 * Calls navigateToLocation on the card activity reached through the wrapped delayed runnable, so
 * that navigation can be handed off and run later as a task.
 */
package com.solsalor.csg.mobileid;

class CardSwipeRunnable implements Runnable {

    CardSwipeRunnable(CardActivityDelayedRunnable activityRunnable) {
        this.activityRunnable = activityRunnable;
    }

    @Override
    public void run() {
        final String debug = "ProcessIntentData - cardSwipeLocation set to " + activityRunnable.cardActivity.cardSwipeLocation + " - calling DoCardSwipe";
        activityRunnable.cardActivity.navigateToLocation();
    }

    /**
     * Gives run its only path to the card activity.
     */
    final CardActivityDelayedRunnable activityRunnable;
}
