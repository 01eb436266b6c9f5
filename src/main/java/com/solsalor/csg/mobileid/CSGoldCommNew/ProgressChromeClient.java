/*
 * Forwards WebView load progress to the activity's window progress bar, scaling 0–100 to its
 * 0–10000 range.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final AuthenticateActivity activity;

    ProgressChromeClient(AuthenticateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // For example, 42 percent becomes 4200.
        activity.setProgress(newProgress * 100);
    }
}
