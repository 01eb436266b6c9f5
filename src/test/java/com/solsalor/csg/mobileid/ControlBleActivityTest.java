package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.lock.StandInLock;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ControlBleActivityTest {

    private static final String LOCK_SERIAL = "0A1B2C3D4E5F";

    private StandInServer server;
    private Shared app;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0);
        app = (Shared) RuntimeEnvironment.getApplication();
        app.getSessionManager().setValue(SettingsKeys.KEY_SERVER_BASE_URL, server.baseUrl());
        AuthSession session = app.getCommunicator();
        session.setServerUrl(server.baseUrl());

        // the OAuth sign-in, with this test as the browser that approves it
        CountDownLatch requested = new CountDownLatch(1);
        session.fetchRequestToken(requested::countDown, null);
        requested.await(10, TimeUnit.SECONDS);
        HttpURLConnection approve = (HttpURLConnection) new URL(session.getAuthorizationUrl()).openConnection();
        approve.setInstanceFollowRedirects(false);
        String callback = approve.getHeaderField("Location");
        approve.disconnect();
        CountDownLatch signedIn = new CountDownLatch(1);
        session.fetchAccessToken(Uri.parse(callback).getQueryParameter("oauth_verifier"), signedIn::countDown, null);
        signedIn.await(10, TimeUnit.SECONDS);
        assertTrue(session.isAuthenticated());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // Robolectric starts no service for bindService: hand it the one the system would bind
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(null));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tapOnTheRingOpensTheLock() throws Exception {
        StandInLock lock = StandInLock.install(app, LOCK_SERIAL, 2);
        // a BLE location picked from the list, as LocationItemClickListener hands it on
        Shared.setSessionId("5120");
        Shared.setDeviceId("Residence Hall A Room 12");
        Shared.setCurrentScreen("LIST");
        Shared.setUsername(LOCK_SERIAL);
        Shared.setEnabled(false);
        ControlBleActivity activity = Robolectric.buildActivity(ControlBleActivity.class).setup().get();

        tap(activity.progressView);
        // until the screen leaves the in-progress states (1, 2)
        for (int i = 0; i < 600 && (activity.appState == 1 || activity.appState == 2); i++) {
            Thread.sleep(10); // the stand-in server answers on OkHttp's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals(10, activity.appState);
        assertEquals(1, lock.openings());
        TextView status = activity.findViewById(R.id.bleStatusText);
        assertEquals("Door opened: Residence Hall A Room 12", status.getText().toString());
    }

    private static void tap(android.view.View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
