/*
 * Drives the location list and the location screen under Robolectric against a StandInServer, then
 * calls the parsing, sorting and matching code of LocationListManager and LocationInfo, and the
 * reply handling of LocSelectedResponseListener, directly. The server tests share one path:
 * TestSupport launches CardActivity, openList starts the list, and each next screen is built from
 * the intent the previous one recorded. Robolectric only records these intents and does not start
 * the activities itself. Shared holds process-wide state such as the last fix, the selected
 * location, its source and its Nearby flag, so tests clear or set it before a screen reads it.
 * Asynchronous work is awaited with AppStart.waitFor and TestSupport.idleFor, not with fixed
 * sleeps.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The location list and the location screen against the stand-in server, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class LocationScreensTest {

    /**
     * Expected fill colours of the result ring; assertResult compares them with
     * ProgressCircleView.fillPaint after drawing the ring.
     */
    private static final int GREEN = 0xff3cb64a;
    private static final int RED = 0xffc71616;

    /**
     * Each server test starts it. It stays null in tests that only call parsing or response code,
     * which is why stopServer checks for null.
     */
    private StandInServer server;

    /**
     * Runs both before and after each test. A fix left by an earlier or failed test could
     * otherwise let a refresh go ahead where a test expects the no_location toast.
     */
    @Before
    @After
    public void noFixYet() {
        TestSupport.forgetLastLocation(); // Shared keeps the fix for the process
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Job 3: the list refreshes from getlocations nearest first, finds, looks up by number, opens a row and the settings. */
    @Test
    public void locationListRefreshesFindsAddsAndOpens() throws Exception {
        server = StandInServer.start(0);
        LocationListActivity list = openList(TestSupport.launch(server));
        ListView rows = list.findViewById(R.id.locationListView);
        // The list fills asynchronously from the server. rows is usable only once its adapter
        // exists and holds at least one item.
        AppStart.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);

        // noFixYet cleared the fix, so the refresh must stop at the no_location toast.
        shadowOf(list).clickMenuItem(R.id.refreshList);
        AppStart.idle();
        assertEquals(list.getString(R.string.no_location), ShadowToast.getTextOfLatestToast());

        // a fix at the Student Union north door
        Location fix = new Location("gps");
        fix.setLatitude(39.99870);
        fix.setLongitude(-83.01210);
        fix.setTime(System.currentTimeMillis());
        // onLocationChanged returns true here, which shows the fix was accepted and later
        // refreshes can use it.
        assertTrue(Shared.onLocationChanged(fix));
        // Holding the monitor keeps the first refresh in flight, so the second click must report
        // refresh_in_progress and not send another request.
        synchronized (server) { // the server answers one request at a time: it answers this one afterwards
            shadowOf(list).clickMenuItem(R.id.refreshList);
            assertEquals(list.getString(R.string.refresh_started), ShadowToast.getTextOfLatestToast());
            shadowOf(list).clickMenuItem(R.id.refreshList);
            assertEquals(list.getString(R.string.refresh_in_progress), ShadowToast.getTextOfLatestToast());
        }
        // The answered list is ordered nearest first, so 3100 reaching the top shows the new
        // answer has replaced the earlier rows.
        AppStart.waitFor(() -> "3100".equals(number(rows, 0)));
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Student Union North Door", ((TextView) first.findViewById(R.id.locationDescription)).getText().toString());
        // A distance of 0.00 and a score of 100.00 show that the fix lies exactly at this
        // location. Both values are printed with two decimals.
        assertEquals("Dist: 0.00  -  Score: 100.00", ((TextView) first.findViewById(R.id.locationScore)).getText().toString());

        // find: typing goes to the first match, the button to the next one
        shadowOf(list).clickMenuItem(R.id.findLocation);
        ((EditText) list.findViewById(R.id.findLocationText)).setText("HALL");
        // setText fires the find field's text watcher, which jumps to the first match. mFoundIndex
        // can therefore be read straight after it, with no click.
        int firstHall = list.mFoundIndex;
        // The button steps on from the current match, so the second index must be greater than the
        // first.
        list.findViewById(R.id.findLocationButton).performClick();
        int secondHall = list.mFoundIndex;
        assertTrue(firstHall >= 0 && secondHall > firstHall);
        assertTrue(description(rows, firstHall).contains("Hall") && description(rows, secondHall).contains("Hall"));
        rows.smoothScrollBy(0, 0); // ends the scroll, which Robolectric's frames never finish

        // a Nearby location opened from the list
        TestSupport.idleFor(Duration.ofMillis(500));
        // Opening 4010 must record in Shared that the selected location uses Nearby.
        shadowOf(rows).performItemClick(indexOf(rows, "4010"));
        assertTrue(Shared.getSelectedLocationUsesNearby());
        TestSupport.drain(list);

        // add by number: a plain location not in the list, described by the server
        shadowOf(list).clickMenuItem(R.id.addLocation);
        ((EditText) list.findViewById(R.id.addLocationText)).setText("6200");
        list.findViewById(R.id.addLocationButton).performClick();
        // The number is looked up on the server, so the selection in Shared changes only when that
        // answer arrives.
        AppStart.waitFor(() -> "6200".equals(Shared.getSelectedLocation()));
        assertOpened(list, "Facilities Office");
        // The added location is plain, so the Nearby flag is cleared even though 4010 had just set
        // it.
        assertFalse(Shared.getSelectedLocationUsesNearby());

        // a tap on a row (once the redrawn list has settled)
        TestSupport.idleFor(Duration.ofMillis(500));
        // Adding 6200 does not move 3100 from the top, so position 0 still selects it.
        shadowOf(rows).performItemClick(0);
        assertEquals("3100", Shared.getSelectedLocation());
        assertOpened(list, "Student Union North Door");

        shadowOf(list).clickMenuItem(R.id.settings);
        assertEquals(MyPreferencesActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Opening the settings also stores KEY_FORCE_REFRESH as "1" in the session.
        assertEquals("1", list.getSessionManager().getValue(SettingsKeys.KEY_FORCE_REFRESH));
    }

    /** A Nearby location with Bluetooth off: the user turns it on before granting the connect permission. */
    @Test
    public void bluetoothTurnedOnAtANearbyLocationWaitsForTheConnectPermission() throws Exception {
        // Bluetooth starts off and BLUETOOTH_CONNECT is not granted, so the app must ask for the
        // permission before it can turn Bluetooth on.
        BluetoothAdapter adapter = TestSupport.bluetoothOffWithoutConnectPermission();
        server = TestSupport.startSignedIn(null);
        LocSelectedActivity loc = TestSupport.openFromList("4010");
        // The positive button is the user's agreement to turn Bluetooth on.
        TestSupport.dialog(loc, "Alert Dialog Fragment").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        // without the permission enable() throws: Bluetooth waits for the user's answer
        assertFalse(adapter.isEnabled());
        String[] asked = shadowOf(loc).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.BLUETOOTH_CONNECT));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not call the callback after grantPermissions, so the test delivers the
        // answer itself. It uses request code 1, which the screen must match before it enables the
        // adapter.
        loc.onRequestPermissionsResult(1, asked, granted);
        assertTrue(adapter.isEnabled());
    }

    /** Job 4: a temporary code, a barcode with the photo and its countdown, plain access; tapping or leaving ends a code. */
    @Test
    public void accessAtLocationShowsCodesAndEndsThem() throws Exception {
        server = StandInServer.start(0);
        CardActivity card = TestSupport.launch(server);

        // typed on the card: the request goes at once and 1024 issues a temporary code
        TestSupport.slide(card, "1024");
        // The screen is built from the recorded intent so that it receives the intent's extras.
        LocSelectedActivity loc = Robolectric.buildActivity(LocSelectedActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        // The watcher is attached before the reply arrives, so short-lived texts such as
        // statusCancelling are caught. Reading status later would miss them.
        List<String> seen = statusTexts(loc);
        TextView code = loc.findViewById(R.id.locSelissuedCodeText);
        AppStart.waitFor(() -> code.getVisibility() == View.VISIBLE);
        // The issued code must be exactly six digits.
        assertTrue(code.getText().toString().matches("[0-9]{6}"));
        assertEquals("Access granted: Main Library Entrance", status(loc));
        AppStart.waitFor(() -> ring(loc).segmentCount == 20); // the countdown has started
        // Tapping the ring hides the code at once and then ends the transaction with the server.
        ring(loc).performClick();
        assertEquals(View.GONE, code.getVisibility());
        AppStart.waitFor(() -> seen.contains("Transaction ended"));
        assertTrue(seen.contains(loc.getString(R.string.statusCancelling)));
        // The test waits until the validity task has finished, so its last update cannot overwrite
        // the status being checked.
        AppStart.waitFor(() -> loc.validityTimerTask.getStatus() == AsyncTask.Status.FINISHED);
        AppStart.idle();
        assertEquals("Transaction ended", status(loc));
        // Ending a code counts as success: the tick on a green ring.
        assertResult(loc, "\u2714", GREEN);
        // A screen opened from the card returns to CardActivity on back.
        loc.onBackPressed();
        assertEquals(CardActivity.class.getName(), shadowOf(loc).getNextStartedActivity().getComponent().getClassName());

        // from the list: 2048 waits for Go, then shows a barcode with the photo, counting down
        LocationListActivity list = openList(card);
        ListView rows = list.findViewById(R.id.locationListView);
        AppStart.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        TestSupport.idleFor(Duration.ofMillis(500));
        shadowOf(rows).performItemClick(indexOf(rows, "2048"));
        // The controller is kept so that the test can later pause and stop this screen.
        ActivityController<LocSelectedActivity> screen =
                Robolectric.buildActivity(LocSelectedActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        LocSelectedActivity gate = screen.get();
        List<String> gateSeen = statusTexts(gate);
        // Location 2048 sends nothing until Go is pressed, which is why the prompt is shown first.
        assertEquals(gate.getString(R.string.statusPressGo), status(gate));
        ring(gate).performClick();
        ImageView barcode = gate.findViewById(R.id.locSelBarcodeImageView);
        AppStart.waitFor(() -> barcode.getVisibility() == View.VISIBLE);
        assertTrue(barcode.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, gate.findViewById(R.id.locPatronImageView).getVisibility());
        AppStart.waitFor(() -> ring(gate).segmentCount == 20);
        TestSupport.idleFor(Duration.ofSeconds(6));
        // The ring splits 60 s into 20 segments of 3 s each. After 6 s, two segments are gone and
        // 18 remain.
        AppStart.waitFor(() -> ring(gate).segmentCount == 18); // 54 of 60 s left
        // Leaving the screen through pause and stop must cancel the code, just as a tap on the
        // ring does.
        screen.pause().stop();
        assertTrue(gateSeen.contains(gate.getString(R.string.statusCancelling)));
        AppStart.waitFor(() -> gateSeen.contains("Transaction ended"));
        AppStart.waitFor(() -> gate.validityTimerTask.getStatus() == AsyncTask.Status.FINISHED);
        gate.onBackPressed();
        // A screen opened from the list returns to LocationListActivity on back.
        assertEquals(LocationListActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        // 3100 gives access without a code: the tick and a full green ring
        shadowOf(rows).performItemClick(indexOf(rows, "3100"));
        LocSelectedActivity door = Robolectric.buildActivity(LocSelectedActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ring(door).performClick();
        AppStart.waitFor(() -> "Access granted: Student Union North Door".equals(status(door)));
        assertResult(door, "\u2714", GREEN);
    }

    /** Job 5 on the list: the patron barcode is shown and renewed after a minute. */
    @Test
    public void locationListShowsRotatingPatronBarcode() throws Exception {
        server = StandInServer.start(0);
        LocationListActivity list = openList(TestSupport.launch(server));
        ImageView barcode = list.findViewById(R.id.listBarcodeImageView);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        Bitmap shown = ((BitmapDrawable) barcode.getDrawable()).getBitmap();
        // Waits just over a minute so the renewal has already happened.
        TestSupport.idleFor(Duration.ofSeconds(61));
        // Only a different Bitmap object is required, not different pixels.
        assertNotSame(shown, ((BitmapDrawable) barcode.getDrawable()).getBitmap());
        assertEquals(View.VISIBLE, barcode.getVisibility());
    }

    /** LocationInfo.parseJson, the descending score order, find-in-list stepping and the exact name lookup. */
    @Test
    public void locationsParseSortAndMatch() throws Exception {
        // Only onCreate runs. The test uses the activity's manager directly and never touches its
        // views.
        LocationListManager locations = Robolectric.buildActivity(LocationListActivity.class).create().get().locationRepository;
        // Scores of 20, 75.5 and the unreadable 'high' test the sort. Colours come in '#', '0x'
        // and unreadable forms, and only BLDG7 needs BLE.
        locations.setLocations(new JSONArray("[{LOCATION:'1024', LONGDES:'Main Library', SCORE:'20', COLOR:'#3366CC', BLE_REQUIRED:'0'},"
                + "{LOCATION:'BLDG7', LONGDES:'North Hall', SCORE:'75.5', COLOR:'0xFF0099CC', BLE_REQUIRED:'1', EXTERNALID:'0A1B'},"
                + "{LOCATION:'310', LONGDES:'South Hall (a.b)', SCORE:'high', COLOR:'teal-ish', DISTANCE:'12.5'}]"));
        // Sorted by score, highest first: 75.5, then 20, then the unreadable 'high' last.
        assertEquals("[BLDG7, 1024, 310]", names(locations));
        LocationInfo north = locations.findByName("BLDG7");
        // A colour with a 0x prefix is read as hexadecimal with its own alpha.
        assertEquals(0xFF0099CC, north.getColor());
        // A six-digit '#' colour gets a full alpha of 0xFF.
        assertEquals(0xFF3366CC, locations.findByName("1024").getColor());
        // An unreadable colour falls back to 0xff848484, which differs from the 0xff0099cc used
        // for a missing or empty colour.
        assertEquals(0xff848484, locations.findByName("310").getColor());
        // BLDG7 shortens to LDG7, while the numeric 310 stays whole.
        assertEquals("LDG7", north.getShortLocation());
        assertEquals("310", locations.findByName("310").getShortLocation());
        assertTrue(north.isBleRequired());
        // DISTANCE is read as a double. A zero tolerance works because 12.5 is exact in binary.
        assertEquals(12.5, locations.findByName("310").getDistance(), 0);
        // findByName is case-sensitive, unlike indexOfMatch.
        assertNull(locations.findByName("bldg7"));

        // Matching ignores case and starts at the given index: from 0 it finds North Hall at 0,
        // and from 1 it skips to South Hall at 2.
        assertEquals(0, locations.indexOfMatch("hall", 0));
        assertEquals(2, locations.indexOfMatch("hall", 1));
        // The text is matched literally. Parentheses and dots are not pattern symbols, and "a?b"
        // finds nothing.
        assertEquals(2, locations.indexOfMatch("(A.B)", 0));
        assertEquals(-1, locations.indexOfMatch("a?b", 0));
        // Searching from 2 does not wrap back to Main Library at 1, so it returns -1.
        assertEquals(-1, locations.indexOfMatch("library", 2));

        // a new list updates known locations in place and sorts again
        locations.setLocations(new JSONArray("[{LOCATION:'BLDG7', LONGDES:'North Hall', SCORE:'5'}, {LOCATION:'1024', SCORE:'20'}]"));
        // The known entry is updated in place. Its new score of 5 puts 1024 first, and 310, which
        // is missing from the new list, disappears.
        assertSame(north, locations.findByName("BLDG7"));
        assertEquals("[1024, BLDG7]", names(locations));
    }

    /** An empty colour from the server takes the default colour, as a missing one does. */
    @Test
    public void emptyColourTakesTheDefault() throws Exception {
        // An empty COLOR gives 0xff0099cc, the same as a missing one, not the fallback for an
        // unreadable colour.
        assertEquals(0xff0099cc, LocationInfo.fromJson(new JSONObject("{LOCATION:'1024', LONGDES:'My door', COLOR:''}")).getColor());
    }

    /** The countdown of a shown code ends in "Expired", the code hidden. */
    @Test
    public void shownCodeExpiresAtTheEndOfItsValidity() throws Exception {
        LocSelectedActivity loc = bareLocationScreen();
        // ShowTempCode '1' with ShowBarCode '0' selects the temporary code, valid for 2 s.
        reply(loc, "{ResponseCode:'00', Message:'Access granted', ShowTempCode:'1', ShowBarCode:'0', IssuedCode:'123456', ValidityTime:'2'}");
        TextView code = loc.findViewById(R.id.locSelissuedCodeText);
        assertEquals("123456", code.getText().toString());
        assertEquals(View.VISIBLE, code.getVisibility());
        AppStart.waitFor(() -> ring(loc).segmentCount == 20); // the countdown has started
        // Three seconds runs past the 2 s validity, so the countdown must have ended.
        TestSupport.idleFor(Duration.ofSeconds(3));
        AppStart.waitFor(() -> loc.validityTimerTask.getStatus() == AsyncTask.Status.FINISHED);
        assertEquals(loc.getString(R.string.statusExpired), status(loc));
        assertEquals(View.GONE, code.getVisibility());
        assertEquals("\u2573", ((TextView) loc.findViewById(R.id.go_button_text)).getText().toString());
    }

    /** Swipe replies: an Error, or a ResponseCode other than "00", is a failure; a reply with neither shows no icon. */
    @Test
    public void errorRepliesShowFailure() throws Exception {
        LocSelectedActivity loc = bareLocationScreen();
        // An Error counts as failure even without any ResponseCode.
        reply(loc, "{Message:'Checking', Error:'Not allowed here'}");
        assertEquals("Not allowed here", status(loc));
        assertResult(loc, "\u2573", RED);
        // Any ResponseCode other than "00" counts as failure even without an Error.
        reply(loc, "{ResponseCode:'05', Message:'Card not valid'}");
        assertEquals("Card not valid", status(loc));
        assertResult(loc, "\u2573", RED);
        // An empty Error counts as no error.
        reply(loc, "{ResponseCode:'00', Message:'Welcome', Error:''}");
        assertResult(loc, "\u2714", GREEN);
        reply(loc, "{Message:'Queued'}");
        // With neither field present, the icon is empty and the ring fill is 0xffffffff.
        assertResult(loc, "", 0xffffffff);

        // a location lookup's Error is shown as it is
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        // A lookup's Error is shown as a toast, and no location screen is opened.
        card.processLocationDescriptionResponse(new JSONObject("{Error:'Location closed', Location:'1024'}"));
        assertEquals("Location closed", ShadowToast.getTextOfLatestToast());
        TestSupport.idleFor(Duration.ofMillis(300));
        // Drains every recorded intent. A null component is allowed, and none of them may target
        // LocSelectedActivity.
        for (Intent next; (next = shadowOf(card).getNextStartedActivity()) != null; ) {
            assertTrue(next.getComponent() == null || !next.getComponent().getClassName().endsWith("LocSelectedActivity"));
        }
    }

    /** The location screen for a location from the list, without Nearby, whose replies the test hands in. */
    private static LocSelectedActivity bareLocationScreen() {
        // the selection as the list hands it on, handled once: what an earlier test left in Shared does not count
        Shared.setSelectedLocationSource("list");
        Shared.setSelectedLocationUsesNearby(false);
        // Built with no intent, so the screen takes its location from Shared alone.
        return Robolectric.buildActivity(LocSelectedActivity.class).setup().get();
    }

    private static void reply(LocSelectedActivity loc, String json) throws Exception {
        // Hands a status 200 reply straight to the listener, without the network. idle then runs
        // the UI updates it posted.
        new LocSelectedResponseListener(loc).handleResponse(new JsonCommResponse(200, "OK", null, new JSONObject(json)));
        AppStart.idle();
    }

    private static void assertResult(LocSelectedActivity loc, String icon, int color) {
        assertEquals(icon, ((TextView) loc.findViewById(R.id.go_button_text)).getText().toString());
        ProgressCircleView ring = ring(loc);
        // The ring is drawn onto a small bitmap before fillPaint is read, so the paint reflects
        // the state just set.
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        assertEquals(color, ring.fillPaint.getColor());
        // A finished result always shows the full ring of 20 segments.
        assertEquals(20, ring.segmentCount);
    }

    private static void assertOpened(Activity from, String description) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LocSelectedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(description, Shared.getSelectedLocationDisplayName());
        // The source is expected in upper case for any screen opened from the list.
        assertEquals("LIST", Shared.getSelectedLocationSource());
    }

    private static LocationListActivity openList(CardActivity card) {
        TestSupport.drain(card);
        // Calls the card's choose handler directly with no view, then builds the list from the
        // intent it records.
        card.chooseBtnMessage(null);
        return Robolectric.buildActivity(LocationListActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
    }

    private static List<String> statusTexts(LocSelectedActivity loc) {
        List<String> seen = new ArrayList<>();
        ((TextView) loc.findViewById(R.id.statusText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the whole new text, so each entry is a complete status
                // line.
                seen.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return seen;
    }

    private static String status(Activity activity) {
        return ((TextView) activity.findViewById(R.id.statusText)).getText().toString();
    }

    private static ProgressCircleView ring(LocSelectedActivity loc) {
        // The ring is the first child of locGoLayout.
        return (ProgressCircleView) ((ViewGroup) loc.findViewById(R.id.locGoLayout)).getChildAt(0);
    }

    private static String number(ListView rows, int position) {
        return ((LocationListItem) rows.getAdapter().getItem(position)).getLocation().getLocation();
    }

    private static String description(ListView rows, int position) {
        return ((LocationListItem) rows.getAdapter().getItem(position)).getLocation().getLongDescription();
    }

    private static int indexOf(ListView rows, String location) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (number(rows, i).equals(location)) {
                return i;
            }
        }
        // Throws instead of returning -1, so a missing location fails with its number in the
        // message.
        throw new AssertionError(location + " is not in the list");
    }

    private static String names(LocationListManager locations) {
        List<String> names = new ArrayList<>();
        // Items come back in displayed order as plain objects, so each is cast to
        // LocationListItem.
        for (Object item : locations.getLocationItems()) {
            names.add(((LocationListItem) item).getLocation().getLocation());
        }
        return names.toString();
    }
}
