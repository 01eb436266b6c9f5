/*
 * Holds the settings of one connection request and writes them in SafeParcel form, one field per
 * id under a single object header. Instances start either from the marker constructor's defaults
 * or from all nineteen values in id order. The static package-level pairs then read or change
 * single fields. Fields are mutable and unsynchronised, so writeToParcel sends whatever values
 * they hold at the moment it runs.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Options for a connection request: fields 1 to 19 of the parcel, which ConnectionOptionsCreator
 * reads back. The builder ConnectionOptionsBuilder sets them through the static accessors. The
 * medium flags are named after the medium codes that ConnectionOptionsBuilder.a() maps to them, as
 * in AdvertisingOptions; other fields after their id.
 */
public final class ConnectionOptions extends AbstractSafeParcelable {
    /**
     * Parcel uses this static creator to rebuild instances, so it has to stay public and named
     * CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new ConnectionOptionsCreator();
    private boolean lowPower;
    private boolean enableBluetooth;
    private boolean enableBle;
    private boolean enableWifiLan;
    private boolean enableNfc;
    private boolean enableWifiAware;
    private boolean enableMedium3;
    private boolean enableMedium8;
    private byte[] bytes9;
    private boolean enableWebRtc;
    private boolean flag11;
    private boolean disruptiveUpgrade;
    private int number13;
    private int number14;
    private int[] ints15;
    private int[] mediums;
    private byte[] bytes17;
    private Strategy strategy;
    private int connectionType;

    /**
     * Uses the defaults that ConnectionOptionsCreator gives a field absent from the parcel. The
     * argument is never read and only selects this overload.
     */
    ConnectionOptions(k0 marker) {
        // For example, lowPower starts false and ids 2 to 8 true, so every medium flag except
        // enableWebRtc is on.
        this(false, true, true, true, true, true, true, true, null, false, true, true, 0, 0, null, null, null, null, 0);
    }

    /**
     * Each argument is stored as given with no checks; arrays and strategy are kept by reference.
     */
    ConnectionOptions(boolean lowPower, boolean enableBluetooth, boolean enableBle, boolean enableWifiLan, boolean enableNfc, boolean enableWifiAware, boolean enableMedium3, boolean enableMedium8, byte[] bytes9, boolean enableWebRtc, boolean flag11, boolean disruptiveUpgrade, int number13, int number14, int[] ints15, int[] mediums, byte[] bytes17, Strategy strategy, int connectionType) {
        this.lowPower = lowPower;
        this.enableBluetooth = enableBluetooth;
        this.enableBle = enableBle;
        this.enableWifiLan = enableWifiLan;
        this.enableNfc = enableNfc;
        this.enableWifiAware = enableWifiAware;
        this.enableMedium3 = enableMedium3;
        this.enableMedium8 = enableMedium8;
        this.bytes9 = bytes9;
        this.enableWebRtc = enableWebRtc;
        this.flag11 = flag11;
        this.disruptiveUpgrade = disruptiveUpgrade;
        this.number13 = number13;
        this.number14 = number14;
        this.ints15 = ints15;
        this.mediums = mediums;
        this.bytes17 = bytes17;
        this.strategy = strategy;
        this.connectionType = connectionType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves space for the object's size, which finishObjectHeader fills
        // in from start once every field is written; readers use that size to find the object's
        // end.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Booleans and ints are always written, even at default values, so all of ids 1–8, 10–14
        // and 19 reach the reader.
        SafeParcelWriter.writeBoolean(parcel, 1, this.lowPower);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enableBluetooth);
        SafeParcelWriter.writeBoolean(parcel, 3, this.enableBle);
        SafeParcelWriter.writeBoolean(parcel, 4, this.enableWifiLan);
        SafeParcelWriter.writeBoolean(parcel, 5, this.enableNfc);
        SafeParcelWriter.writeBoolean(parcel, 6, this.enableWifiAware);
        SafeParcelWriter.writeBoolean(parcel, 7, this.enableMedium3);
        SafeParcelWriter.writeBoolean(parcel, 8, this.enableMedium8);
        // The false argument leaves a null array out of the parcel entirely, so id 9 is then
        // absent; ids 15, 16 and 17 behave the same.
        SafeParcelWriter.writeByteArray(parcel, 9, this.bytes9, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.enableWebRtc);
        SafeParcelWriter.writeBoolean(parcel, 11, this.flag11);
        SafeParcelWriter.writeBoolean(parcel, 12, this.disruptiveUpgrade);
        SafeParcelWriter.writeInt(parcel, 13, this.number13);
        SafeParcelWriter.writeInt(parcel, 14, this.number14);
        SafeParcelWriter.writeIntArray(parcel, 15, this.ints15, false);
        SafeParcelWriter.writeIntArray(parcel, 16, this.mediums, false);
        SafeParcelWriter.writeByteArray(parcel, 17, this.bytes17, false);
        // flags is passed on to Strategy's own writeToParcel; a null strategy is left out, as with
        // the arrays.
        SafeParcelWriter.writeParcelable(parcel, 18, this.strategy, flags, false);
        SafeParcelWriter.writeInt(parcel, 19, this.connectionType);
        // Must come after the last field, since it patches the size reserved at start; anything
        // written later would fall outside the object.
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    // Package-level accessors for the builder ConnectionOptionsBuilder: each getter with its setter, in field-id order.

