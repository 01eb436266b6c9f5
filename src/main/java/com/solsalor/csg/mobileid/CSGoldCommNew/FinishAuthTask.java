/*
 * Finishes the sign-in activity when run; AuthWebViewClient posts it with runOnUiThread after
 * setting RESULT_OK.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

/**
 * Posted to the UI thread to close the sign-in screen once its result is set.
 */
class FinishAuthTask implements Runnable {
    final AuthenticateActivity activity;

    FinishAuthTask(AuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
