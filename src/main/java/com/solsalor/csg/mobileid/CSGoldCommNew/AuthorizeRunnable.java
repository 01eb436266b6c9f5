/*
 * Success action for the request-token fetch; it posts LoadAuthUrlTask to the UI thread, where
 * WebView must be used.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

class AuthorizeRunnable implements Runnable {

    final AuthenticateActivity activity;

    @Override
    public void run() {
        activity.runOnUiThread(new LoadAuthUrlTask(this));
    }

    AuthorizeRunnable(AuthenticateActivity activity) {
        this.activity = activity;
    }
}
