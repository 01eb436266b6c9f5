// Stand-in for Google Play Services' SafeParcelReader under the short name that some callers use
// (not served by any registry): each method hands on to SafeParcelReader.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class b_2 {
    private b_2() {
    }

    /** validateObjectHeader */
    public static int b(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /** readHeader */
    public static int a(Parcel parcel) {
        return SafeParcelReader.readHeader(parcel);
    }

    /** getFieldId */
    public static int a(int header) {
        return SafeParcelReader.getFieldId(header);
    }

    /** skipUnknownField */
    public static void a0(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    /** ensureAtEnd */
    public static void J(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    /** readBoolean */
    public static boolean K(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    /** readInt */
    public static int T(Parcel parcel, int header) {
        return SafeParcelReader.readInt(parcel, header);
    }

    /** readLong */
    public static long V(Parcel parcel, int header) {
        return SafeParcelReader.readLong(parcel, header);
    }

    /** createString */
    public static String F(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    /** createByteArray */
    public static byte[] h(Parcel parcel, int header) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    /** createIntArray */
    public static int[] u(Parcel parcel, int header) {
        return SafeParcelReader.createIntArray(parcel, header);
    }

    /** createParcelable */
    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    /** createTypedArray */
    public static <T> T[] b(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedArray(parcel, header, creator);
    }

    /** createTypedList */
    public static <T> ArrayList<T> c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
