/*
 * Covers push messages and the mobile keys screen, with a StandInServer running for each test and
 * stopped afterwards. push builds the intent the messaging service receives, with a title, a body
 * and one data pair, and runs it through the service. The tests then read the posted notification,
 * its tap intent and any activity the app started directly. Tap intents are fed into CardActivity,
 * and the screens that follow are built with Robolectric to check where the flow goes. The keys
 * tests toggle the shadow Bluetooth adapter and click through SEOS_Activity's request, refresh,
 * enter and submit steps, while the server accepts one invitation request and refuses the next.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** Push notifications (the messaging service and the card screen) and the mobile keys screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushKeysTest {

    /**
     * Every test must assign this, because stopServer calls stop without checking.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pushWithALocationOpensTheCardThereAndANewTokenReachesTheServer() throws Exception {
        server = TestSupport.startSignedIn(null);
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        // Location permission is granted before the push, so the card can act on the location at
        // once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        push("location", "1024");

        // The notification carries the push's title.
        Notification shown = shadowOf(notifications()).getNotification(0);
        assertEquals("Door open", shadowOf(shown).getContentTitle().toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        // A tap intent with a location uses this URI and carries the number as the "location"
        // extra.
        assertEquals("goldapp://Notification.With.Location", tap.getDataString());
        assertEquals("1024", tap.getStringExtra("location"));
        // Besides posting the notification, the push starts the card screen directly.
        Intent direct = shadowOf(app).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), direct.getComponent().getClassName());

        CardActivity card = Robolectric.buildActivity(CardActivity.class, direct).setup().get();
        AppStart.waitFor(() -> { // 250 ms, the location's lookup on the server, 100 ms
            TestSupport.idleFor(Duration.ofMillis(100));
            return shadowOf(card).peekNextStartedActivity() != null;
        });
        assertEquals(LocSelectedActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1024", Shared.getSelectedLocation());

        // A new-token intent makes the service send the token, and the test polls the server until
        // it has it for "1001".
        Robolectric.buildService(MyFirebaseMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"))
                .create().startCommand(0, 2);
        AppStart.waitFor(() -> "fcm-token-2".equals(server.pushToken("1001")));
    }

    @Test
    public void pushWithoutLocationOrWhilePublishingOpensNothingAndReloadShowsTheBarcodeList() throws Exception {
        server = TestSupport.startSignedIn(null);
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // no notification part: ignored
        Intent dataOnly = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("location", "1024");
        // A data-only message, with no title or body, posts nothing and opens nothing.
        Robolectric.buildService(MyFirebaseMessagingService.class, dataOnly).create().startCommand(0, 1);
        assertTrue(shadowOf(notifications()).getAllNotifications().isEmpty());
        assertNull(shadowOf(app).getNextStartedActivity());

        // a location while the attendance screen publishes: the toast instead of the card
        Shared.setAttendanceShowing(true);
        try {
            push("location", "1024");
            AppStart.idle();
        } finally {
            Shared.setAttendanceShowing(false); // Shared keeps it for the process
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // While publishing, a location push shows this toast and does not start the card.
        assertEquals(app.getString(R.string.fbPublishing), ShadowToast.getTextOfLatestToast());

        // no location: the tap's URI says so, and only the tap opens the card, which reloads the list
        push("action", "location_reload");
        // A push without a location starts nothing directly.
        assertNull(shadowOf(app).getNextStartedActivity());
        Intent tap = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
        // The tap intent uses this URI when the push carries no location.
        assertEquals("goldapp://Notification.Ignore.Me", tap.getDataString());
        CardActivity card = Robolectric.buildActivity(CardActivity.class, tap).setup().get();
        // Opened from that tap, the card sends the user to the location list and sets barcode mode
        // in Shared.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(LocationListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Shared.isBarcodeMode());
        Robolectric.buildActivity(LocationListActivity.class, next).setup(); // the list takes the barcode mode
        // Building the list consumes barcode mode, so it is off again afterwards.
        assertFalse(Shared.isBarcodeMode());
    }

    /** Android 8 and later post a notification only on a channel the app has created. */
    @Test
    public void pushIsPostedOnACreatedChannel() {
        // Port 0 leaves the port to the server, and no sign-in is needed just to post a
        // notification.
        server = StandInServer.start(0);
        push("action", "location_reload");
        Notification shown = shadowOf(notifications()).getNotification(0);
        // The channel the notification names must exist in the NotificationManager.
        assertNotNull(notifications().getNotificationChannel(shown.getChannelId()));
    }

    /** A second location push before the first was tapped: the tap opens the card at the newer location. */
    @Test
    public void tapOnASecondLocationPushCarriesItsLocation() {
        server = StandInServer.start(0);
        push("location", "1024");
        push("location", "310");
        // The first notification's tap intent now carries the second push's number, not "1024".
        Intent tap = shadowOf(shadowOf(notifications()).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("310", tap.getStringExtra("location"));
    }

    @Test
    public void mobileKeysRequestAnInvitationAndEnterItsCode() throws Exception {
        // TestSupport prepares the app as a Bluetooth LE device, and Bluetooth starts off so the
        // test can see the screen turn it on.
        Shared app = TestSupport.bleDevice();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(false);
        server = TestSupport.startSignedIn(null);
        List<ActivityController<?>> behind = new ArrayList<>();
        // behind holds the controllers of the screens opened on the way to the list.
        LocationListActivity list = TestSupport.openList(behind);
        View keys = list.findViewById(R.id.doSEOS_buttonMain);
        assertEquals(View.VISIBLE, keys.getVisibility());
        list.getSessionManager().setValue(SettingsKeys.KEY_SEOS_REQUEST_NEW, 0); // only the screen's getSeosInfo reply shows the button
        // The click starts SEOS_Activity, which is built from that intent.
        keys.performClick();
        ActivityController<SEOS_Activity> controller =
                Robolectric.buildActivity(SEOS_Activity.class, shadowOf(list).getNextStartedActivity()).setup();
        SEOS_Activity seos = controller.get();
        // Opening the keys screen turns Bluetooth on.
        assertTrue(adapter.isEnabled());

        Button enter = seos.findViewById(R.id.button_enterCode);
        Button request = seos.findViewById(R.id.button_requestCode);
        // The request button appears only after the screen's first server reply, and the enter
        // button stays hidden until then.
        AppStart.waitFor(() -> request.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, enter.getVisibility());
        request.performClick();
        AppStart.waitFor(() -> "Request Successful".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful request the request button hides.
        assertEquals(View.GONE, request.getVisibility());

        shadowOf(seos).clickMenuItem(R.id.refreshKeys);
        // A refresh after the request shows the enter button and keeps the request button hidden.
        AppStart.waitFor(() -> enter.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, request.getVisibility());
        enter.performClick();
        // Entering a code swaps the list layout for the edit layout and hides the enter button.
        ViewGroup edit = seos.findViewById(R.id.SEOS_EditLayout);
        assertEquals(View.VISIBLE, edit.getVisibility());
        assertEquals(View.GONE, seos.findViewById(R.id.SEOS_ListLayout).getVisibility());
        assertEquals(View.GONE, enter.getVisibility());
        // Cancel closes the editor and shows both buttons again.
        button(edit, R.string.cancel).performClick();
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(View.VISIBLE, request.getVisibility());

        enter.performClick();
        ((EditText) seos.findViewById(R.id.invitationCode)).setText("4821-7730");
        button(edit, R.string.submitCode).performClick();
        assertEquals(View.GONE, edit.getVisibility());
        // Submitting closes the editor and shows a setup progress dialog, which the test
        // dismisses.
        ProgressDialog setup = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(setup.isShowing());
        setup.dismiss();

        request.performClick(); // the invitation is out: the server refuses another
        AppStart.waitFor(() -> "Request Failed".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing the screen turns Bluetooth off again.
        controller.pause();
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void mobileKeysScreenSwitchesBluetoothOnlyWithTheConnectPermission() throws Exception {
        // Bluetooth starts off and BLUETOOTH_CONNECT is not granted.
        BluetoothAdapter adapter = TestSupport.bluetoothOffWithoutConnectPermission();
        server = TestSupport.startSignedIn(null);
        ActivityController<SEOS_Activity> controller = Robolectric.buildActivity(SEOS_Activity.class).setup();
        // asked for the permission; enable() without it throws, so Bluetooth stays off
        assertTrue(Arrays.asList(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.BLUETOOTH_CONNECT));
        assertFalse(adapter.isEnabled());

        // the user turns Bluetooth on himself and leaves: disable() without the permission throws too
        shadowOf(adapter).setEnabled(true);
        // Pausing does not turn off Bluetooth that the user switched on when the screen lacks the
        // permission.
        controller.pause();
        assertTrue(adapter.isEnabled());
    }

    /** Delivers a push message with a notification part and one data pair, as the messaging service receives it. */
    private static void push(String key, String value) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("gcm.notification.title", "Door open")
                .putExtra("gcm.notification.body", "Tap to open the door")
                .putExtra(key, value);
        // startCommand runs the service's handling for this one message.
        Robolectric.buildService(MyFirebaseMessagingService.class, event).create().startCommand(0, 1);
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Button button(ViewGroup parent, int textId) {
        ArrayList<View> found = new ArrayList<>();
        parent.findViewsWithText(found, parent.getContext().getString(textId), View.FIND_VIEWS_WITH_TEXT);
        // The first view under parent whose text matches the string resource is returned as a
        // Button. No match throws IndexOutOfBoundsException, and a match that is not a Button
        // throws ClassCastException.
        return (Button) found.get(0);
    }
}
