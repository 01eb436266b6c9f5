/*
 * A WebViewClient that times out page loads and intercepts a configuration link. Each page start
 * cancels any pending ServerUrlTimeoutTask and schedules a new one after MAX_TIMEOUT_SECONDS, and
 * each page finish cancels it. A URL starting with CONFIG_SCHEME ends the activity with RESULT_OK
 * and the link's server base URL under TOKEN_EXTRA. Other URLs go to the default WebViewClient
 * handling.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ServerUrlWebViewClient extends WebViewClient {
    final ServerURLActivity serverUrlActivity;
    private Handler handler;
    private Runnable timeoutRunnable = new ServerUrlTimeoutTask(this);

    ServerUrlWebViewClient(ServerURLActivity serverUrlActivity) {
        this.serverUrlActivity = serverUrlActivity;
    }


    public void onPageFinished(WebView view, String url) {
        // Needs onPageStarted to have run first, because handler is created there.
        handler.removeCallbacks(timeoutRunnable);

        return;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The Handler is created on the first page start, on the calling thread. Later starts
        // reuse it and drop the pending timeout, so at most one timeout is queued.
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacks(timeoutRunnable);
        }

        // start the timer
        handler.postDelayed(timeoutRunnable, ServerURLActivity.MAX_TIMEOUT_SECONDS * 1000L);
        return;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Parse the url
        if (!url.startsWith(ServerURLActivity.CONFIG_SCHEME)) {
            // Call system functionality
            return super.shouldOverrideUrlLoading(view, url);
        } else {
            Uri dest = Uri.parse(url);
            // getQueryParameter returns null when the parameter is missing, and that null is
            // passed on as the extra.
            String baseUrl = dest.getQueryParameter(ServerURLActivity.SERVER_BASE_URL_KEY);

            // Build response packet
            Intent result = new Intent();
            result.putExtra(ServerURLActivity.TOKEN_EXTRA, baseUrl);

            serverUrlActivity.setResult(Activity.RESULT_OK, result);
            serverUrlActivity.finish();
        }

        // Returning true tells the WebView not to load the config URL itself.
        return true;  // handled
    }
}
