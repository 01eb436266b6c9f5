/*
 * Drives ControlBleActivity through a door job against a StandInLock and a StandInServer, and
 * checks BluetoothLeService's write queue and connections on Robolectric's shadow GATT. Before
 * each test the app gets Bluetooth permissions, the BLE feature and an enabled adapter, and
 * bindService is handed a real BluetoothLeService built by Robolectric. The job tests tap the
 * progress view, then use runUntil to run the simulated clock and the real server threads together
 * until transferState or appState settles. The expected appState values are 10 after an opened
 * door, 15 after a server refusal, and 11 after a lock or Bluetooth failure. The last tests link a
 * service to a fake device by hand through linked.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothStatusCodes;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.lock.StandInLock;
import standin.server.StandInServer;

/** The door job on the BLE lock screen, with the stand-in lock and server, its access-log entry, and its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class ControlBleActivityTest {

    /**
     * The same twelve digits appear, with colons, as the address in the connect tests.
     */
    private static final String LOCK_SERIAL = "0A1B2C3D4E5F";

    private StandInServer server;
    private Shared app;
    private BluetoothAdapter adapter;

    @Before
    public void phoneWithBluetooth() {
        app = (Shared) RuntimeEnvironment.getApplication();
        // Granted up front so no test meets a permission request. The BLE feature and the
        // adapter's state are changed inside single tests to reach their failure paths.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        // Robolectric starts no service for bindService: hand it the one the system would bind
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class),
                Robolectric.setupService(BluetoothLeService.class).onBind(null));
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void typedLockLocationOpensTheDoorThenUpdatesTheLock() throws Exception {
        server = StandInServer.start(0);
        CardActivity card = TestSupport.launch(server);
        StandInLock lock = StandInLock.install(app, LOCK_SERIAL, 2);
        // Typing 5120 on the card screen must start ControlBleActivity; start fails on no activity
        // or on any other target.
        ControlBleActivity screen = start(slide(card, "5120"));

        // tap sends a real down and up through touch dispatch, not performClick.
        tap(screen.progressView);
        // the door, then the lock's patron records and its audit upload: finished (-5)
        runUntil(() -> screen.transferState == -5);

        // 10 is the success state, and the status line names the location.
        assertEquals(10, screen.appState);
        assertEquals("Door opened: Residence Hall A Room 12", status(screen));
        assertEquals(1, lock.openings());
        // 648 bytes in two chunks: every card arrived
        assertEquals(40, lock.cards().size());
        // The 40th and last card the lock holds is 8137.
        assertEquals("8137", lock.cards().get(39));
        // No audit record is left on the lock after the upload.
        assertEquals(0, lock.pendingAudits());

        // the card screen's menu -> the access log: the session's entry, the location apart from the time
        assertTrue(shadowOf(card).getOptionsMenu().findItem(R.id.accessInfo).isVisible());
        shadowOf(card).clickMenuItem(R.id.accessInfo);
        // The log screen is built from the intent that the menu item started.
        AccessInfoActivity log = Robolectric.buildActivity(AccessInfoActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
        ListView list = log.findViewById(R.id.accessLogListView);
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(((TextView) row.findViewById(R.id.accessLogLabel)).getText().toString().startsWith("Success"));
        String detail = ((TextView) row.findViewById(R.id.accessLogDetail)).getText().toString();
        // The detail is the location name, a space, then the time as yyyy-MM-dd HH:mm:ss.
        assertTrue(detail, detail.matches("Residence Hall A Room 12 \\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void levelThreeLockReportsTheDatabaseItWasJustSent() throws Exception {
        server = TestSupport.startSignedIn(null);
        StandInLock lock = StandInLock.install(app, LOCK_SERIAL, 3);
        ControlBleActivity screen = open();
        tap(screen.progressView);
        // Same end as the level-2 test: finished at -5, with all 40 cards on the lock.
        runUntil(() -> screen.transferState == -5);
        assertEquals(40, lock.cards().size());
        // the config read after the database went in: its version (little-endian), then one audit record
        assertTrue(server.logs().toString(), server.logs().stream()
                .anyMatch(line -> line.toLowerCase().endsWith(",ble,uploadauditcount,001c6a2f9b01000001000000")));
    }

    @Test
    public void oddLengthSerialIsRefusedOnTheCardScreen() throws Exception {
        server = StandInServer.start(0);
        CardActivity card = TestSupport.launch(server);
        // For 5130 the card screen starts no activity and shows a toast instead.
        assertNull(slide(card, "5130"));
        assertEquals("Error - invalid BLE address", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        server = TestSupport.startSignedIn("1002"); // not among the lock's cards
        StandInLock lock = StandInLock.install(app, LOCK_SERIAL, 2);
        ControlBleActivity screen = open();
        tap(screen.progressView);
        // appState leaves 1 whichever way the job ends, so the loop waits for any outcome and the
        // asserts check which one it was.
        runUntil(() -> screen.appState != 1);
        assertEquals(15, screen.appState);
        assertEquals("No access at Residence Hall A Room 12", status(screen));
        // A refused patron gets no opening.
        assertEquals(0, lock.openings());
    }

    @Test
    public void silentLockEndsInTheTimeoutFailure() throws Exception {
        server = TestSupport.startSignedIn(null);
        // A silent lock never answers, so only the timeouts, which runUntil reaches by advancing
        // the clock, can end the job.
        StandInLock.install(app, LOCK_SERIAL, 2).setSilent(true);
        ControlBleActivity screen = open();
        tap(screen.progressView);
        runUntil(() -> screen.appState != 1);
        // 11 is the failure state, shown with the communication failure message.
        assertEquals(11, screen.appState);
        assertEquals("Communication with the lock failed", status(screen));
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndNoBluetoothLeShowsAToast() throws Exception {
        server = TestSupport.startSignedIn(null);
        shadowOf(adapter).setEnabled(false);
        ControlBleActivity screen = open();
        tap(screen.progressView);
        AppStart.idle();
        // With the adapter off, the tap shows the enable dialog under the tag Alert Dialog
        // Fragment.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("Alert Dialog Fragment") instanceof BleEnableDialogFragment);

        // Turning the BLE feature off in the same test sends a new screen down the other path.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        ControlBleActivity unsupported = open();
        tap(unsupported.progressView);
        AppStart.idle();
        assertEquals(app.getString(R.string.ble_not_supported), ShadowToast.getTextOfLatestToast());
        // Without BLE support the job ends in the same failure state 11 as with a silent lock.
        assertEquals(11, unsupported.appState);
    }

    @Test
    public void aWriteTheStackRefusesHoldsBackNoLaterWrite() {
        List<byte[]> sent = new ArrayList<>();
        BluetoothLeService service = linked(sent);
        // The first write is refused as busy; the test checks that this refusal blocks nothing
        // after it.
        shadowOf(service.bluetoothGatt).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
        service.writeCharacteristic(GattAttributes.txAckNakCharacteristic, new byte[] {0x01});
        shadowOf(service.bluetoothGatt).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
        service.writeCharacteristic(GattAttributes.txAckNakCharacteristic, new byte[] {0x02});
        // Only the second write reached the device, and it kept its own bytes.
        assertEquals(1, sent.size());
        assertArrayEquals(new byte[] {0x02}, sent.get(0));
    }

    @Test
    public void writesQueuedBehindOneInFlightKeepTheirBytes() {
        List<byte[]> sent = new ArrayList<>();
        BluetoothLeService service = linked(sent);
        // The three writes are issued back to back. Acks are posted to the main looper, so the
        // first write is still unacknowledged when the other two are asked for.
        for (byte b = 1; b <= 3; b++) {
            service.writeCharacteristic(GattAttributes.txAckNakCharacteristic, new byte[] {b});
        }
        AppStart.idle(); // the device acks each write in turn
        // All three went out, in order, each with the byte it was given.
        assertEquals(3, sent.size());
        for (byte b = 1; b <= 3; b++) {
            assertArrayEquals(new byte[] {b}, sent.get(b - 1));
        }
    }

    @Test
    public void connectingToAnotherLockReleasesTheFirstLink() {
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        assertTrue(service.initialize());
        assertTrue(service.connect("0A:1B:2C:3D:4E:5F"));
        BluetoothGatt first = service.bluetoothGatt;
        assertTrue(service.connect("0A:1B:2C:3D:4E:60"));
        // Connecting to a second address closes the first lock's BluetoothGatt.
        assertTrue(shadowOf(first).isClosed());
    }

    /** The location typed on the card screen: the screen it starts, if any. */
    private static Intent slide(CardActivity card, String location) {
        TestSupport.slide(card, location);
        // Null when the card screen started nothing.
        return shadowOf(card).getNextStartedActivity();
    }

    /** The lock's location as the location list hands it on. */
    private static ControlBleActivity open() {
        // These are the Shared values the location list leaves for the lock's location. The
        // display name is the one the status line assertions expect.
        Shared.setSelectedLocation("5120");
        Shared.setSelectedLocationDisplayName("Residence Hall A Room 12");
        Shared.setSelectedLocationSource("LIST");
        Shared.setSelectedLocationBleSerial(LOCK_SERIAL);
        Shared.setSelectedLocationUsesNearby(false);
        return start(new Intent(RuntimeEnvironment.getApplication(), ControlBleActivity.class));
    }

    private static ControlBleActivity start(Intent intent) {
        assertNotNull(intent);
        // Fails early if the intent is missing or targets another screen.
        assertEquals(ControlBleActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ControlBleActivity.class, intent).setup().get();
    }

    /** Runs the clock (the lock's and the screen's timeouts) while the server answers on OkHttp's threads. */
    private static void runUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds, each a 10 ms real sleep for the server's threads plus 50 ms of
        // simulated time. That is about 10 s real and 50 s simulated before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails if the condition never held.
        assertTrue("the screen did not get there", done.getAsBoolean());
    }

    /**
     * The service linked to a device with one writable characteristic, which records each write
     * the stack sends and acks it later, as a device does over the air.
     */
    private static BluetoothLeService linked(List<byte[]> sent) {
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        service.initialize();
        // initialize and connect give the service its shadow BluetoothGatt.
        service.connect("0A:1B:2C:3D:4E:5F");
        BluetoothGatt gatt = service.bluetoothGatt;
        BluetoothGattService data = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // One writable characteristic with the ack/nak UUID is all that the writes in these tests
        // target.
        data.addCharacteristic(new BluetoothGattCharacteristic(GattAttributes.txAckNakCharacteristic,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(data);
        // discoverServices lets the shadow GATT report the service added above.
        service.discoverServices();
        // The app's own callback is kept so that each ack still reaches it.
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        Handler air = new Handler(Looper.getMainLooper());
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                // The value is copied when the stack sends it, so a later write cannot change a
                // recorded one.
                sent.add(ch.getValue().clone());
                // Posting delays the app's write callback until the main looper runs, as a device
                // answering over the air would.
                air.post(() -> app.onCharacteristicWrite(g, ch, status));
            }
        });
        return service;
    }

    private static String status(ControlBleActivity screen) {
        return ((TextView) screen.findViewById(R.id.bleStatusText)).getText().toString();
    }

    private static void tap(View view) {
        // Both events use the current uptime, with the up 50 ms after the down, at the view's
        // centre.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Touch dispatch goes through the view's own touch handling rather than calling its click
        // listener directly.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
