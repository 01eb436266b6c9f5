/*
 * Provides the static steps the job tests repeat. startSignedIn runs the session's OAuth token
 * exchange directly against a freshly started local server without any screen. The Bluetooth
 * helpers set up the phone before rerunning the app's onCreate. The screen helpers walk from the
 * card screen to the location list and on to the selected location, pausing the screens behind.
 * Most steps poll with AppStart.waitFor or advance Robolectric's main-looper clock, because the
 * app answers on other threads or through posted work.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import standin.host.AppStart;
import standin.server.StandInServer;

/** Steps the job tests share: the stand-in server, a signed-in patron, and the user's steps on the screens. */
final class TestSupport {

    private TestSupport() {
    }

    /** Starts the server, points ServerBaseURL at it and signs in the given patron (null: the first). */
    static StandInServer startSignedIn(String patron) throws Exception {
        StandInServer server = StandInServer.start(0);
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        // The same grant a sign-in through the screens needs.
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(SettingsKeys.KEY_SERVER_BASE_URL, server.baseUrl()).commit();
        // The session's own calls are used: request token, then the authorisation page, then its
        // verifier, then the access token.
        AuthSession session = app.getCommunicator();
        AtomicBoolean done = new AtomicBoolean();
        // Any failure throws at once with the session's error, which fails the test.
        AuthErrorHandler failed = new AuthErrorHandler() {
            @Override
            public void run() {
                throw new AssertionError(getError());
            }
        };
        // The callbacks may run on another thread, hence the AtomicBoolean and the polling wait.
        session.fetchRequestToken(() -> done.set(true), failed);
        AppStart.waitFor(done::get);
        String url = session.getAuthorizationUrl() + (patron == null ? "" : "&patron=" + patron);
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        // The redirect is not followed, so the verifier is read from the Location header's
        // oauth_verifier parameter.
        page.setInstanceFollowRedirects(false);
        String verifier = android.net.Uri.parse(page.getHeaderField("Location")).getQueryParameter("oauth_verifier");
        page.disconnect();
        // The flag is reset, or the second wait would pass at once.
        done.set(false);
        session.fetchAccessToken(verifier, () -> done.set(true), failed);
        AppStart.waitFor(done::get);
        return server;
    }

    /** The app launched against the server and signed in through its screens; the sign-in's screens dropped. */
    static CardActivity launch(StandInServer server) throws Exception {
        CardActivity card = AppStart.launch(server);
        // Drops the sign-in's started screens so the caller's next started intent is its own.
        drain(card);
        return card;
    }

    /** A phone with Bluetooth LE, switched on, and the app started on it with its permissions granted. */
    static Shared bleDevice() {
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        // Grants every location and Bluetooth permission the app may check.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // Reruns the app's setup now that the feature and the adapter are in place.
        app.onCreate(); // Robolectric created the app before the test could give the phone Bluetooth LE
        return app;
    }

    /** A Bluetooth LE phone with Bluetooth off and the connect permission not yet granted: its adapter. */
    static BluetoothAdapter bluetoothOffWithoutConnectPermission() {
        Shared app = bleDevice();
        // The denial comes after bleDevice granted the permission, so only the connect permission
        // is missing.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);
        return adapter;
    }

    /**
     * Forgets the device's last fix. Shared keeps it in a static field for the life of the process, which here
     * outlives a test, and the app has no call that clears it.
     */
    static void forgetLastLocation() {
        // Clears the fix so one test's location cannot leak into the next.
        ReflectionHelpers.setStaticField(Shared.class, "lastLocation", null);
    }

    /** Lets time pass on the main looper (Robolectric's clock). */
    static void idleFor(Duration duration) {
        // No real time passes; only tasks due within the duration run.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Drops the screens started so far, so the next one started is the job's. */
    static void drain(Activity activity) {
        // Each call removes one started intent, and the loop ends at the first null.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Types the location into the card screen's destination field and slides the bar all the way. */
    static void slide(CardActivity card, String location) {
        EditText destination = card.findViewById(R.id.destinationText);
        // The focus is cleared first, so requestFocus is a real focus gain even if the field
        // already had focus.
        destination.clearFocus();
        destination.requestFocus();
        destination.setText(location);
        SeekBar bar = card.findViewById(R.id.seek_bar);
        // The bar is set to 20, 40, 60, 80 and 100, one step at a time, as a drag would move it.
        for (int progress = 20; progress <= 100; progress += 20) {
            bar.setProgress(progress);
        }
        // setProgress fires no touch callbacks, so the end of the drag is sent to the listener by
        // hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Gives the work posted after the slide 300 ms of main-looper time.
        idleFor(Duration.ofMillis(300));
    }

    /** The row of the card screen's drawer with the given title. */
    static View drawerRow(CardActivity card, String title) {
        ListView drawer = card.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // Each row is built fresh with no recycled view and matched on its webaction_text_view
            // text.
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (title.equals(((TextView) row.findViewById(R.id.webaction_text_view)).getText().toString())) return row;
        }
        // Fails the test when no row has the title.
        throw new AssertionError("no drawer row " + title);
    }

    /** The card screen -> its list button -> the location list, filled from the server; both screens go to behind. */
    static LocationListActivity openList(List<ActivityController<?>> behind) throws Exception {
        ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class).setup();
        TextView name = card.get().findViewById(R.id.nameText);
        // A non-empty name means the patron has been loaded from the server.
        AppStart.waitFor(() -> name.getText().length() > 0);
        // Calls the list button's handler directly, with no view.
        card.get().chooseBtnMessage(null);
        ActivityController<LocationListActivity> list = Robolectric.buildActivity(LocationListActivity.class,
                shadowOf(card.get()).getNextStartedActivity()).setup();
        ListView listView = list.get().findViewById(R.id.locationListView);
        // Waits until the server's locations have filled at least one row.
        AppStart.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 0);
        // The list goes in before the card, so a caller pausing them in order pauses the top
        // screen first.
        behind.add(list);
        behind.add(card);
        return list.get();
    }

    /** The card screen -> its list button -> a tap on the row of the given location -> the screen it opens, shown. */
    static LocSelectedActivity openFromList(String location) throws Exception {
        List<ActivityController<?>> behind = new ArrayList<>();
        LocationListActivity list = openList(behind);
        ListView listView = list.findViewById(R.id.locationListView);
        int row = 0;
        // Scans from row 0 until an item's location equals the one given.
        while (!((LocationListItem) listView.getAdapter().getItem(row)).getLocation().getLocation().equals(location)) {
            row++;
        }
        idleFor(Duration.ofSeconds(1)); // a tap right after a redraw is ignored
        shadowOf(listView).performItemClick(row);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LocSelectedActivity.class.getName(), next.getComponent().getClassName());
        // Pauses and stops the screens behind, as a newly shown screen would.
        for (ActivityController<?> screen : behind) {
            screen.pause().stop();
        }
        return Robolectric.buildActivity(LocSelectedActivity.class, next).setup().get();
    }

    /** The dialog the screen shows in its dialog fragment with the given tag. */
    static AlertDialog dialog(FragmentActivity activity, String tag) {
        // Idling first lets pending fragment transactions commit, so the tag can be found.
        AppStart.idle();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message when the screen shows no such dialog.
        assertNotNull(tag, fragment);
        return (AlertDialog) fragment.getDialog();
    }

    /** The browser's part: the page at the URL, asked for with the headers the app's WebView sends. */
    static String fetch(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Headers are set before getInputStream opens the connection.
        headers.forEach(connection::setRequestProperty);
        try {
            // HttpURLConnection throws here for error statuses, and the finally block still
            // disconnects.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
