/*
 * Drives the settings screen and the screens around it under Robolectric through whole user jobs:
 * choosing the server from a web directory, by hand, from a config link or from an install
 * referrer; signing in and out through the OAuth screen against a local test server; the sign-in
 * and permission prompts; and the privacy and connection-log rows. The usual order in a test is to
 * click, idle, take the next started intent, build that screen with start, act on it, and hand its
 * result back to the settings screen with receiveResult. Tests that start a server keep it in the
 * server field so that stopServer still stops it when an assertion fails.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseApplication;
import com.solsalor.csg.mobileid.CSGoldBase.CSGBasePreferenceActivity;
import com.solsalor.csg.mobileid.CSGoldBase.ChannelConfig;
import com.solsalor.csg.mobileid.CSGoldBase.Importance;
import com.solsalor.csg.mobileid.CSGoldBase.PermissionRequest;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthenticateActivity;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;
import com.github.scribejava.core.model.Verb;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;
import standin.host.AppStart;
import standin.server.StandInServer;

/** The settings jobs: choosing the server, signing in and out, the prompts, privacy page and connection log. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * The directory page the server-choice screen must load. Tests compare it with the WebView's
     * last loaded URL and pass it to the client's page callbacks.
     */
    private static final String DIRECTORY = "https://apps.idservice.example/common/select_server.php?consumerid=2";

    /**
     * The application Robolectric created for the test, cast to Shared; the cast fails if the
     * manifest names another application class.
     */
    private final Shared app = (Shared) RuntimeEnvironment.getApplication();
    /**
     * The preferences the app reads. Tests write ServerBaseURL here before starting a screen and
     * read back what the screens stored.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Null unless the test started a server.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        // Most tests never start a server, so there may be nothing to stop.
        if (server != null) {
            server.stop();
        }
    }

    // ---- 1-3: the server ----

    @Test
    public void choosesTheServerFromTheDirectory() {
        server = StandInServer.start(0);
        // A stored server keeps the choice dialog from coming up by itself, unlike the next test,
        // so the first list row is tapped to open it.
        setServer("old.example");
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        // A tap on the ServerBaseURL preference offers the choice.
        ((ListView) settings.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        AppStart.idle();
        // The neutral button leads to the directory, while the positive one leads to hand entry,
        // as entersTheServerUrlByHand shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppStart.idle();
        // The directory is started for a result, so the settings screen's result handler is what
        // stores the choice.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        ServerURLActivity directory = start(request.intent);
        WebView web = webView(directory);
        assertEquals(DIRECTORY, shadowOf(web).getLastLoadedUrl());

        // The directory page's part: the institution chosen, it redirects to the app's config link.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Both callbacks run, as for a page that loads fully; in the next test only onPageStarted
        // runs and the screen times out.
        client.onPageStarted(web, DIRECTORY, null);
        client.onPageFinished(web, DIRECTORY);
        // True means the client took the config link itself instead of letting the WebView load
        // it, and the screen then finishes. Uri.encode keeps the base URL's colon and slashes
        // inside a single query value.
        assertTrue(client.shouldOverrideUrlLoading(web, "goldapp://config?ServerBaseURL=" + Uri.encode(server.baseUrl())));
        assertTrue(directory.isFinishing());
        // Robolectric does not pass results between separately built activities, so the
        // directory's result code and intent are handed to the settings screen by hand.
        shadowOf(settings).receiveResult(request.intent, shadowOf(directory).getResultCode(), shadowOf(directory).getResultIntent());
        AppStart.idle();

        assertEquals(server.baseUrl(), prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, null));
        // The preference's summary shows the new URL as well as the stored value, so the row is
        // refreshed when the choice arrives.
        assertEquals(server.baseUrl(), fragment(settings).findPreference(SettingsKeys.KEY_SERVER_BASE_URL).getSummary());
    }

    @Test
    public void leavingTheDirectoryEndsInTheServerProblemDialog() {
        // No server is stored here, so setup alone shows the choice dialog.
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        // With no server stored the choice comes up by itself.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppStart.idle();
        // The directory is started for a result, and its failure result is what the settings
        // screen reacts to.
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();

        // The page never finishes: 45 s later the screen gives up.
        ServerURLActivity directory = start(request.intent);
        WebView web = webView(directory);
        // The page is started but never finished, so only the screen's own timeout can end it.
        shadowOf(web).getWebViewClient().onPageStarted(web, DIRECTORY, null);
        // Advances Robolectric's main-looper clock by 45 seconds without real waiting.
        TestSupport.idleFor(Duration.ofSeconds(45));
        assertTrue(directory.isFinishing());
        assertEquals("Connection timeout", ShadowToast.getTextOfLatestToast());
        // RESULT_CODE is the screen's failure result, and both the timeout and Back return it.
        assertEquals(ServerURLActivity.RESULT_CODE, shadowOf(directory).getResultCode());
        // Back gives the same result.
        ServerURLActivity left = start(request.intent);
        left.onBackPressed();
        assertEquals(ServerURLActivity.RESULT_CODE, shadowOf(left).getResultCode());

        // Only the Back instance's result is handed over. Since it equals the timeout result, the
        // settings screen shows serverURLProblem.
        shadowOf(settings).receiveResult(request.intent, shadowOf(left).getResultCode(), shadowOf(left).getResultIntent());
        AppStart.idle();
        assertEquals(app.getString(R.string.serverURLProblem), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // With a default of "", this passes whether the key stays unset or holds an empty string;
        // nothing was stored.
        assertEquals("", prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, ""));
    }

    @Test
    public void entersTheServerUrlByHand() {
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        // The positive button opens the ServerURLPref edit dialog instead of the directory.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        ServerURLPref pref = (ServerURLPref) fragment(settings).findPreference(SettingsKeys.KEY_SERVER_BASE_URL);
        assertEquals(app.getString(R.string.prefServerUrl), shadowOf(edit).getTitle());
        // Mixed case is typed on purpose; the asserts below show the text is stored and summarised
        // exactly as typed.
        pref.getEditText().setText("Cards.Example.edu");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();

        assertEquals("Cards.Example.edu", prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, null));
        assertEquals("Cards.Example.edu", pref.getSummary());
    }

    @Test
    public void aConfigLinkSetsTheServerAndGuest() throws Exception {
        // Signed in, a link to another server first signs out of this one.
        server = TestSupport.startSignedIn(null);
        // The link names a server other than the signed-in one, which is what makes the app sign
        // out first.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("goldapp://config?ServerBaseURL=" + Uri.encode("http://127.0.0.1:9")));
        // The manifest must route this ACTION_VIEW link to CardActivity.
        assertEquals(CardActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        ActivityController<CardActivity> card;
        // The server's monitor is held only while setup runs, and the queued requests go through
        // once the block ends.
        synchronized (server) { // the server answers one request at a time: the sign-out's first, once the screen is up
            card = Robolectric.buildActivity(CardActivity.class, view).setup();
        }
        // The toast marks the point where the new server has been stored.
        AppStart.waitFor(() -> ShadowToast.showedToast("Server Updated"));
        assertFalse(app.isSignedIn());
        assertEquals("http://127.0.0.1:9", prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, null));
        Thread.sleep(500); // any request sent with the old sign-in has been answered
        // No push token is held for that patron once the sign-out has gone through.
        assertNull(server.pushToken("1001"));

        // Signed out, the link's guest id is kept and the settings open for the sign-in.
        card.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("goldapp://config?ServerBaseURL=" + Uri.encode(server.baseUrl()) + "&guestid=7001"))
                .setClass(app, CardActivity.class));
        // Runs the work the new intent posted to the main looper.
        AppStart.idle();
        assertEquals(server.baseUrl(), prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, null));
        // While signed out, the link's guestid is stored under KEY_GUEST_PID next to the server.
        assertEquals("7001", prefs.getString(SettingsKeys.KEY_GUEST_PID, null));
        Intent started;
        // Started intents without a component are skipped until the explicit one for the settings
        // screen comes up.
        do {
            started = shadowOf(card.get()).getNextStartedActivity();
        } while (started.getComponent() == null);
        assertEquals(MyPreferencesActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void theInstallReferrerSetsTheServerOnlyWhileSignedOut() throws Exception {
        // The broadcast is limited to the app's own package, as the store would send it.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName());
        // The manifest registers ReferrrerHandler for this action.
        assertEquals(ReferrrerHandler.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(referrer, 0).get(0).activityInfo.name);
        // The referrer extra carries hostname and guestid as a query-style string.
        referrer.putExtra("referrer", "hostname=cards.example.edu&guestid=7002");

        server = TestSupport.startSignedIn(null);
        new ReferrrerHandler().onReceive(app, referrer);
        // While signed in, the handler leaves the stored server as it was.
        assertEquals(server.baseUrl(), prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, null));

        // Clearing the credentials signs out without a server round trip, so the second broadcast
        // is applied.
        app.getCommunicator().setCredentials(null, null);
        new ReferrrerHandler().onReceive(app, referrer);
        assertEquals("cards.example.edu", prefs.getString(SettingsKeys.KEY_SERVER_BASE_URL, null));
        assertEquals("7002", prefs.getString(SettingsKeys.KEY_GUEST_PID, null));
    }

    // ---- 4-5: signing in and out ----

    @Test
    public void signsInFromTheSettings() throws Exception {
        server = StandInServer.start(0);
        setServer(server.baseUrl());
        // Granting READ_PHONE_STATE up front lets AuthenticateActivity go straight to the
        // authorisation page instead of asking first; see the permission test.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        // Signed out: the sign-in button shows, the revoke button is hidden, and the server
        // preference can be edited.
        assertButtons(settings, false);

        ShadowActivity.IntentForResult request = clickSignIn(settings);
        AuthenticateActivity auth = start(request.intent);
        assertNull("no sign-in prompt over the sign-in page", ShadowAlertDialog.getLatestAlertDialog());
        // A null patron lets the server sign in its first patron.
        String callback = approve(auth, null);
        assertTrue(callback.startsWith("goldapp://oauth?"));
        finishSignIn(settings, request, auth, callback);

        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertTrue(app.isSignedIn());
        assertButtons(settings, true);
        // Signing in leaves "2" in KEY_FORCE_REFRESH, and the card screen's patron fetch sets it
        // back to "0" below.
        assertEquals("2", prefs.getString(SettingsKeys.KEY_FORCE_REFRESH, null));
        // The card screen's next resume fetches the patron (getinfo).
        start(new Intent(app, CardActivity.class));
        AppStart.waitFor(() -> "Alex Morgan".equals(prefs.getString(SettingsKeys.KEY_PATRON_NAME, "")));
        assertEquals("0", prefs.getString(SettingsKeys.KEY_FORCE_REFRESH, null));
    }

    @Test
    public void aFailedSignInEndsInTheAuthFailDialog() throws Exception {
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A URL the patterns refuse.
        setServer("not a url");
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        ShadowActivity.IntentForResult request = clickSignIn(settings);
        AuthenticateActivity auth = start(request.intent);
        finishSignIn(settings, request, auth, null);
        // authFail is a format string, and the error text fills it.
        assertEquals(String.format(app.getString(R.string.authFail), "Malformed URL"), shownMessage());

        // A token the server refuses: the callback carries a verifier it did not issue.
        server = StandInServer.start(0);
        setServer(server.baseUrl());
        settings = start(new Intent(app, MyPreferencesActivity.class));
        request = clickSignIn(settings);
        auth = start(request.intent);
        // Only the verifier's value is replaced, so the request token stays valid and just the
        // verifier is refused.
        String callback = approve(auth, null).replaceAll("oauth_verifier=[^&]*", "oauth_verifier=forged");
        finishSignIn(settings, request, auth, callback);
        assertEquals(AuthenticateActivity.RESULT_FAILURE, shadowOf(auth).getResultCode());
        assertTrue(shownMessage(), shownMessage().contains("Invalid token or verifier"));
        assertFalse(app.isSignedIn());
        // A failed sign-in leaves the signed-out buttons and the editable server preference.
        assertButtons(settings, false);

        // Started without its url extra the screen refuses to run.
        assertThrows(IllegalArgumentException.class,
                () -> Robolectric.buildActivity(AuthenticateActivity.class).create());
    }

    /**
     * A full launch signs in through the screens, so the patron's name and photo exist to be
     * cleared.
     */
    @Test
    public void signsOutFromTheSettings() throws Exception {
        server = StandInServer.start(0);
        AppStart.launch(server);
        assertEquals("Alex Morgan", prefs.getString(SettingsKeys.KEY_PATRON_NAME, ""));
        // Checked below to see that signing out deletes the stored photo.
        File photo = new File(app.getFilesDir(), SettingsKeys.PATRON_PHOTO_FILE);
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        assertButtons(settings, true);

        settings.findViewById(R.id.revoke_auth_btn).performClick();
        // The buttons swap back, then the patron's data is cleared.
        AppStart.waitFor(() -> settings.findViewById(R.id.auth_btn).getVisibility() == View.VISIBLE && !photo.exists());
        assertButtons(settings, false);
        assertFalse(app.isSignedIn());
        // Signing out stores "RESET" as the push token value, and the patron's name becomes "".
        assertEquals("RESET", prefs.getString(SettingsKeys.KEY_FIREBASE_TOKEN, null));
        assertEquals("", prefs.getString(SettingsKeys.KEY_PATRON_NAME, null));

        // The next request goes unsigned, and the server refuses it.
        AtomicInteger status = new AtomicInteger();
        GoldAppRequest getinfo = new GoldAppRequest(settings, "/common/goldapp/goldapp_fetch.php", Verb.GET, true);
        getinfo.addParam("action", "getinfo");
        // Only onError is overridden, so a successful answer would leave the status at 0.
        getinfo.send(new ResponseListener() {
            @Override
            public void onError(int statusCode, String message) {
                status.set(statusCode);
            }
        });
        AppStart.waitFor(() -> status.get() != 0);
        // 401: the server refuses the request now that it goes unsigned.
        assertEquals(401, status.get());
    }

    // ---- 6: the prompts ----

    @Test
    public void aScreenStartedSignedOutPromptsOnceAndOpensTheSettings() {
        // A server is stored, so the only thing missing is the sign-in.
        setServer("cards.example.edu");
        ActivityController<AccessInfoActivity> screen = Robolectric.buildActivity(AccessInfoActivity.class).setup();
        AppStart.idle();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sign in required", shadowOf(prompt).getTitle());
        // A second call while the prompt is shown adds no dialog; the latest one is still the
        // first.
        screen.get().showSettingsPrompt();
        AppStart.idle();
        assertEquals(prompt, ShadowAlertDialog.getLatestAlertDialog());
        // A full stop and restart lets the prompt come up again as a new dialog.
        screen.pause().stop().restart().start().resume();
        AppStart.idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != prompt);

        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        Intent open = shadowOf(screen.get()).getNextStartedActivity();
        // The prompt opens the settings with EXTRA_SHOW_SETTINGS set, and they then show the
        // notAuthenticated dialog over the fragment.
        assertTrue(open.getBooleanExtra(CSGBasePreferenceActivity.EXTRA_SHOW_SETTINGS, false));
        MyPreferencesActivity settings = start(open);
        assertEquals(app.getString(R.string.notAuthenticated), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertTrue(fragment(settings) != null);
    }

    @Test
    public void theSessionAsksForThePhoneStateAndAPermanentDenialOpensTheAppSettings() throws Exception {
        server = StandInServer.start(0);
        setServer(server.baseUrl());
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        AuthenticateActivity auth = start(clickSignIn(settings).intent);
        // Without READ_PHONE_STATE granted, the sign-in screen asks for it under
        // PHONE_STATE_REQUEST_CODE before loading any page.
        ShadowActivity.PermissionsRequest asked = shadowOf(auth).getLastRequestedPermission();
        assertEquals(CSGBaseApplication.PHONE_STATE_REQUEST_CODE, asked.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);

        // Granted: the sign-in goes on to the authorisation page.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant goes to the shadow application before the callback, so the screen's re-check
        // sees it.
        auth.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        WebView web = webView(auth);
        AppStart.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/oauth/authorize.php?oauth_token="));

        // Denied for good: the app-settings dialog.
        shadowOf((Application) app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // A fresh sign-in screen after the denial, since the first one has gone on to the page.
        AuthenticateActivity denied = start(clickSignIn(settings).intent);
        denied.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AppStart.idle();
        // A permanent denial makes EasyPermissions start its app-settings holder activity.
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(denied).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionCodesAndChannelsMustBeRegisteredOnce() throws Exception {
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        // Code 9 was never registered: the lookup gives null, and both the request and the check
        // throw IllegalArgumentException.
        assertNull(app.getPermissionRequest(9));
        assertThrows(IllegalArgumentException.class, () -> settings.requestPermissionsForCode(9));
        assertThrows(IllegalArgumentException.class, () -> app.hasPermissions(9));

        PermissionRequest first = app.getPermissionRequest(1);
        // Registering code 1 a second time throws, and the first registration stays in place.
        assertThrows(IllegalArgumentException.class, () -> register("registerPermissionRequest",
                new PermissionRequest(1, new String[] {Manifest.permission.READ_CONTACTS}, "again")));
        assertEquals(first, app.getPermissionRequest(1));

        // The channel id "alerts" can be registered once; a second channel with that id throws,
        // even with another name and importance.
        ChannelConfig channel = new ChannelConfig("Alerts", "Alerts from the server", "alerts", Importance.IMPORTANCE_HIGH);
        register("registerNotificationChannel", channel);
        assertEquals(channel, app.getNotificationChannel("alerts"));
        assertThrows(IllegalArgumentException.class, () -> register("registerNotificationChannel",
                new ChannelConfig("Other", "Other alerts", "alerts", Importance.IMPORTANCE_LOW)));
        assertEquals(channel, app.getNotificationChannel("alerts"));
    }

    /** A reload for the next patron deletes the stored photo, and the last patron's photo is no longer given. */
    @Test
    public void reloadDropsTheShownPhoto() throws Exception {
        // The session manager is the SettingsKeys instance that reads the photo file.
        SettingsKeys settings = (SettingsKeys) app.getSessionManager();
        try (OutputStream out = app.openFileOutput(SettingsKeys.PATRON_PHOTO_FILE, 0)) {
            // An 8x8 PNG is written to the photo file, so getPatronPhoto has something to decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(settings.getPatronPhoto());
        settings.reloadPreferences();
        assertNull(settings.getPatronPhoto());
    }

    // ---- 7: privacy policy and connection log ----

    @Test
    public void opensThePrivacyPolicyAndSendsTheConnectionLog() {
        setServer("cards.example.edu");
        MyPreferencesActivity settings = start(new Intent(app, MyPreferencesActivity.class));
        ListView list = settings.findViewById(android.R.id.list);
        // The privacy policy row; performItemClick takes both a position and an id, and both are 3
        // here.
        list.performItemClick(null, 3, 3);
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(SettingsFragment.PRIVACY_URL, browser.getDataString());

        // Logs an entry so the connection log has text to send.
        Shared.INSTANCE.logEvent("Front Door", "connection test entry");
        // The first four taps on the log row start nothing, and only the fifth sends the log.
        for (int i = 0; i < 4; i++) {
            list.performItemClick(null, 4, 4);
        }
        assertNull(shadowOf(settings).getNextStartedActivity());
        list.performItemClick(null, 4, 4);
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(app.getString(R.string.support_email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail body holds the log as Shared.INSTANCE.toString() renders it.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(Shared.INSTANCE.toString()));
    }

    // ---- steps ----

    private void setServer(String url) {
        // commit, not apply, so the value is written synchronously before the screen under test
        // reads it.
        prefs.edit().putString(SettingsKeys.KEY_SERVER_BASE_URL, url).commit();
    }

    /**
     * Idling runs the click's work so the sign-in screen has been started for a result before it
     * is taken.
     */
    private static ShadowActivity.IntentForResult clickSignIn(Activity settings) {
        settings.findViewById(R.id.auth_btn).performClick();
        AppStart.idle();
        return shadowOf(settings).getNextStartedActivityForResult();
    }

    /** The browser's part: opens the authorisation page and returns the callback it redirects to. */
    private static String approve(AuthenticateActivity auth, String patron) throws Exception {
        // The page URL comes from the sign-in screen's WebView, so the test waits until the screen
        // has loaded it.
        WebView web = webView(auth);
        AppStart.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // With a patron given, it is appended as a query parameter for the server to sign in.
        String url = shadowOf(web).getLastLoadedUrl() + (patron == null ? "" : "&patron=" + patron);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed: the goldapp callback cannot be opened over HTTP, and the
        // test wants its text from the Location header.
        page.setInstanceFollowRedirects(false);
        String callback = page.getHeaderField("Location");
        page.disconnect();
        return callback;
    }

    /** Hands the callback (if any) to the sign-in screen and its result back to the settings. */
    private static void finishSignIn(Activity settings, ShadowActivity.IntentForResult request,
                                     AuthenticateActivity auth, String callback) throws Exception {
        // The callback is null when the sign-in failed before any page loaded.
        if (callback != null) {
            WebView web = webView(auth);
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback));
        }
        // The token exchange runs off the main thread, so the test waits until the screen
        // finishes.
        AppStart.waitFor(auth::isFinishing);
        shadowOf(settings).receiveResult(request.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        AppStart.idle();
    }

    private static void assertButtons(Activity settings, boolean signedIn) {
        // The hidden button is INVISIBLE, not GONE.
        assertEquals(signedIn ? View.VISIBLE : View.INVISIBLE, settings.findViewById(R.id.revoke_auth_btn).getVisibility());
        assertEquals(signedIn ? View.INVISIBLE : View.VISIBLE, settings.findViewById(R.id.auth_btn).getVisibility());
        // The server preference is locked while signed in.
        assertEquals(!signedIn, fragment(settings).findPreference(SettingsKeys.KEY_SERVER_BASE_URL).isEnabled());
    }

    private static String shownMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private void register(String method, Object entry) throws Exception {
        // The lookup uses the entry's exact class, so it only finds a method declared with that
        // parameter type.
        Method m = CSGBaseApplication.class.getDeclaredMethod(method, entry.getClass());
        m.setAccessible(true);
        try {
            m.invoke(app, entry);
        } catch (InvocationTargetException e) {
            // Rethrows the method's own exception, so assertThrows sees the
            // IllegalArgumentException itself.
            throw (Exception) e.getCause();
        }
    }

    private static SettingsFragment fragment(Activity settings) {
        // The settings fragment sits in the activity's content view.
        return (SettingsFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private static WebView webView(Activity activity) {
        // These screens put their WebView as the first child of the content view.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Intent intent) {
        try {
            // An intent with no component, such as a config link, is built as CardActivity, the
            // screen the manifest resolves it to.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName() : CardActivity.class.getName());
            // setup takes the screen through create, start and resume, and idle then runs whatever
            // it posted.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            AppStart.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
