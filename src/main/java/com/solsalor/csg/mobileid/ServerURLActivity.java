/*
 * Shows a full-screen WebView with JavaScript on and the window progress bar, and loads the
 * server-selection page. Page and progress events go to ServerUrlWebViewClient and
 * ServerUrlChromeClient. The result is set to RESULT_CODE before loading, so the caller gets it
 * however this screen closes. showTimeoutMessage is offered for those clients to call.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

public class ServerURLActivity extends Activity {
	
	
	static final int MAX_TIMEOUT_SECONDS = 45;
	private static final int FEATURE_PROGRESS = 2;
	static final String CONFIG_SCHEME = "goldapp://config";
	static final String SERVER_BASE_URL_KEY = "ServerBaseURL";
	public static final String TOKEN_EXTRA = "token";
	public static final int RESULT_CODE = 500;
	private WebView webView;

	
	static final String TAG = ServerURLActivity.class.getName();
	
	private void initWebView() {
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ServerUrlWebViewClient(this));
	}
	
	final void showTimeoutMessage() {
		Toast.makeText(getApplicationContext(), "Connection timeout", Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWebView();
		// A window feature must be requested before setContentView, or the framework throws.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		setContentView(webView);

		// Set before the page loads, so pressing back or calling finish early still returns
		// RESULT_CODE.
		setResult(RESULT_CODE);
		
		getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
		webView.setWebChromeClient(new ServerUrlChromeClient(this));

		webView.loadUrl("https://apps.idservice.example/common/select_server.php?consumerid=2");
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Respond to the action bar's Up/Home button
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
