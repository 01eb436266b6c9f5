/*
 * Drives a once-per-second loop for ClassAttendPublishFragment. While the fragment is APP_ACTIVE,
 * the loop shows the seconds left until activeDeadline and asks for "TOTALS" course info no more
 * often than RESPONSE_DELAY_MS. When time runs out, it stops publishing. The task reads and writes
 * the fragment's nextRefreshTime, which it shares with the fragment.
 */
package com.solsalor.csg.mobileid;

import android.os.SystemClock;

/**
 * Runnable for countdown display updates
 */
class CountdownTask implements Runnable {

    final ClassAttendPublishFragment fragment;

    CountdownTask(ClassAttendPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Call this every second
        long time = SystemClock.uptimeMillis();

        if (fragment.appState == AppState.APP_ACTIVE) {
            // Update displayed seconds remaining.
            int countdown = (int) ((fragment.activeDeadline - time) / 1000);
            if (countdown < 0) {
                countdown = 0;
            }
            fragment.updateCountdown(countdown);

            // Refresh the totals at most every RESPONSE_DELAY_MS milliseconds
            if (countdown > 0) {
                // nextRefreshTime moves forward only when a fetch is sent, so fetches are at least
                // RESPONSE_DELAY_MS apart however often this runs.
                if (time > fragment.nextRefreshTime) {
                    fragment.nextRefreshTime = time
                            + ClassAttendPublishFragment.RESPONSE_DELAY_MS;
                    fragment.fetchCourseInfo("TOTALS");
                }
            } else {
                // The first tick that reaches 0 stops publishing. No totals fetch is made on that
                // tick.
                fragment.stopPublishing();
            }
        } else {
            String what = "mCountdownTask appState == "
                    + String.valueOf(fragment.appState);
        }
        // Reposts itself in every state, including when not active, so the loop runs until the
        // task is removed from the handler. uptimeMillis matches the time base that postAtTime
        // expects.
        fragment.handler.postAtTime(this, time + 1000);
    }
}
