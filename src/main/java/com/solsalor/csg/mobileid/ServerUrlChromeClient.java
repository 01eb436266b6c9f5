/*
 * Forwards WebView page-load progress to the server URL activity so it can show loading progress.
 */
package com.solsalor.csg.mobileid;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ServerUrlChromeClient extends WebChromeClient {

    ServerUrlChromeClient(ServerURLActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress arrives from 0 to 100 and is multiplied by 100, so 50 becomes 5000.
        activity.setProgress(newProgress * 100);
    }

    final ServerURLActivity activity;
}
