/*
 * Drives the sign-in WebView on the main thread. Each page start arms a timeout that shows a
 * message and finishes the activity, and each page finish disarms it. A load of the callback URL
 * is taken over instead of loaded: its verifier goes to AuthSession.fetchAccessToken, and the
 * activity closes through FinishAuthTask on success or AuthFailureCallback on error. Main-frame
 * load errors and any SSL error end the sign-in through finishWithError.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Watches the sign-in pages for the OAuth callback. The callback's verifier is exchanged for the
 * access token, and the activity finishes with RESULT_OK or with an error.
 */
class AuthWebViewClient extends WebViewClient {
    final AuthenticateActivity activity;
    /**
     * Bound to the main looper, so the timeout touches the activity on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Posted when a page starts loading and removed when it finishes, like ServerUrlTimeoutTask.
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            activity.showTimeoutMessage();
            activity.finish();
        }
    };

    AuthWebViewClient(AuthenticateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Removed before posting, so a redirect chain keeps one pending timeout, counted from the
        // latest page start.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, AuthenticateActivity.TIMEOUT_SECONDS * 1000L);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        handler.removeCallbacks(timeoutRunnable);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Both overloads share one path; the request form only supplies the URL.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(AuthSession.CALLBACK_URL)) {
            return false;
        }
        // Disarmed first, so the network wait of the token exchange is not cut short by the page
        // timeout.
        handler.removeCallbacks(timeoutRunnable);

        String verifier = Uri.parse(url).getQueryParameter("oauth_verifier");
        // A missing or empty verifier counts as a refusal and never reaches the server.
        if (verifier == null || verifier.isEmpty()) {
            activity.finishWithError("Authorization denied");
            return true;
        }
        activity.oauthSession.fetchAccessToken(verifier, new Runnable() {
            @Override
            public void run() {
                // The result is set on the callback's thread; only finish is posted to the UI
                // thread.
                activity.setResult(Activity.RESULT_OK);
                activity.runOnUiThread(new FinishAuthTask(activity));
            }
        }, new AuthFailureCallback(activity));
        // True keeps the WebView from loading the callback scheme.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the page itself counts; a failed image or script does not end the sign-in.
        if (request.isForMainFrame()) {
            handler.removeCallbacks(timeoutRunnable);
            activity.finishWithError(String.valueOf(error.getDescription()));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler sslHandler, SslError error) {
        // The load is always cancelled, whatever the error.
        sslHandler.cancel();
        handler.removeCallbacks(timeoutRunnable);
        activity.finishWithError("SSL error: " + error.getPrimaryError());
    }
}
