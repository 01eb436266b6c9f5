/*
 * Shows the door-access page for one guest of a host in a WebView. The host and guest ids are
 * taken from the intent extras and sent with the page request made through GoldAppRequest.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.github.scribejava.core.model.Verb;

public class GuestEditDoorAccessActivity extends MobileIDBaseActivity {
    private static final String TAG = "DoorAccessActivity";
    public static String DEFAULT_CODE = "F2AFC2D9";

    WebView accessWebView;
    private TextView guestNameView;
    private String guestId;
    private String hostId;

    /**
     * The starting intent must carry extras. A missing key gives null for that id or name.
     */
    private void loadGuestInfo() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        guestId = extras.getString("GUEST_ID");
        hostId = extras.getString("HOST_ID");
        guestNameView.setText(extras.getString("GUEST_NAME"));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        guestNameView = findViewById(R.id.guestEditTitleName);
        // This must run before the request is built below, because it sets hostId and guestId.
        loadGuestInfo();

        accessWebView = findViewById(R.id.guestEditAccessWebView);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser, and the page gets JavaScript enabled.
        accessWebView.setWebViewClient(new WebViewClient());
        accessWebView.getSettings().setJavaScriptEnabled(true);

        GoldAppRequest request = new GoldAppRequest(this, "/common/guest_management_door_access.php", Verb.GET, true);
        request.addParam("host", hostId);
        request.addParam("guest", guestId);
        request.loadIntoWebView(accessWebView);

        accessWebView.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() { return R.layout.guesteditdooraccess_activity; }
}