    static boolean h(ConnectionOptions options) {
        // Getter and setter letters do not pair up by field: h(options) reads lowPower while
        // h(options, boolean) writes enableMedium3, and k(options, boolean) writes lowPower, so
        // match accessors by field, not by letter.
        return options.lowPower;
    }

    static void k(ConnectionOptions options, boolean lowPower) {
        options.lowPower = lowPower;
    }

    static boolean s(ConnectionOptions options) {
        return options.enableBluetooth;
    }

    static void c(ConnectionOptions options, boolean enableBluetooth) {
        options.enableBluetooth = enableBluetooth;
    }

    static boolean r(ConnectionOptions options) {
        return options.enableBle;
    }

    /**
     * b is overloaded across four fields by parameter type: boolean writes enableBle, byte[]
     * bytes9, int number13 and int[] ints15, while b(options) reads enableWebRtc. Passing a value
     * of the wrong type updates a different field without any error.
     */
    static void b(ConnectionOptions options, boolean enableBle) {
        options.enableBle = enableBle;
    }

    static boolean f(ConnectionOptions options) {
        return options.enableWifiLan;
    }

    static void i(ConnectionOptions options, boolean enableWifiLan) {
        options.enableWifiLan = enableWifiLan;
    }

    static boolean a(ConnectionOptions options) {
        return options.enableNfc;
    }

    static void d(ConnectionOptions options, boolean enableNfc) {
        options.enableNfc = enableNfc;
    }

    static boolean c(ConnectionOptions options) {
        return options.enableWifiAware;
    }

    static void f(ConnectionOptions options, boolean enableWifiAware) {
        options.enableWifiAware = enableWifiAware;
    }

    /**
     * e(options) reads enableMedium3, but e(options, boolean) writes enableWebRtc.
     */
    static boolean e(ConnectionOptions options) {
        return options.enableMedium3;
    }

    static void h(ConnectionOptions options, boolean enableMedium3) {
        options.enableMedium3 = enableMedium3;
    }

    static boolean d(ConnectionOptions options) {
        return options.enableMedium8;
    }

    static void g(ConnectionOptions options, boolean enableMedium8) {
        options.enableMedium8 = enableMedium8;
    }

    static byte[] j(ConnectionOptions options) {
        return options.bytes9;
    }

    static void b(ConnectionOptions options, byte[] bytes9) {
        options.bytes9 = bytes9;
    }

    static boolean b(ConnectionOptions options) {
        return options.enableWebRtc;
    }

    static void e(ConnectionOptions options, boolean enableWebRtc) {
        options.enableWebRtc = enableWebRtc;
    }

    static boolean g(ConnectionOptions options) {
        return options.flag11;
    }

    static void j(ConnectionOptions options, boolean flag11) {
        options.flag11 = flag11;
    }

    static boolean q(ConnectionOptions options) {
        return options.disruptiveUpgrade;
    }

    /**
     * The only setter for disruptiveUpgrade; the other a overloads write connectionType for an
     * int, mediums for an int[], bytes17 for a byte[] and strategy, and a(options) reads
     * enableNfc.
     */
    static void a(ConnectionOptions options, boolean disruptiveUpgrade) {
        options.disruptiveUpgrade = disruptiveUpgrade;
    }

    static int n(ConnectionOptions options) {
        return options.number13;
    }

    /**
     * Any int is stored, with no range check, and goes to id 13 unchanged; c(options, int) does
     * the same for number14.
     */
    static void b(ConnectionOptions options, int number13) {
        options.number13 = number13;
    }

    static int o(ConnectionOptions options) {
        return options.number14;
    }

    static void c(ConnectionOptions options, int number14) {
        options.number14 = number14;
    }

    static int[] l(ConnectionOptions options) {
        return options.ints15;
    }

    static void b(ConnectionOptions options, int[] ints15) {
        options.ints15 = ints15;
    }

    static int[] k(ConnectionOptions options) {
        return options.mediums;
    }

    /**
     * Stored by reference; a null array is left out of the parcel rather than written as empty.
     */
    static void a(ConnectionOptions options, int[] mediums) {
        options.mediums = mediums;
    }

    static byte[] i(ConnectionOptions options) {
        return options.bytes17;
    }

    static void a(ConnectionOptions options, byte[] bytes17) {
        options.bytes17 = bytes17;
    }

    static Strategy p(ConnectionOptions options) {
        return options.strategy;
    }

    static void a(ConnectionOptions options, Strategy strategy) {
        options.strategy = strategy;
    }

    static int m(ConnectionOptions options) {
        return options.connectionType;
    }

    /**
     * Nothing in this class links connectionType to disruptiveUpgrade; each is set and written on
     * its own.
     */
    static void a(ConnectionOptions options, int connectionType) {
        options.connectionType = connectionType;
    }
}
