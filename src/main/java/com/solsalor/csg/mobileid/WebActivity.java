/*
 * Shows one web action in a WebView. onCreate looks the action up by the id in the launching
 * intent and finishes at once when it is missing. Otherwise it enables JavaScript, DOM storage and
 * geolocation, installs the two clients, and loads the action's URL with a GET. onDestroy marks
 * the activity as destroyed so the view client stops using the screen, then closes any progress
 * dialog that client still shows.
 */
package com.solsalor.csg.mobileid;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.github.scribejava.core.model.Verb;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

/**
 * Shows one of the server's web actions (the drawer item whose id comes in web_action_id) in a
 * WebView. Pages load through GoldAppRequest, goldapp:// links become intents
 * (WebActivityViewClient) and pages asking for the location get an allow/deny prompt
 * (GeolocationChromeClient).
 */
public class WebActivity extends MobileIDBaseActivity {

    WebView webView;
    boolean destroyed;
    private WebActivityViewClient viewClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1. When the id isn't found, the activity finishes before the view
        // is set up, so webView and viewClient stay null; the null check in onDestroy covers that
        // path.
        int webActionId = getIntent().getIntExtra(WebAction.EXTRA_WEB_ACTION_ID, -1);
        int index = webActions.indexOfCardId(webActionId);
        if (index < 0) {
            finish();
            return;
        }
        WebAction webAction = (WebAction) webActions.get(index);
        setTitle(webAction.getTitle());

        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Kept in a field so that onDestroy can reach the client's progress dialog.
        viewClient = new WebActivityViewClient(this);
        webView.setWebViewClient(viewClient);
        webView.setWebChromeClient(new GeolocationChromeClient(this));

        new GoldAppRequest(this, webAction.getUrl(), Verb.GET, false).loadInto(webView);
    }

    @Override
    protected void onDestroy() {
        // Stops the view client from showing its progress dialog on a closed screen.
        destroyed = true;
        // The dialog is dismissed only while it is showing, and before super.onDestroy runs.
        if (viewClient != null && viewClient.progressDialog.isShowing()) {
            viewClient.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.web_activity;
    }
}
