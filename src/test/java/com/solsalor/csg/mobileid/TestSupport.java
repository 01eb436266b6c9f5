package com.solsalor.csg.mobileid;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.preference.PreferenceManager;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;

import standin.host.AppStart;
import standin.server.StandInServer;

/** Steps the job tests share: the stand-in server and a patron signed in through the app's AuthSession. */
final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server, points ServerBaseURL at it and signs in the given patron (null: the first). */
    static StandInServer startSignedIn(String patron) throws Exception {
        StandInServer server = StandInServer.start(0);
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SettingsKeys.KEY_SERVER_BASE_URL, server.baseUrl()).commit();
        AuthSession session = app.getCommunicator();
        AtomicBoolean done = new AtomicBoolean();
        AuthErrorHandler failed = new AuthErrorHandler() {
            @Override
            public void run() {
                throw new AssertionError(getError());
            }
        };
        session.fetchRequestToken(() -> done.set(true), failed);
        AppStart.waitFor(done::get);
        String url = session.getAuthorizationUrl() + (patron == null ? "" : "&patron=" + patron);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setInstanceFollowRedirects(false);
        String verifier = android.net.Uri.parse(page.getHeaderField("Location")).getQueryParameter("oauth_verifier");
        page.disconnect();
        done.set(false);
        session.fetchAccessToken(verifier, () -> done.set(true), failed);
        AppStart.waitFor(done::get);
        return server;
    }
}
