/*
 * Checks that each Parcelable creator in this package reads back exactly what writeToParcel wrote.
 * roundTrip writes a value, rewinds the parcel, reads the value through the CREATOR and asserts
 * that no bytes were left unread. object builds a SafeParcel object header around whatever fields
 * a test writes, so creators can be given hand-made parcels with missing or unknown fields. Types
 * with equals, hashCode and toString are compared through them. The others are compared byte for
 * byte with marshall from OptionsBuildersTest.
 */
package com.google.android.gms.nearby.connection;

import static com.google.android.gms.nearby.connection.OptionsBuildersTest.marshall;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.UUID;

/** Each Creator reads back what writeToParcel wrote, and fills absent fields with the defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreatorsTest {
    /**
     * One Strategy instance shared by the tests. After a round trip it is compared by equals.
     */
    private final Strategy strategy = new Strategy(1, 3);

    /** Writes the value, reads it back through the creator and checks the whole parcel was read. */
    private static Object roundTrip(Parcelable value, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, and createFromParcel reads from the current
        // position, so the parcel must be rewound first.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        // A position equal to the data size shows the creator read every field it was given, no
        // more and no fewer.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    /** An object header with no fields, or with the fields that fill writes. */
    private static Parcel object(java.util.function.Consumer<Parcel> fill) {
        Parcel parcel = Parcel.obtain();
        // finishObjectHeader writes the object's length back at the position that
        // beginObjectHeader returned. Everything fill writes therefore falls inside the object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        fill.accept(parcel);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        // Rewound so that the creator starts at the header.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void advertisingOptionsRoundTrip() {
        AdvertisingOptionsBuilder builder = new AdvertisingOptionsBuilder().a(strategy).a(1).b(true);
        AdvertisingOptions options = builder.a();
        AdvertisingOptions.setNearbyNotificationsBeaconData(options, new byte[] {1, 2, 3});
        AdvertisingOptions.setDeviceInfo(options, new byte[] {9}); // device info, compared by content
        AdvertisingOptions.setFastAdvertisementServiceUuid(options, new ParcelUuid(UUID.randomUUID()));
        AdvertisingOptions.setFlowId(options, 1234567890123L);
        AdvertisingOptions.setAdvertisingMediums(options, new int[] {2, 4});
        AdvertisingOptions.setUwbSenderInfo(options, new UwbSenderInfo[] {new UwbSenderInfo(new byte[] {7}, 5, 9)});
        // Building again on the same builder runs its build rules over the fields the setters
        // changed since the first build.
        options = builder.a();

        AdvertisingOptions read = (AdvertisingOptions) roundTrip(options, AdvertisingOptions.CREATOR);
        assertEquals(options, read);
        assertEquals(options.hashCode(), read.hashCode());
        assertEquals(options.toString(), read.toString());
        // The beacon data bytes 1, 2, 3 appear in toString as the hex text 010203.
        assertTrue(read.toString().contains("nearbyNotificationsBeaconData: 010203"));
        assertEquals(5, AdvertisingOptions.CREATOR.newArray(5).length);
    }

    @Test
    public void connectionDiscoveryAndTransferRoundTrip() {
        ConnectionOptionsBuilder connectionBuilder = new ConnectionOptionsBuilder().a(2);
        ConnectionOptions connection = connectionBuilder.a();
        ConnectionOptions.a(connection, new int[] {3, 8});
        ConnectionOptions.a(connection, strategy);
        ConnectionOptions.b(connection, new byte[] {4});
        connection = connectionBuilder.a();
        ConnectionOptions readConnection = (ConnectionOptions) roundTrip(connection, ConnectionOptions.CREATOR);
        // ConnectionOptions has no equals, so single fields are read back and the whole object is
        // then compared as marshalled bytes.
        assertArrayEquals(new int[] {3, 8}, ConnectionOptions.k(readConnection));
        assertEquals(strategy, ConnectionOptions.p(readConnection));
        assertArrayEquals(marshall(connection), marshall(readConnection));

        DiscoveryOptionsBuilder discoveryBuilder = new DiscoveryOptionsBuilder().a(strategy);
        DiscoveryOptions discovery = discoveryBuilder.a();
        DiscoveryOptions.a(discovery, new int[] {2, 7});
        DiscoveryOptions.a(discovery, new ParcelUuid(UUID.randomUUID()));
        DiscoveryOptions.a(discovery, 99L);
        discovery = discoveryBuilder.a();
        DiscoveryOptions readDiscovery = (DiscoveryOptions) roundTrip(discovery, DiscoveryOptions.CREATOR);
        assertEquals(strategy, DiscoveryOptions.k(readDiscovery));
        assertArrayEquals(marshall(discovery), marshall(readDiscovery));

        PayloadTransferUpdate update = new PayloadTransferUpdateBuilder().b(7L).a(3).c(50L).a(100L).a();
        PayloadTransferUpdate readUpdate = (PayloadTransferUpdate) roundTrip(update, PayloadTransferUpdate.CREATOR);
        // 100 is the value set through a(100L) in the builder chain above.
        assertEquals(100L, PayloadTransferUpdate.b(readUpdate));
        assertArrayEquals(marshall(update), marshall(readUpdate));
    }

    @Test
    public void strategyAndAppMetadataRoundTrip() {
        assertEquals(strategy, roundTrip(strategy, Strategy.CREATOR));
        AppMetadata metadata = new AppMetadata(Arrays.asList(new AppIdentifier("a.b"), new AppIdentifier("c.d")));
        // Two identifiers in a list: both must survive the round trip in order for the bytes to
        // match.
        assertArrayEquals(marshall(metadata), marshall((Parcelable) roundTrip(metadata, AppMetadata.CREATOR)));
    }

    @Test
    public void absentFieldsTakeTheDefaultsOfANewInstance() {
        // A header with no fields at all must give the same object as the constructor called with
        // a null argument. This shows every field the creator did not read keeps its default.
        assertEquals(new AdvertisingOptions((c0) null), AdvertisingOptions.CREATOR.createFromParcel(object(p -> { })));
        assertArrayEquals(marshall(new ConnectionOptions((k0) null)),
                marshall((Parcelable) ConnectionOptions.CREATOR.createFromParcel(object(p -> { }))));
        assertArrayEquals(marshall(new DiscoveryOptions((p0) null)),
                marshall((Parcelable) DiscoveryOptions.CREATOR.createFromParcel(object(p -> { }))));
    }

    @Test
    public void unknownFieldsAreSkipped() {
        // Field 99 is unknown to the creator, so its five bytes must be skipped. Field 2 carries
        // 11.
        Parcel parcel = object(p -> {
            SafeParcelWriter.writeByteArray(p, 99, new byte[] {1, 2, 3, 4, 5}, false);
            SafeParcelWriter.writeInt(p, 2, 11);
        });
        // The 11 from field 2 lands in the second constructor argument, which toString names
        // rawAngleOfArrivalAzimuth. Every other field stays at zero or false.
        assertEquals(new UwbRangingData(0, 11, 0, false), UwbRangingData.CREATOR.createFromParcel(parcel));
        // The parcel is read to its end, so the unknown field was skipped by its length rather
        // than left behind.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void uwbSenderInfoRoundTrip() {
        UwbSenderInfo info = new UwbSenderInfo(new byte[] {1, 2}, 5, 9);
        assertEquals("UwbSenderInfo{address=[1, 2], channel=5, preambleIndex=9}", info.toString());
        Object read = roundTrip(info, UwbSenderInfo.CREATOR);
        assertEquals(info, read);
        assertEquals(info.hashCode(), read.hashCode());
        // Only the last argument (preambleIndex) differs, so equals must compare it as well.
        assertNotEquals(info, new UwbSenderInfo(new byte[] {1, 2}, 5, 10));
    }

    @Test
    public void uwbRangingDataRoundTrip() {
        UwbRangingData data = new UwbRangingData(120, -30, 15, true);
        assertEquals("UwbRangingData{rawDistance=120, rawAngleOfArrivalAzimuth=-30, rawAngleOfArrivalPolar=15,"
                + " isValidAngleOfArrivalData=true}", data.toString());
        Object read = roundTrip(data, UwbRangingData.CREATOR);
        assertEquals(data, read);
        assertEquals(data.hashCode(), read.hashCode());
        // Only the flag differs, and it alone must make the objects unequal.
        assertNotEquals(data, new UwbRangingData(120, -30, 15, false));
    }
}
