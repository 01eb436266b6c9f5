package com.solsalor.csg.mobileid.CSGoldCommNew;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseActivity;
import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseApplication;
import com.solsalor.csg.mobileid.CSGoldBase.CommonUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The Authenticate activity, which handles user-interaction between the
 * Communicator and the server for the purposes of authentication.
 *
 */
public class AuthenticateActivity extends CSGBaseActivity {

    /**
     * The tag used for logging.
     */
    static final String TAG = AuthenticateActivity.class.getName();

    /**
     * The connection timeout.
     */
    static final int TIMEOUT_SECONDS = 45;

    /**
     * The name of the url extra in the activity intent.
     */
    public static final String EXTRA_URL = "url";

    /**
     * The name of the failure message extra.
     */
    public static final String EXTRA_FAILURE_MESSAGE = "failureMessage";

    /**
     * The result code for failure.
     */
    public static final int RESULT_FAILURE = 500;

    /**
     * The session used for authentication.
     */
    AuthSession oauthSession;

    /**
     * The WebView which navigates the user through the authentication process in the browser.
     */
    WebView webView;

    /**
     * The server url used for authentication.
     */
    String url;

    /**
     * Whether the "https://" prefix was added automatically.
     */
    boolean useHttps;

    /**
     * Ensures the intent used to invoke this activity contains the required
     * extras.Throws IllegalArgumentException if extra missing.
     */
    private void validateIntent() {
        Intent intent = getIntent();
        if (intent == null || intent.getStringExtra(EXTRA_URL) == null) {
            String err = String.format("missing intent extra. required params: %s", EXTRA_URL);
            throw new IllegalArgumentException(err);
        }
    }

    /**
     * Configures the WebView that handles authorization.
     */
    private void setupWebView() {
        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setWebViewClient(new AuthWebViewClient(this));
    }

    /**
     * Shows a toast message indicating timeout.
     */
    final void showTimeoutMessage() {
        Toast.makeText(getApplicationContext(), "Connection timeout", Toast.LENGTH_SHORT).show();
    }

    /**
     * Forwards the user to the authentication page.
     */
    @AfterPermissionGranted(CSGBaseApplication.PHONE_STATE_REQUEST_CODE)
    public void connect() {
        // EasyPermissions calls this again once permission request 1 is granted. With no session
        // it returns quietly and sets no result.
        oauthSession = getCommunicator();
        if (oauthSession == null) {
            return;
        }
        oauthSession.setServerUrl(url);
        try {
            oauthSession.fetchRequestToken(
                    new AuthorizeRunnable(this),
                    new AuthFailureCallback(this));
        } catch (SessionException e) {
            // Thrown when no server URL is set: the attempt ends with an error result.
            finishWithError("No server URL");
            return;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        validateIntent();
        setupWebView();

        // requestFeature must come before setContentView or Android throws; ProgressChromeClient
        // then drives the shown progress bar.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(webView);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);

        webView.setWebChromeClient(new ProgressChromeClient(this));

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#EEEEEE")));

        // Only one trailing slash is dropped, e.g. "a.com//" becomes "a.com/".
        url = getIntent().getStringExtra(EXTRA_URL);
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        // Checked before any scheme is added; Patterns.WEB_URL accepts URLs with or without one.
        if (!Patterns.WEB_URL.matcher(url).matches()) {
            finishWithError("Malformed URL");
            return;
        }

        // Auto prepend "https://" if no protocol has been specified.
        if (!url.startsWith(CommonUtils.HTTP_PREFIX) && !url.startsWith(CommonUtils.HTTPS_PREFIX)) {
            // useHttps records that the scheme was added here; LoadAuthUrlTask clears it before
            // loading the authorization page.
            useHttps = true;
            setUrlAndConnect(CommonUtils.withProtocol(url, true));
        } else {
            setUrlAndConnect(url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so EasyPermissions can call the @AfterPermissionGranted(1) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    void setUrlAndConnect(String url) {
        this.url = url;
        connect();
    }

    /**
     * Finishes this Activity with the specified error message.
     *
     * @param errorMessage The error message to send in the result intent's putExtra String attribute.
     */
    void finishWithError(String errorMessage) {
        if (oauthSession != null) {
            // Resets the server URL to the raw intent extra, without the scheme or slash changes
            // made in onCreate.
            oauthSession.setServerUrl(getIntent().getStringExtra(EXTRA_URL));
        }

        Intent result = new Intent();
        result.putExtra(EXTRA_FAILURE_MESSAGE, errorMessage);

        setResult(RESULT_FAILURE, result);
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so this may
        // be called from any thread.
        runOnUiThread(new FinishAuthTask(this));

    }
}
