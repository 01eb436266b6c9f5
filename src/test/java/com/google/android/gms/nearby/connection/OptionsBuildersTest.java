/*
 * Checks the options builders: their defaults, the copy constructors that give a new but equal
 * object, and the rules each build applies. The connection type decides the disruptive upgrade,
 * and a power level that is already set decides low power. A non-empty medium list replaces every
 * medium flag. The medium tests keep the builder, change the object it returned through static
 * setters, and build again; the flags are then read on that same object. Types without equals are
 * compared as marshalled bytes.
 */
package com.google.android.gms.nearby.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The builders of AdvertisingOptions, ConnectionOptions, DiscoveryOptions and PayloadTransferUpdate,
 * and the rules they apply when they build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsBuildersTest {
    private final Strategy strategy = new Strategy(1, 3);

    /**
     * Shared with CreatorsTest. It gives the raw bytes a value writes, for comparing types that
     * have no equals.
     */
    static byte[] marshall(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    @Test
    public void advertisingOptionsBuildAndCopy() {
        // With nothing set, the strategy is null, the type is 0, the upgrade is disruptive and low
        // power is off.
        AdvertisingOptions defaults = new AdvertisingOptionsBuilder().a();
        assertNull(defaults.getStrategy());
        assertEquals(0, defaults.getConnectionType());
        assertTrue(defaults.getDisruptiveUpgrade());
        assertFalse(defaults.getLowPower());

        AdvertisingOptions options = new AdvertisingOptionsBuilder().a(strategy).a(1).b(true).a();
        assertSame(strategy, options.getStrategy());
        assertEquals(1, options.getConnectionType());
        assertTrue(options.getLowPower());
        // The copy constructor gives a distinct object that is still equal to the one it copied.
        AdvertisingOptions copy = new AdvertisingOptionsBuilder(options).a();
        assertNotSame(options, copy);
        assertEquals(options, copy);
    }

    @Test
    public void connectionAndDiscoveryOptionsBuildAndCopy() {
        ConnectionOptions connection = new ConnectionOptionsBuilder().a(1).b(true).a();
        assertEquals(1, ConnectionOptions.m(connection));
        assertTrue(ConnectionOptions.h(connection));
        // ConnectionOptions has no equals, so the copy must marshal to the same bytes.
        assertArrayEquals(marshall(connection), marshall(new ConnectionOptionsBuilder(connection).a()));

        DiscoveryOptions discovery = new DiscoveryOptionsBuilder().a(strategy).a(true).a();
        assertSame(strategy, DiscoveryOptions.k(discovery));
        assertTrue(DiscoveryOptions.d(discovery));
        assertArrayEquals(marshall(discovery), marshall(new DiscoveryOptionsBuilder(discovery).a()));
    }

    @Test
    public void payloadTransferUpdateBuildAndCopy() {
        PayloadTransferUpdateBuilder builder = new PayloadTransferUpdateBuilder().b(7L).a(3).c(50L).a(100L);
        PayloadTransferUpdate update = builder.a();
        // Building again returns the same instance, not a new one.
        assertSame(update, builder.a());
        assertEquals(7L, PayloadTransferUpdate.c(update));
        assertEquals(3, PayloadTransferUpdate.a(update));
        assertEquals(50L, PayloadTransferUpdate.d(update));
        assertEquals(100L, PayloadTransferUpdate.b(update));
        assertArrayEquals(marshall(update), marshall(new PayloadTransferUpdateBuilder(update).a()));
    }

    @Test
    public void connectionTypeDecidesDisruptiveUpgrade() {
        // type 1 makes the upgrade disruptive, any other nonzero type not, whatever was set before
        assertTrue(new AdvertisingOptionsBuilder().a(false).a(1).a().getDisruptiveUpgrade());
        // Type 2 turns the disruptive upgrade off even though it defaults to on.
        assertFalse(new AdvertisingOptionsBuilder().a(2).a().getDisruptiveUpgrade());
        assertTrue(ConnectionOptions.q(new ConnectionOptionsBuilder().a(false).a(1).a()));
        assertFalse(ConnectionOptions.q(new ConnectionOptionsBuilder().a(2).a()));
        // type 0 with a non-disruptive upgrade becomes type 2
        AdvertisingOptions advertising = new AdvertisingOptionsBuilder().a(false).a();
        assertEquals(2, advertising.getConnectionType());
        assertFalse(advertising.getDisruptiveUpgrade());
        // ConnectionOptions applies the same rewrite, and with nothing set its type stays 0.
        assertEquals(2, ConnectionOptions.m(new ConnectionOptionsBuilder().a(false).a()));
        assertEquals(0, ConnectionOptions.m(new ConnectionOptionsBuilder().a()));
    }

    @Test
    public void lowPowerAndPowerLevelFollowEachOther() {
        // With nothing set the power level comes out as 3, and with low power set it comes out as
        // 1.
        assertEquals(3, AdvertisingOptions.powerLevelOf(new AdvertisingOptionsBuilder().a()));
        assertEquals(1, AdvertisingOptions.powerLevelOf(new AdvertisingOptionsBuilder().b(true).a()));
        // a power level already set decides low power instead: only level 3 is not low power
        AdvertisingOptionsBuilder builder = new AdvertisingOptionsBuilder().b(true);
        AdvertisingOptions options = builder.a();
        // The level is set on the built object. The next build reads it and overrides the low
        // power value that was set earlier.
        AdvertisingOptions.setPowerLevel(options, 3);
        assertFalse(builder.a().getLowPower());
        AdvertisingOptions.setPowerLevel(options, 2);
        assertTrue(builder.a().getLowPower());
    }

    @Test
    public void advertisingMediumListReplacesTheMediumFlags() {
        AdvertisingOptionsBuilder builder = new AdvertisingOptionsBuilder();
        AdvertisingOptions options = builder.a();
        AdvertisingOptions.setAdvertisingMediums(options, new int[] {2, 9, 42});
        AdvertisingOptions.setUpgradeMediums(options, new int[] {5, 9});
        // The build turns the lists into flags on the object it returned first.
        builder.a();
        assertTrue(AdvertisingOptions.enableBluetoothOf(options)); // 2: Bluetooth
        assertTrue(AdvertisingOptions.enableWebRtcListeningOf(options)); // 9: WebRTC listening
        // Each medium missing from the list ends up false, whatever its default was.
        assertFalse(AdvertisingOptions.enableBleOf(options));
        assertFalse(AdvertisingOptions.enableNfcOf(options));
        assertFalse(AdvertisingOptions.enableWifiAwareOf(options));
        assertFalse(AdvertisingOptions.enableWifiLanOf(options));
        assertTrue(AdvertisingOptions.enableWebRtcUpgradeOf(options)); // 9 in the upgrade list: WebRTC upgrade

        AdvertisingOptions.setUpgradeMediums(options, new int[] {5});
        builder.a();
        // An upgrade list without 9 clears the WebRTC upgrade flag it set before.
        assertFalse(AdvertisingOptions.enableWebRtcUpgradeOf(options));
        AdvertisingOptions.setUpgradeMediums(options, new int[0]);
        // Set directly, so that the next build shows whether an empty list touches it.
        AdvertisingOptions.setEnableWebRtcUpgrade(options, true);
        builder.a();
        assertTrue(AdvertisingOptions.enableWebRtcUpgradeOf(options)); // an empty list changes nothing
    }

    @Test
    public void connectionMediumListReplacesTheMediumFlags() {
        ConnectionOptionsBuilder builder = new ConnectionOptionsBuilder();
        ConnectionOptions options = builder.a();
        // The list {3, 8} must switch on e and d only.
        ConnectionOptions.a(options, new int[] {3, 8});
        builder.a();
        assertTrue(ConnectionOptions.e(options));
        assertTrue(ConnectionOptions.d(options));
        // Every other medium flag must be false after the list is applied.
        for (boolean flag : new boolean[] {ConnectionOptions.a(options), ConnectionOptions.b(options),
                ConnectionOptions.c(options), ConnectionOptions.f(options), ConnectionOptions.r(options),
                ConnectionOptions.s(options)}) {
            assertFalse(flag);
        }
    }

    @Test
    public void discoveryMediumListReplacesTheMediumFlags() {
        DiscoveryOptionsBuilder builder = new DiscoveryOptionsBuilder();
        DiscoveryOptions options = builder.a();
        // The list {2, 7} must switch on n and o only, and clear m, b and a.
        DiscoveryOptions.a(options, new int[] {2, 7});
        builder.a();
        assertTrue(DiscoveryOptions.n(options));
        assertTrue(DiscoveryOptions.o(options));
        assertFalse(DiscoveryOptions.m(options));
        assertFalse(DiscoveryOptions.b(options));
        assertFalse(DiscoveryOptions.a(options));
    }
}
