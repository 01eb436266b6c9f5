/*
 * Runs on the UI thread, posted by AuthorizeRunnable. It loads the session's authorization URL in
 * the activity's WebView and clears useHttps, or ends the activity with an error when the URL is
 * null.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

class LoadAuthUrlTask implements Runnable {

    @Override
    public void run() {
        String authorizationUrl = parent.activity.oauthSession.getAuthorizationUrl();

        if (null != authorizationUrl) {
            parent.activity.useHttps = false;
            parent.activity.webView.loadUrl(authorizationUrl);
        } else {
            parent.activity.finishWithError("Authorization URL is null");
        }
    }

    LoadAuthUrlTask(AuthorizeRunnable authorizeRunnable){
        parent = authorizeRunnable;
    }

    final AuthorizeRunnable parent;
}
