/*
 * Runs a countdown on a background thread for a location session and drives the activity's
 * progress view and app state from it. execute takes the timeout in seconds as its first Integer
 * argument. onPreExecute records the starting app state, countDown polls every 100 ms and
 * publishes percent and seconds left, updateProgress turns those into a progress view update on
 * the UI thread, and handlePostExecute picks the final app state. The loop and the final branches
 * read activity.appState, which the activity can change while the task runs.
 */
package com.solsalor.csg.mobileid;

import android.os.AsyncTask;
import android.os.SystemClock;

import java.util.Arrays;

public class LocationCountdownTask extends AsyncTask {
    private static final String TAG = "PB_ASYNC_TASK";
    private static final int DARK_LAYER = -12798390;
    /**
     * Uptime in milliseconds at which the countdown ends; set by countDown and zeroed by
     * handleCancelled.
     */
    private long endTime = 0L;
    /**
     * App state captured in onPreExecute; it selects the progress colour and which branch
     * handlePostExecute takes.
     */
    private long initialAppState;
    private String location = "no location";
    private boolean cancelled = false;
    final LocSelectedActivity activity;

    public LocationCountdownTask(LocSelectedActivity activity) {
        super();
        this.activity = activity;
        cancelled = false;
    }

    /**
     * The outcome depends on the current and the initial app state. Example: a task started in the
     * bar-code state ends with a zero progress view and APP_STATE_EXPIRED, while one started in
     * NEARBY_SUBSCRIBE and still there unsubscribes if subscribed and returns to
     * APP_STATE_NEARBY_IDLE.
     */
    private void handlePostExecute(boolean returnResult) {
        // A cancelling state takes precedence over the other branches and is completed to
        // APP_STATE_CANCELLED.
        if (activity.appState == LocSelectedActivity.APP_STATE_CANCELLING) {
            activity.updateAppState("TemporaryMediaAsyncTask - onPostExecute mAppState ", LocSelectedActivity.APP_STATE_CANCELLED);

        } else if (initialAppState != LocSelectedActivity.APP_STATE_NEARBY_SUBSCRIBE) {
            activity.updateProgressView("TemporaryMediaAsyncTask - onProgressUpdate", 0, DARK_LAYER, DARK_LAYER);
            activity.updateAppState("TemporaryMediaAsyncTask - onPostExecute", LocSelectedActivity.APP_STATE_EXPIRED);
        } else {
            String msgUI = "TemporaryMediaAsyncTask - doPostExecute: initialAppState == APP_STATE_NEARBY_SUBSCRIBE, mAppState " + activity.appState;

            if (activity.appState == LocSelectedActivity.APP_STATE_NEARBY_SUBSCRIBE) {
                if (activity.nearbySubscribed) {
                    activity.postLog("Acme_Mobile_ID", ",", activity.getResources().getString(R.string.subLogTimeout));
                    activity.unsubscribeNearby();
                }
                activity.updateAppState("TemporaryMediaAsyncTask - onPostExecute", LocSelectedActivity.APP_STATE_NEARBY_IDLE);
            } else {
                // Started in NEARBY_SUBSCRIBE but since moved to another state, so the app state
                // is left as it is.
                msgUI = "TemporaryMediaAsyncTask - doPostExecute: mAppState " + activity.appState + " no app state update";
            }
        }
    }

    /**
     * progress[0] is the percent remaining and progress[1] the seconds remaining, as published by
     * countDown; only the percent reaches the view.
     */
    protected void updateProgress(Integer... progress) {

        String msgUI = progress[0].toString();
        int intUI = Integer.parseInt(msgUI);

        msgUI = "TemporaryMediaAsyncTask - onProgressUpdate: percent " + progress[0].toString();
        msgUI = "TemporaryMediaAsyncTask - onProgressUpdate: text [" + progress[1].toString() + "]";
        super.onProgressUpdate(progress[0]);
        int colorLight = DARK_LAYER;
        // The light layer colour is DARK_LAYER only when the task started in app state 21 and 0
        // otherwise, while the dark layer is always DARK_LAYER.
        if (initialAppState == 21) {
            colorLight = DARK_LAYER;
        } else {
            colorLight = 0;
        }
        activity.updateProgressView("TemporaryMediaAsyncTask - onProgressUpdate", intUI, colorLight, DARK_LAYER);
    }

