/*
 * Drives the PIN dialogs, deep links and device location through real screens built by
 * Robolectric, while TestSupport signs a patron in against a StandInServer. Each test starts the
 * server through start, which also grants permissions and turns location on. The tests then build
 * activities, follow the activity each one starts, and read dialogs, toasts and what Shared and
 * the server recorded. Shared keeps state for the whole process, so the last location fix is
 * forgotten around every test and the server is stopped afterwards. Helpers build the options menu
 * as the screen would, find dialogs by title, fill their fields and press OK, and post location
 * fixes to the shadow LocationManager.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** PIN, deep links on the card screen and the device location, through the screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PinLinksLocationTest {

    /**
     * Set by each test through start and stopped after it.
     */
    private StandInServer server;

    /**
     * Runs both before and after every test, so a fix left by an earlier test or class cannot
     * satisfy a later one's location checks.
     */
    @Before
    @After
    public void noFixYet() {
        TestSupport.forgetLastLocation(); // Shared keeps the fix for the process
    }

    @After
    public void stopServer() {
        // server stays null if a test fails before start returns.
        if (server != null) {
            server.stop();
        }
    }

    // ---- PIN ----

    @Test
    public void pinRequiredLocationAsksForPinFirst() throws Exception {
        // Patron "1002" is set up so that choosing the first location asks for a PIN.
        server = start("1002");
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The card screen opens the location list on its own, so the test waits for that start and
        // builds the list from the same intent.
        AppStart.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class,
                shadowOf(card).getNextStartedActivity()).setup().get();
        ListView listView = list.findViewById(R.id.locationListView);
        // The list fills only after the server answers, so clicking earlier would hit an empty
        // adapter.
        AppStart.waitFor(() -> listView.getAdapter() != null && listView.getAdapter().getCount() > 0);

        shadowOf(listView).performItemClick(0);
        AppStart.idle();
        // The click opens no screen until a PIN exists; the set-PIN dialog shows instead, with the
        // required-PIN wording.
        assertNull(shadowOf(list).peekNextStartedActivity());
        AlertDialog set = dialog(list, R.string.dialogPinTitleSet);
        assertEquals(list.getString(R.string.pinRequired2), text(set, R.id.TextView_PinRequired));
        // "12" is refused with a toast and the dialog stays open, so the same dialog is filled
        // again on the next line.
        ok(set, R.id.EditText_NewPin1, "12", R.id.EditText_NewPin2, "12");
        assertEquals("PIN too short!", ShadowToast.getTextOfLatestToast());
        // Matching four-digit PINs are accepted and close the dialog.
        ok(set, R.id.EditText_NewPin1, "2468", R.id.EditText_NewPin2, "2468");
        assertFalse(set.isShowing());

        TestSupport.idleFor(Duration.ofMillis(1000));
        shadowOf(listView).performItemClick(0);
        AppStart.idle();
        // With the PIN now set, the same click opens the selected-location screen.
        assertEquals(LocSelectedActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // a required PIN cannot be cleared
        assertFalse(menu(list).findItem(R.id.clearPin).isEnabled());
    }

    @Test
    public void pinMenuSetsResetsAndClearsPin() throws Exception {
        server = start(null);
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        // Cast to SettingsKeys so the test can check the stored PIN directly.
        SettingsKeys settings = (SettingsKeys) list.getSessionManager();
        Menu menu = menu(list);
        // Clearing is disabled while no PIN is set.
        assertFalse(menu.findItem(R.id.clearPin).isEnabled());

        // With no PIN yet, resetting goes straight to the set dialog, whose prompt line shows the
        // set title.
        list.onOptionsItemSelected(menu.findItem(R.id.resetPin));
        AppStart.idle();
        AlertDialog set = dialog(list, R.string.dialogPinTitleSet);
        assertEquals(list.getString(R.string.dialogPinTitleSet), text(set, R.id.TextView_PinRequired));
        // Mismatched PINs give a toast and a problem line, and the dialog stays up for the retry.
        ok(set, R.id.EditText_NewPin1, "1357", R.id.EditText_NewPin2, "1375");
        assertEquals("PINs do not match!", ShadowToast.getTextOfLatestToast());
        assertEquals(list.getString(R.string.dialogPinsNoMatch), text(set, R.id.TextView_PinProblem));
        ok(set, R.id.EditText_NewPin1, "1357", R.id.EditText_NewPin2, "1357");
        assertTrue(settings.checkPin("1357"));

        // The menu is rebuilt because the titles and enabled states come from the prepare step,
        // which reads the current PIN.
        menu = menu(list);
        assertEquals(list.getString(R.string.dialogPinTitleReset), menu.findItem(R.id.resetPin).getTitle().toString());
        list.onOptionsItemSelected(menu.findItem(R.id.resetPin));
        AppStart.idle();
        // Once a PIN exists, reset first asks for the current PIN, and the set dialog follows only
        // after it is accepted.
        AlertDialog enter = dialog(list, R.string.pinRequired1);
        ok(enter, R.id.EditText_CurrPin, "1357");
        assertFalse(enter.isShowing());
        AlertDialog reset = dialog(list, R.string.dialogPinTitleSet);
        ok(reset, R.id.EditText_NewPin1, "97531", R.id.EditText_NewPin2, "97531");
        assertTrue(settings.checkPin("97531"));
        // The old PIN stops matching once the new one is saved.
        assertFalse(settings.checkPin("1357"));

        menu = menu(list);
        assertTrue(menu.findItem(R.id.clearPin).isEnabled());
        list.onOptionsItemSelected(menu.findItem(R.id.clearPin));
        AppStart.idle();
        // Clearing also asks for the current PIN before it acts.
        ok(dialog(list, R.string.pinRequired1), R.id.EditText_CurrPin, "97531");
        // After clearing, settings report no home location.
        assertFalse(settings.hasHomeLocation());
    }

    @Test
    public void wrongPinShowsRevokeAfterThreeAndResetsCredentialsAtTen() throws Exception {
        server = start(null);
        LocationListActivity list = Robolectric.buildActivity(LocationListActivity.class).setup().get();
        ((SettingsKeys) list.getSessionManager()).setPin("4321");
        // A PIN already exists, so reset opens the enter-PIN dialog.
        list.onOptionsItemSelected(menu(list).findItem(R.id.resetPin));
        AppStart.idle();
        // Each of the first three misses shows a toast and reopens the enter dialog with its
        // neutral button hidden.
        for (int miss = 1; miss <= 3; miss++) {
            AlertDialog enter = dialog(list, R.string.pinRequired1);
            assertEquals(View.GONE, enter.getButton(Dialog.BUTTON_NEUTRAL).getVisibility());
            ok(enter, R.id.EditText_CurrPin, "1234");
            assertEquals("Incorrect PIN", ShadowToast.getTextOfLatestToast());
        }
        // From the fourth attempt the dialog shows the neutral button and the second prompt text.
        AlertDialog enter = dialog(list, R.string.pinRequired1);
        assertTrue(enter.isShowing());
        assertEquals(View.VISIBLE, enter.getButton(Dialog.BUTTON_NEUTRAL).getVisibility());
        assertEquals(list.getString(R.string.enterPinText2), text(enter, R.id.TextView_CurrPin));
        // Misses four to ten go into this same dialog. signed-in is checked before each press, so
        // only the tenth press signs the patron out.
        for (int miss = 4; miss <= 10; miss++) {
            assertTrue(list.isSignedIn());
            ok(enter, R.id.EditText_CurrPin, "1234");
        }
        assertEquals("Incorrect PIN - Resetting Credentials", ShadowToast.getTextOfLatestToast());
        assertFalse(list.isSignedIn());
    }

    // ---- deep links ----

    @Test
    public void linkedLocationIsOpenedFromCardScreen() throws Exception {
        server = start(null);
        Context app = RuntimeEnvironment.getApplication();
        // The "location" extra asks the card screen to open that location directly.
        ActivityController<CardActivity> controller = Robolectric.buildActivity(CardActivity.class,
                new Intent(app, CardActivity.class).putExtra("location", "1024")).setup();
        CardActivity card = controller.get();
        // Each poll advances the looper by 100 ms, so the delayed steps and the server lookup can
        // finish before the started activity is checked.
        AppStart.waitFor(() -> {
            TestSupport.idleFor(Duration.ofMillis(100));
            return shadowOf(card).peekNextStartedActivity() != null;
        });
        assertEquals(LocSelectedActivity.class.getName(),
                shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1024", Shared.getSelectedLocation());
        // The display name comes from the server's lookup of the number.
        assertEquals("Main Library Entrance", Shared.getSelectedLocationDisplayName());

        // a number the server does not know opens nothing
        controller.newIntent(new Intent(app, CardActivity.class).putExtra("location", "9999"));
        // The second intent goes to the same card screen, and an unknown number ends in a toast.
        AppStart.waitFor(() -> {
            TestSupport.idleFor(Duration.ofMillis(100));
            return "Location Not Found".equals(ShadowToast.getTextOfLatestToast());
        });
        // getNextStartedActivity consumes the start queue. The first start was taken above, so
        // null means the unknown number started nothing.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void cardLinksFillTheLocation() throws Exception {
        server = start(null);
        Context app = RuntimeEnvironment.getApplication();
        ActivityController<CardActivity> controller = Robolectric.buildActivity(CardActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("goldapp://remopenloc?location=2048"))).setup();
        CardActivity card = controller.get();
        TextView destination = card.findViewById(R.id.destinationText);
        // A non-empty name means the card has loaded, so the link has been handled.
        AppStart.waitFor(() -> ((TextView) card.findViewById(R.id.nameText)).getText().length() > 0);
        assertEquals("2048", destination.getText().toString());
        // The card fills the destination field and leaves no location pending in Shared.
        assertEquals("", Shared.getIntentLocation());

        // A link with a different host, delivered as a new intent with an explicit component,
        // replaces the destination too.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("goldapp://locationactions.php?location=3100"), app, CardActivity.class));
        AppStart.idle();
        assertEquals("3100", destination.getText().toString());
        // the push's action=location_reload on the card: PushKeysTest
    }

    // ---- device location ----

    @Test
    public void deviceLocationGoesWithRequests() throws Exception {
        // With no patron given, the server records positions under "1001".
        server = start(null);
        // the phone stands at the Student Union
        fix(LocationManager.NETWORK_PROVIDER, 39.99871, -83.01209, false);
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        TextView destination = card.findViewById(R.id.destinationText);
        // The test waits for the card's destination before reading what the server received, so
        // the request with the position has gone out.
        AppStart.waitFor(() -> destination.getText().toString().startsWith("3100"));
        Map<String, String> sent = server.lastPosition("1001");
        assertEquals("-83.01209", sent.get("lng"));
        assertEquals("39.99871", sent.get("lat"));
        // fix() always sets accuracy 12 and altitude 230, which the server stores as "12.0" and
        // "230.0".
        assertEquals("12.0", sent.get("acc"));
        assertEquals("230.0", sent.get("alt"));

        // a mock fix at the Residence Hall is not taken; a real one at the Recreation Center is
        fix(LocationManager.GPS_PROVIDER, 40.00650, -83.01060, true);
        // After the mock fix, the stored latitude is still the first, network one.
        assertEquals(39.99871, Shared.getLastLocation().getLatitude(), 1e-9);
        TestSupport.idleFor(Duration.ofMillis(5000));
        // A real GPS fix five seconds later replaces the stored location.
        fix(LocationManager.GPS_PROVIDER, 40.00480, -83.01920, false);
        assertEquals(40.00480, Shared.getLastLocation().getLatitude(), 1e-9);
    }

    // ---- helpers ----

    /** Signs the patron in, with the location and Bluetooth permissions the user grants, on a touch screen with location on. */
    private static StandInServer start(String patron) throws Exception {
        // Touch mode is set before any screen is built.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // The server is started and the patron signed in before permissions and location are set,
        // and the server is returned for stopping in stopServer.
        StandInServer started = TestSupport.startSignedIn(patron);
        // Permissions are granted before any activity starts, so the screens find them already
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        // Location and both providers are on, so screens can ask the network and GPS providers
        // alike.
        shadowOf(locationManager()).setLocationEnabled(true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return started;
    }

    private static LocationManager locationManager() {
        // The manager is fetched from the application each time, so every call reaches the same
        // shadow.
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** A fix of this moment on the provider, as its last known and as an update. */
    private static void fix(String provider, double lat, double lng, boolean mock) {
        // The fix's provider decides which provider's last known location it becomes.
        Location location = new Location(provider);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(12f);
        location.setAltitude(230);
        // Both the wall clock and elapsed realtime are stamped with now, so the fix carries the
        // current moment on either clock.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        location.setMock(mock);
        // Setting the last known location serves screens that read it, and simulating the fix
        // reaches listeners that are already registered; idle then runs their callbacks.
        shadowOf(locationManager()).setLastKnownLocation(provider, location);
        shadowOf(locationManager()).simulateLocation(location);
        AppStart.idle();
    }

    /** The options menu as the screen builds and prepares it. */
    private static Menu menu(Activity activity) {
        // RoboMenu collects items without a real window, and the screen fills it in both its
        // create and prepare steps.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    private static AlertDialog dialog(FragmentActivity activity, int tag) {
        // Looks the dialog up through TestSupport by its title text, resolved from the string
        // resource.
        return TestSupport.dialog(activity, activity.getString(tag));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types the values into the fields and presses OK. */
    private static void ok(AlertDialog dialog, Object... fieldsAndValues) {
        // Arguments alternate view id and text. An odd count throws
        // ArrayIndexOutOfBoundsException, and wrong types throw ClassCastException.
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fieldsAndValues[i])).setText((String) fieldsAndValues[i + 1]);
        }
        // The positive click is followed by idle, so toasts, reopened dialogs and stored settings
        // are in place before the caller checks them.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
    }
}
