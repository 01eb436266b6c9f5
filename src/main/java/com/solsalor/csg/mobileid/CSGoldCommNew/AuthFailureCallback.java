/*
 * Reacts to a failed authentication step. If the last try used HTTPS, it retries the same address
 * once over HTTP; otherwise it ends the activity with an error message.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import com.solsalor.csg.mobileid.CSGoldBase.CommonUtils;

/**
 * Error handler of the sign-in steps started by AuthenticateActivity.
 */
class AuthFailureCallback extends AuthErrorHandler {
    final AuthenticateActivity activity;

    AuthFailureCallback(AuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // useHttps is cleared before reconnecting, so a second failure takes the finishWithError
        // path and the retry happens only once.
        if (activity.useHttps) {
            // The "https://" was added by the activity and the server did not answer on it, so
            // the same address is tried once more over "http://".
            activity.useHttps = false;
            activity.setUrlAndConnect(CommonUtils.withProtocol(activity.url, false));
            return;
        }
        String message = null;
        if (error != null) {
            // Falls back to toString when getMessage is null, so the text at least names the
            // exception class; with no error set, null is passed on.
            message = error.getMessage() != null ? error.getMessage() : error.toString();
        }
        activity.finishWithError(message);
    }
}
