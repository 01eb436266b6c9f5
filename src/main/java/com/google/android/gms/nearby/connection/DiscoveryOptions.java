/*
 * Holds discovery settings as sixteen mutable fields and writes them to a parcel in writeToParcel.
 * DiscoveryOptionsBuilder reads and changes the fields through the static package accessors.
 * writeToParcel opens an object header, writes each field under its id, and closes the header with
 * the total length. Because fields stay mutable after construction, an object already returned by
 * the builder can still change.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Options for discovery: fields 1 to 17 of the parcel (no 7), which DiscoveryOptionsCreator reads
 * back. The builder DiscoveryOptionsBuilder sets them through the static accessors. The medium flags
 * are named after the medium codes that DiscoveryOptionsBuilder.a() maps to them, as in
 * AdvertisingOptions; other fields after their id.
 */
public final class DiscoveryOptions extends AbstractSafeParcelable {
    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator CREATOR = new DiscoveryOptionsCreator();
    private Strategy strategy;
    private boolean flag2;
    private boolean enableBluetooth;
    private boolean enableBle;
    private boolean lowPower;
    private ParcelUuid uuid;
    private boolean enableWifiLan;
    private boolean enableNfc;
    private boolean enableWifiAware;
    private boolean flag11;
    private int number12;
    private int number13;
    private byte[] bytes14;
    private long number15;
    /**
     * When non-empty, this list replaces the five medium flags in DiscoveryOptionsBuilder.a().
     * Code 2 sets enableBluetooth, 4 sets enableBle, 5 sets enableWifiLan, 6 sets enableWifiAware
     * and 7 sets enableNfc.
     */
    private int[] mediums;
    private boolean flag17;

    /**
     * Uses the defaults that DiscoveryOptionsCreator gives a field absent from the parcel. The
     * argument is never read and only selects this overload.
     */
    DiscoveryOptions(p0 marker) {
        // Reading left to right: strategy null, flag2 false, enableBluetooth and enableBle true,
        // lowPower false, uuid null, enableWifiLan, enableNfc and enableWifiAware true, flag11
        // false, both ints 0, bytes null, long 0, mediums null, flag17 true.
        this(null, false, true, true, false, null, true, true, true, false, 0, 0, null, 0L, null, true);
    }

