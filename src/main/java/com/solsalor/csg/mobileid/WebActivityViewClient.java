package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.scribejava.core.model.Verb;

import java.net.URISyntaxException;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

class WebActivityViewClient extends WebViewClient {
    ProgressDialog progressDialog;
    final WebActivity activity;

    WebActivityViewClient(WebActivity activity) {
        super();
        this.activity = activity;
        this.progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Clearing history after every finished page means the back stack never keeps earlier
        // pages, including the about:blank set before each request.
        this.activity.webView.clearHistory();
        if (this.progressDialog != null && this.progressDialog.isShowing())
            this.progressDialog.dismiss();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // No dialog is shown once the activity is marked destroyed; any other failure to show it
        // is only logged.
        if (!this.activity.destroyed) {
            try {
                this.progressDialog.setTitle("Loading...");
                this.progressDialog.setMessage("Loading...");
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.show();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("goldapp://")) {
            try {
                Context context = view.getContext();
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, the intent cannot name an exact target,
                    // so resolution depends only on its action, data and categories.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // Dropping the grant flags keeps the parsed intent from passing URI
                    // permissions to whichever app handles it.
                    intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    view.stopLoading();

                    PackageManager packageManager = context.getPackageManager();
                    // MATCH_DEFAULT_ONLY counts only handlers that declare the default category,
                    // which startActivity with an implicit intent requires.
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        context.startActivity(intent);
                    } else {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        // Only a web page is loaded as the fallback; a missing or other address is ignored.
                        if (URLUtil.isNetworkUrl(fallbackUrl)) {
                            view.loadUrl(fallbackUrl);
                        }
                    }

                    // Returning true stops WebView from trying to load the goldapp URL itself.
                    return true;
                }
            } catch (URISyntaxException e) {
            }

        }
        // Any non-goldapp URL reaches this line, as does a goldapp URL that threw
        // URISyntaxException or parsed to null; blanking first removes the old page while the
        // request runs.
        this.activity.webView.loadUrl("about:blank");
        new GoldAppRequest(this.activity, url, Verb.GET, false).loadInto(this.activity.webView);
        // Because both paths return true, WebView never navigates on its own; every link goes
        // through this method.
        return true;

    }

}