    /**
     * Returns true when the loop ends by running out or by break, and false if the sleep is
     * interrupted; it reads engageTimeout[0], so at least one argument is required.
     */
    protected Boolean countDown(Integer... engageTimeout) {

        Integer remaining = 0;
        Integer percentRemaining = 0;
        String msgUI = "";
        long currentTime = 0;

        msgUI = "TemporaryMediaAsyncTask - doInBackground: " + engageTimeout[0];
        currentTime = SystemClock.uptimeMillis();
        msgUI = "TemporaryMediaAsyncTask - doInBackground - currrentTime " + currentTime;

        // The multiplication is done in int before widening to long, so the timeout must stay
        // under Integer.MAX_VALUE / 1000 seconds.
        endTime = currentTime + (engageTimeout[0] * 1000);
        msgUI = "TemporaryMediaAsyncTask - doInBackground - endTime " + endTime;
        msgUI = "TemporaryMediaAsyncTask - doInBackground - theLocation = [" + location + "]";
        Integer previousPercentRemaining = 0;
        Integer previousRemainingSeconds = 0;

        try {
            int sessionSeconds = engageTimeout[0];
            msgUI = "TemporaryMediaAsyncTask - Total SECS: " + sessionSeconds;

            remaining = 0;

            do {

                if (cancelled == false) {

                    // The countdown continues only while the activity is in
                    // APP_STATE_SHOW_BAR_CODE, APP_STATE_SHOW_TEMP_CODE or
                    // APP_STATE_NEARBY_SUBSCRIBE; any other state ends it at once.
                    if (activity.appState == LocSelectedActivity.APP_STATE_SHOW_BAR_CODE || activity.appState == LocSelectedActivity.APP_STATE_SHOW_TEMP_CODE || activity.appState == LocSelectedActivity.APP_STATE_NEARBY_SUBSCRIBE) {
                    } else {
                        msgUI = "TemporaryMediaAsyncTask - exiting. mAppState " + activity.appState;
                        break;
                    }

                    currentTime = SystemClock.uptimeMillis();

                    // Integer division truncates, so 45.9 s left counts as 45; negative values
                    // after endTime are clamped to 0, which ends the do-while.
                    remaining = (int) ((endTime - currentTime) / 1000);
                    if (remaining < 0) remaining = 0;

                    // First the percent elapsed, then inverted to percent remaining. Example:
                    // sessionSeconds 60 and remaining 45 give 15/60*100 = 25 elapsed and 75
                    // remaining. With a zero timeout the float division is NaN, intValue gives 0,
                    // and the result is 100.
                    percentRemaining = (int) Float.valueOf(((float) ((float) (sessionSeconds - remaining) / sessionSeconds) * 100f)).intValue();
                    percentRemaining = 100 - percentRemaining;
                    // Publishing only when the percent or the seconds change keeps the 100 ms
                    // polling from sending identical updates to the UI thread.
                    if (!previousPercentRemaining.equals(percentRemaining) || !previousRemainingSeconds.equals(remaining))
                        publishProgress(percentRemaining, remaining);
                    msgUI = "TemporaryMediaAsyncTask - Sleeping. iPercentage " + percentRemaining;
                    previousPercentRemaining = percentRemaining;
                    previousRemainingSeconds = remaining;
                    Thread.sleep(100);
                } else {
                    // cancelled

                    break;
                }

            } while (remaining > 0);

            // Sent after the loop however it ended, including after a state change or cancel
            // break, so the view gets a final 100 percent, 0 seconds update unless the sleep was
            // interrupted.
            publishProgress(100, 0);

        } catch (InterruptedException e1) {
            e1.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // AsyncTask passes Object[]; the copy into Integer[] throws ArrayStoreException if any
        // argument is not an Integer.
        return countDown(Arrays.copyOf(params, params.length, Integer[].class));
    }

    @Override
    protected void onCancelled(Object result) {
        // Called on the UI thread instead of onPostExecute when the task was cancelled.
        handleCancelled((Boolean) result);
    }

    @Override
    protected void onPostExecute(Object result) {
        handlePostExecuteResult((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        cancelled = false;
        // Captured on the UI thread before doInBackground starts, so later state changes do not
        // alter it.
        initialAppState = activity.appState;
    }

    @Override
    protected void onProgressUpdate(Object[] progress) {
        updateProgress(Arrays.copyOf(progress, progress.length, Integer[].class));
    }

    protected void handlePostExecuteResult(Boolean result) {

        String msgUI = "TemporaryMediaAsyncTask - onPostExecute: " + result;
        super.onPostExecute( result);
        msgUI = "TemporaryMediaAsyncTask - onPostExecute - after " + SystemClock.uptimeMillis();
        handlePostExecute(result);
    }

    protected void handleCancelled(Boolean result) {
        super.onCancelled(result);
        String msgUI = "";
        // Sets the flag the countdown loop checks and clears endTime.
        cancelled = true;
        endTime = 0L;
        msgUI = "TemporaryMediaAsyncTask - onCancelled - endTime " + endTime;
    }
}