    /**
     * Parameters follow field ids 1 to 17 with 7 left out. Arrays are kept by reference, not
     * copied.
     */
    DiscoveryOptions(Strategy strategy, boolean flag2, boolean enableBluetooth, boolean enableBle, boolean lowPower, ParcelUuid uuid, boolean enableWifiLan, boolean enableNfc, boolean enableWifiAware, boolean flag11, int number12, int number13, byte[] bytes14, long number15, int[] mediums, boolean flag17) {
        this.strategy = strategy;
        this.flag2 = flag2;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.lowPower = lowPower;
        this.uuid = uuid;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.flag11 = flag11;
        this.number12 = number12;
        this.number13 = number13;
        this.bytes14 = bytes14;
        this.number15 = number15;
        this.mediums = mediums;
        this.flag17 = flag17;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned position is needed by finishObjectHeader to fill in the object's size
        // afterwards.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // A false last argument means a null value is left out of the parcel entirely, so a reader
        // keeps its own default for that id.
        SafeParcelWriter.writeParcelable(parcel, 1, this.strategy, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.flag2);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enableBluetooth);
        SafeParcelWriter.writeBoolean(parcel, 4, this.enableBle);
        SafeParcelWriter.writeBoolean(parcel, 5, this.lowPower);
        SafeParcelWriter.writeParcelable(parcel, 6, this.uuid, flags, false);
        // No field is written under id 7, so a reader never meets that id from this writer.
        SafeParcelWriter.writeBoolean(parcel, 8, this.enableWifiLan);
        SafeParcelWriter.writeBoolean(parcel, 9, this.enableNfc);
        SafeParcelWriter.writeBoolean(parcel, 10, this.enableWifiAware);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag11);
        SafeParcelWriter.writeInt(parcel, 12, this.number12);
        SafeParcelWriter.writeInt(parcel, 13, this.number13);
        SafeParcelWriter.writeByteArray(parcel, 14, this.bytes14, false);
        SafeParcelWriter.writeLong(parcel, 15, this.number15);
        SafeParcelWriter.writeIntArray(parcel, 16, this.mediums, false);
        SafeParcelWriter.writeBoolean(parcel, 17, this.flag17);
        // This must run after every field, because it writes the length that tells a reader where
        // the object ends.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    // Package-level accessors for the builder DiscoveryOptionsBuilder: each getter with its setter, in field-id order.

    static Strategy k(DiscoveryOptions options) {
        return options.strategy;
    }

    static void a(DiscoveryOptions options, Strategy strategy) {
        options.strategy = strategy;
    }

    static boolean c(DiscoveryOptions options) {
        return options.flag2;
    }

    static void h(DiscoveryOptions options, boolean flag2) {
        options.flag2 = flag2;
    }

    static boolean n(DiscoveryOptions options) {
        return options.enableBluetooth;
    }

    static void c(DiscoveryOptions options, boolean enableBluetooth) {
        options.enableBluetooth = enableBluetooth;
    }

    static boolean m(DiscoveryOptions options) {
        return options.enableBle;
    }

    static void b(DiscoveryOptions options, boolean enableBle) {
        options.enableBle = enableBle;
    }

    static boolean d(DiscoveryOptions options) {
        return options.lowPower;
    }

    static void i(DiscoveryOptions options, boolean lowPower) {
        options.lowPower = lowPower;
    }

    static ParcelUuid j(DiscoveryOptions options) {
        return options.uuid;
    }

    static void a(DiscoveryOptions options, ParcelUuid uuid) {
        options.uuid = uuid;
    }

    static boolean b(DiscoveryOptions options) {
        return options.enableWifiLan;
    }

    static void g(DiscoveryOptions options, boolean enableWifiLan) {
        options.enableWifiLan = enableWifiLan;
    }

    static boolean o(DiscoveryOptions options) {
        return options.enableNfc;
    }

    static void d(DiscoveryOptions options, boolean enableNfc) {
        options.enableNfc = enableNfc;
    }

    /**
     * The getter a(options) reads enableWifiAware, but the setter a(options, boolean) writes
     * flag17, so the names do not pair by letter.
     */
    static boolean a(DiscoveryOptions options) {
        return options.enableWifiAware;
    }

    static void f(DiscoveryOptions options, boolean enableWifiAware) {
        options.enableWifiAware = enableWifiAware;
    }

    static boolean p(DiscoveryOptions options) {
        return options.flag11;
    }

    static void e(DiscoveryOptions options, boolean flag11) {
        options.flag11 = flag11;
    }

    /**
     * g(options) reads number12, while g(options, boolean) writes enableWifiLan. The argument
     * count decides which one runs.
     */
    static int g(DiscoveryOptions options) {
        return options.number12;
    }

    static void a(DiscoveryOptions options, int number12) {
        options.number12 = number12;
    }

    static int h(DiscoveryOptions options) {
        return options.number13;
    }

    static void b(DiscoveryOptions options, int number13) {
        options.number13 = number13;
    }

    static byte[] e(DiscoveryOptions options) {
        return options.bytes14;
    }

    static void a(DiscoveryOptions options, byte[] bytes14) {
        options.bytes14 = bytes14;
    }

    static long i(DiscoveryOptions options) {
        return options.number15;
    }

    /**
     * An int argument would resolve to a(options, int) and set number12 instead, so this setter
     * needs a long value.
     */
    static void a(DiscoveryOptions options, long number15) {
        options.number15 = number15;
    }

    static int[] f(DiscoveryOptions options) {
        return options.mediums;
    }

    /**
     * The array is stored by reference, so the builder's length check in a() sees any later change
     * made to it.
     */
    static void a(DiscoveryOptions options, int[] mediums) {
        options.mediums = mediums;
    }

    static boolean l(DiscoveryOptions options) {
        return options.flag17;
    }

    static void a(DiscoveryOptions options, boolean flag17) {
        options.flag17 = flag17;
    }
}
