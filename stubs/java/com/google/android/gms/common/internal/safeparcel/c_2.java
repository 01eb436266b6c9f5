// Stand-in for Google Play Services' SafeParcelWriter under the short name that some callers use
// (not served by any registry): each method hands on to SafeParcelWriter.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public final class c_2 {
    private c_2() {
    }

    /** beginObjectHeader */
    public static int a(Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    /** finishObjectHeader */
    public static void a(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** writeInt */
    public static void a(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /** writeBoolean */
    public static void a(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    /** writeByteArray */
    public static void a(Parcel parcel, int id, byte[] value, boolean writeNull) {
        SafeParcelWriter.writeByteArray(parcel, id, value, writeNull);
    }
}
