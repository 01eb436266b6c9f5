package com.solsalor.csg.mobileid;

import android.os.SystemClock;

/**
 * Reposts itself every second, so it runs until removed from the handler.
 */
class PeriodicIdleCheck implements Runnable {
    final SEOS_Activity activity;

    PeriodicIdleCheck(SEOS_Activity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        // uptimeMillis shares its time base with postAtTime, so curMillis + 1000 fires one second
        // later. A lastActivityTime of 0 means unset and skips the touch.
        long curMillis = SystemClock.uptimeMillis();

        // Touch the activity timer if no refresh is pending, the last activity is more than
        // 10 seconds old and nothing was seen in the last 2 seconds.
        if (! activity.pendingRefresh &&
                activity.lastActivityTime != 0 &&
                activity.lastActivityTime < curMillis - 10000L &&
                activity.lastSeenTime < curMillis - 2000L) {
            activity.touchActivityTimer();
        }

        // Check again in one second.
        activity.handler.postAtTime(this, curMillis + 1000L);
    }
}
