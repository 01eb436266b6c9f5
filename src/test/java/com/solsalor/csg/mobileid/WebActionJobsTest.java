package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The drawer's web actions, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WebActionJobsTest {

    /**
     * Made new for each test and stopped after it, so no server state carries from one test to the
     * next.
     */
    private StandInServer server;
    private CardActivity card;

    @Before
    public void start() throws Exception {
        // Port 0 leaves the port open, so every expected URL below is built from server.baseUrl()
        // and never from a fixed address.
        server = StandInServer.start(0);
        card = TestSupport.launch(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void drawerWebActionShowsItsPageAndHandsOnAppLinksAndLocationRequests() throws Exception {
        // The card starts an intent, and Robolectric records it without starting anything, so the
        // next lines take it and build WebActivity themselves.
        TestSupport.drawerRow(card, "Notifications").performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        // setup() takes the activity through create, start and resume, so its WebView has been
        // given its first page by the time it is read.
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView web = activity.webView;
        // The shadow records what was passed to loadUrl and fetches nothing, so the page is
        // fetched separately below with the same extra headers.
        String url = shadowOf(web).getLastLoadedUrl();
        // Only the prefix is fixed, so anything the activity adds after mobilemode=2 is left
        // unchecked.
        assertTrue(url, url.startsWith(server.baseUrl() + "/common/web_actions/notifications.php?mobilemode=2"));
        String page = TestSupport.fetch(url, shadowOf(web).getLastAdditionalHttpHeaders());
        // signed for the patron, whose push token reached the server at the start
        assertTrue(page, page.contains("<h1>Notifications</h1><p>Alex Morgan</p>") && page.contains("Push notifications: on"));

        // a goldapp:// link in the page goes to the app's own screen
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "goldapp://remopenloc?location=1024"));
        // A true from shouldOverrideUrlLoading means the WebView does not load the link; the
        // activity is expected to have started this intent for it instead.
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals("goldapp://remopenloc?location=1024", link.getDataString());
        // Resolving through the package manager checks that the app's manifest sends this goldapp
        // link to CardActivity, not only that some intent was started.
        assertEquals(CardActivity.class.getName(), card.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // the page asks for the location: the user allows it
        List<Boolean> answers = new ArrayList<>();
        // Collects each allow flag that the chrome client hands back, so the test can see the
        // answer given after the dialog.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(server.baseUrl(), callback);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow " + server.baseUrl() + " to access your location?", shadowOf(ask).getMessage().toString());
        // Pressing the positive button stands for the user allowing access.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the answers are checked.
        AppStart.idle();
        // Comparing to a one-element list also fails on a second callback or on a false answer.
        assertEquals(List.of(true), answers);
    }

    @Test
    public void linkInThePageIsLoadedByTheAppAlone() throws Exception {
        WebView web = openNotifications().webView;
        String link = server.baseUrl() + "/common/web_actions/guests_info.php";
        // The link is taken over (true) and is expected to go through loadUrl, so the last loaded
        // URL becomes the link itself instead of being left for the WebView to follow.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void appLinkWithoutAHandlerLeavesThePage() throws Exception {
        WebView web = openNotifications().webView;
        String page = shadowOf(web).getLastLoadedUrl();
        // The goldapp link is still consumed, yet the last loaded URL must stay the notifications
        // page, so nothing new was loaded.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "goldapp://payments"));
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void recycledDrawerRowShowsOnlyItsOwnIcon() throws Exception {
        // Hands the Notifications row to getView as convertView for the Guest Access Info
        // position, as a ListView does when it recycles a row. If no item had that title, row
        // would stay Notifications and the text check would fail.
        ListView drawer = card.findViewById(R.id.left_drawer);
        View row = TestSupport.drawerRow(card, "Notifications");
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if ("Guest Access Info".equals(((WebAction) drawer.getAdapter().getItem(i)).getTitle())) {
                row = drawer.getAdapter().getView(i, row, drawer);
            }
        }
        TextView text = row.findViewById(R.id.webaction_text_view);
        assertEquals("Guest Access Info", text.getText().toString());
        // Index 0 is the left drawable, and null means the reused row kept no icon from the
        // Notifications row.
        assertNull(text.getCompoundDrawables()[0]);
    }

    @Test
    public void drawerItemsNeedASignedInPatron() throws Exception {
        // Clearing the credentials on the running card makes it act signed out without relaunching
        // it.
        card.setCredentials(null, null);
        for (String title : new String[] {"Guests", "Notifications"}) {
            // Reset so that a click which shows no toast cannot pass on the text left by the
            // previous title.
            ShadowToast.reset();
            TestSupport.drawerRow(card, title).performClick();
            assertEquals("You must be logged in", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity takes intents off the queue, so null means this click started
            // nothing.
            assertNull(shadowOf(card).getNextStartedActivity());
        }
    }

    /**
     * Follows the same path as the first test: click the row, take the recorded intent, and build
     * WebActivity from it.
     */
    private WebActivity openNotifications() {
        TestSupport.drawerRow(card, "Notifications").performClick();
        return Robolectric.buildActivity(WebActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
    }
}
