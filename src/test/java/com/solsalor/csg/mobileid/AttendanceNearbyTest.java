/*
 * Runs the attendance screen, which publishes a session match over Nearby, and the location
 * screen, which subscribes for it, on a Bluetooth LE device with a signed-in StandInServer.
 * startSession follows the deep link from CardActivity to FrameActivity and records each
 * controller, so that stopServer can tear the screens down before it stops the server. publish
 * acts as another device's message. logged checks the log lines the app posted to the server. Time
 * moves only through TestSupport.idleFor, which lets countdowns, refreshes and timeouts be checked
 * to the second.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;


import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;
import com.google.android.gms.nearby.messages.PublishOptions;
import com.google.android.gms.nearby.messages.SubscribeOptions;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** Class attendance (the publishing side) and access at a Nearby location, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceNearbyTest {

    private StandInServer server;
    private Shared app;
    private BluetoothAdapter adapter;

    @Before
    public void start() throws Exception {
        app = TestSupport.bleDevice();
        // The adapter is switched on and off through its Robolectric shadow, so the tests can see
        // how each screen reacts to Bluetooth being off.
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        server = TestSupport.startSignedIn(null);
    }

    /**
     * Every attendance screen a test opens. The screens are destroyed after each test.
     */
    private final List<ActivityController<FrameActivity>> sessions = new ArrayList<>();

    @After
    public void stopServer() {
        for (ActivityController<FrameActivity> session : sessions) {
            session.pause().stop().destroy(); // the attendance screen closes, and the app no longer counts as publishing
        }
        server.stop();
    }

    @Test
    public void attendanceSessionPublishesTheMatchWhileItRuns() throws Exception {
        List<String> heard = new ArrayList<>();
        // Subscribed before the session starts, so that the first found message is caught. heard
        // keeps found and lost events in order.
        Nearby.getMessagesClient(app).subscribe(new MessageListener() {
            @Override
            public void onFound(Message message) {
                heard.add("found " + new String(message.getContent()));
            }

            @Override
            public void onLost(Message message) {
                heard.add("lost " + new String(message.getContent()));
            }
        }, new SubscribeOptions.Builder().build());

        ClassAttendPublishFragment session = startSession("4010:K7Q2");
        AppStart.waitFor(() -> session.publishState == PublishState.PUB_ON);
        assertEquals("BIO 101", text(session, R.id.courseTextView));
        assertEquals("Introduction to Biology", text(session, R.id.courseNameTextView));
        assertEquals("09:00 - 09:50", text(session, R.id.timeTextView));
        // Present, absent and excused counts from the server, in that order.
        assertEquals("0 3 1", text(session, R.id.cntPresentTextView) + " " + text(session, R.id.cntAbsentTextView)
                + " " + text(session, R.id.cntExcusedTextView));
        // Exactly one message was found, and its content is the match value from the link.
        assertEquals("[found 4010:K7Q2]", heard.toString());

        TestSupport.idleFor(Duration.ofSeconds(60));
        // 60 seconds in, the countdown reads 14:00, so it began at 15:00.
        assertEquals("14:00", text(session, R.id.countdownTextView));
        session.rootView.findViewById(R.id.extendButton).performClick();
        TestSupport.idleFor(Duration.ofSeconds(1));
        // Extend adds five minutes: 14:00 becomes 19:00, and one second later it reads 18:59.
        assertEquals("18:59", text(session, R.id.countdownTextView));

        session.rootView.findViewById(R.id.stopButton).performClick();
        AppStart.idle();
        assertEquals(PublishState.PUB_OFF, session.publishState);
        assertEquals("00:00", text(session, R.id.countdownTextView));
        // Stopping resets the countdown and withdraws the message, which the listener hears as
        // lost.
        assertEquals("[found 4010:K7Q2, lost 4010:K7Q2]", heard.toString());
    }

    @Test
    public void nearbyLocationTakesTheSessionTokenAndRecordsAttendance() throws Exception {
        // the teacher's session publishes 4010:K7Q2 through the same medium
        ClassAttendPublishFragment session = startSession("4010:K7Q2");
        AppStart.waitFor(() -> session.publishState == PublishState.PUB_ON);
        assertEquals("0", text(session, R.id.cntPresentTextView));
        // With Bluetooth off, the location screen must ask to switch it on.
        shadowOf(adapter).setEnabled(false);

        LocSelectedActivity loc = TestSupport.openFromList("4010");
        // The positive button switches Bluetooth on.
        TestSupport.dialog(loc, "Alert Dialog Fragment").getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(adapter.isEnabled());
        TestSupport.idleFor(Duration.ofMillis(3000)); // subscribes 3 s after switching Bluetooth on
        TextView status = loc.findViewById(R.id.statusText);
        AppStart.waitFor(() -> loc.cardSwipeSucceeded);
        assertEquals("Attendance recorded for BIO 101", status.getText().toString());
        assertEquals(new String(Character.toChars(0x2714)), ((TextView) loc.findViewById(R.id.go_button_text)).getText());
        // The log line must name the location 4010 and report a successful subscribe.
        assertTrue(logged("1001,4010,Acme_Mobile_ID,Nearby subscribe succeeded"));

        // the session's totals, refreshed every 15 s, now count the patron present
        TestSupport.idleFor(Duration.ofSeconds(16));
        AppStart.waitFor(() -> text(session, R.id.cntPresentTextView).equals("1"));
        // Absent drops from 3 to 2 as present goes from 0 to 1.
        assertEquals("2", text(session, R.id.cntAbsentTextView));
    }

    @Test
    public void attendanceSessionEndsOnAFailedPublishAndAtItsDeadline() throws Exception {
        // Bluetooth off before the session starts, so the screen asks first. Declining makes the
        // publish fail.
        shadowOf(adapter).setEnabled(false);
        ClassAttendPublishFragment session = startSession("4010:K7Q2");
        AppStart.waitFor(() -> session.getFragmentManager().findFragmentByTag("Alert Dialog Fragment") != null);
        TestSupport.dialog(session.getActivity(), "Alert Dialog Fragment").getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppStart.idle();
        // The failure is posted to the server with its status code.
        AppStart.waitFor(() -> logged("1001,4010,SOLSALOR_Mobile_ID,Nearby publish API failure: 2822"));
        assertEquals(AppState.APP_IDLE, session.appState);
        assertEquals(PublishState.PUB_OFF, session.publishState);

        // Extend on an idle session publishes again, for five minutes
        shadowOf(adapter).setEnabled(true);
        session.rootView.findViewById(R.id.extendButton).performClick();
        AppStart.idle();
        assertEquals(PublishState.PUB_ON, session.publishState);
        TestSupport.idleFor(Duration.ofSeconds(298));
        assertEquals(PublishState.PUB_ON, session.publishState);
        TestSupport.idleFor(Duration.ofSeconds(3));
        // 298 + 3 = 301 seconds: still publishing just before five minutes, idle just after.
        assertEquals(AppState.APP_IDLE, session.appState);
        assertEquals(PublishState.PUB_OFF, session.publishState);
        assertEquals("00:00", text(session, R.id.countdownTextView));
    }

    @Test
    public void onlyTheSelectedLocationsEntryGivesTheTokenAndTheWaitEndsAfter600Seconds() throws Exception {
        LocSelectedActivity loc = TestSupport.openFromList("4010");
        TestSupport.idleFor(Duration.ofMillis(250));
        // The screen holds appState 21 after it subscribes.
        AppStart.waitFor(() -> loc.appState == 21);
        publish("1024:AB12");
        publish("4010");
        AppStart.idle();
        // Neither another location's entry nor a bare 4010 without a token changes the state.
        assertEquals(21, loc.appState);

        // The time of subscribing, kept so the test can show the wait lasted at least 600 seconds.
        long subscribed = android.os.SystemClock.uptimeMillis();
        TestSupport.idleFor(Duration.ofSeconds(590));
        assertEquals(21, loc.appState);
        // Time moves on in 5-second steps until the state turns to 22.
        AppStart.waitFor(() -> {
            TestSupport.idleFor(Duration.ofSeconds(5));
            return loc.appState == 22;
        });
        assertTrue(android.os.SystemClock.uptimeMillis() - subscribed >= 600_000);
        AppStart.waitFor(() -> logged("1001,4010,Acme_Mobile_ID,Nearby subscribe timed out"));

        // a tap looks again; a list with this location's entry gives its token
        clickRing(loc);
        AppStart.waitFor(() -> loc.appState == 21);
        // A comma-separated list is searched for this location's entry, so 4010:K7Q2 is found
        // between two others.
        publish("2048:ZZ99,4010:K7Q2,3100:YY88");
        AppStart.waitFor(() -> loc.cardSwipeSucceeded);
        assertEquals("Attendance recorded for BIO 101", ((TextView) loc.findViewById(R.id.statusText)).getText().toString());
    }

    @Test
    public void subscribeFailuresGiveTheirStatesAndPostTheLog() throws Exception {
        shadowOf(adapter).setEnabled(false);
        LocSelectedActivity loc = TestSupport.openFromList("4010");
        // Declining to switch Bluetooth on must leave the screen in state 24, with a toast and the
        // fatal status text.
        TestSupport.dialog(loc, "Alert Dialog Fragment").getButton(Dialog.BUTTON_NEGATIVE).performClick();
        AppStart.idle();
        TestSupport.idleFor(Duration.ofMillis(250));
        AppStart.waitFor(() -> loc.appState == 24);
        assertEquals("Bluetooth is not supported on this device.", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.statusNearbyBleFatal), ((TextView) loc.findViewById(R.id.statusText)).getText().toString());
        AppStart.waitFor(() -> logged("1001,4010,SOLSALOR_Mobile_ID,Nearby subscribe API failure: 2822"));

        // Each pair gives a status code for SubscribeFailureListener and the appState it must
        // leave. The listener is called directly, so no real subscribe takes place.
        int[][] stateOfCode = {{2802, 25}, {2805, 23}, {2820, 24}, {2821, 24}, {8, 23}};
        for (int[] codeAndState : stateOfCode) {
            new SubscribeFailureListener(loc).onFailure(new ApiException(new Status(codeAndState[0])));
            AppStart.idle();
            // The assertion message carries the code, so a failing row can be identified.
            assertEquals("status " + codeAndState[0], codeAndState[1], loc.appState);
        }
    }

    /** A link without a match value: the server knows no session, and Extend on the idle session still publishes. */
    @Test
    public void extendPublishesForALinkWithoutAMatch() throws Exception {
        // A null match gives a link with no query. Extend must still publish from the idle state.
        ClassAttendPublishFragment session = startSession(null);
        AppStart.waitFor(() -> session.appState == AppState.APP_IDLE);
        session.rootView.findViewById(R.id.extendButton).performClick();
        AppStart.idle();
        assertEquals(PublishState.PUB_ON, session.publishState);
    }

    /** The deep link on the card screen -> the attendance screen with its fragment, shown. */
    private ClassAttendPublishFragment startSession(String match) {
        // The match goes in as the match query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("goldapp://attend-nearby" + (match == null ? "" : "?match=" + match)));
        CardActivity card = Robolectric.buildActivity(CardActivity.class, link).setup().get();
        // Robolectric records the started intent without opening the activity, so the test builds
        // FrameActivity from that intent itself.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<FrameActivity> controller = Robolectric.buildActivity(FrameActivity.class, next).setup();
        // Kept so that stopServer destroys the screen after the test.
        sessions.add(controller);
        FrameActivity frame = controller.get();
        AppStart.idle();
        // The attendance fragment sits in fragment_container.
        return (ClassAttendPublishFragment) frame.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** What a nearby device publishing the given content does. */
    private void publish(String content) {
        Nearby.getMessagesClient(app).publish(new Message(content.getBytes()), new PublishOptions.Builder().build());
    }

    private static void clickRing(LocSelectedActivity loc) {
        // The ring is the first ProgressCircleView child of locGoLayout. The test fails when there
        // is none.
        android.view.ViewGroup parent = loc.findViewById(R.id.locGoLayout);
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ProgressCircleView) {
                parent.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no progress ring");
    }

    /** Whether the server holds a posted log line (pid,location,module,text) that starts so. */
    private boolean logged(String start) {
        // Only the start of a line is compared, so any text that follows may vary.
        return server.logs().stream().anyMatch(line -> line.startsWith(start));
    }

    private static String text(ClassAttendPublishFragment session, int id) {
        return ((TextView) session.rootView.findViewById(id)).getText().toString();
    }
}
