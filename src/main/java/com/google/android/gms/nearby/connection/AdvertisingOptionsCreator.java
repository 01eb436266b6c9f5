/*
 * Turns a parcel in SafeParcel form back into an AdvertisingOptions. createFromParcel reads the
 * object header to learn where this object ends and seeds thirty locals with defaults. It
 * overwrites each local as its field header comes up, confirms that reading stopped exactly at the
 * end, and passes the locals in id order to the thirty-argument constructor. newArray serves
 * Parcelable's typed array creation.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator that rebuilds AdvertisingOptions from a parcel, reading each field by its
 * numeric id.
 */
public final class AdvertisingOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; both the loop condition and the final
        // ensureAtEnd check depend on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Values are collected in locals first because the constructor takes all thirty at once.
        Strategy strategy = null;
        byte[] bytes6 = null;
        ParcelUuid uuid = null;
        byte[] bytes17 = null;
        UwbSenderInfo[] entries19 = null;
        int[] ints24 = null;
        int[] ints25 = null;
        byte[] bytes28 = null;
        long number18 = 0L;
        // Fields absent from the parcel keep these starting values. Flags 2–5, 9–11, 21, 23, 26
        // and 29 default to true, every other flag to false, numbers to 0 and objects to null.
        boolean flag2 = true;
        boolean flag3 = true;
        boolean flag4 = true;
        boolean flag5 = true;
        boolean flag7 = false;
        boolean flag9 = true;
        boolean flag10 = true;
        boolean flag11 = true;
        boolean flag12 = false;
        boolean flag13 = false;
        boolean flag14 = false;
        int number15 = 0;
        int number16 = 0;
        boolean flag20 = false;
        boolean flag21 = true;
        boolean flag22 = false;
        boolean flag23 = true;
        boolean flag26 = true;
        int number27 = 0;
        boolean flag29 = true;
        int number30 = 0;
        // Fields may arrive in any order. If an id repeats, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < end) {
            // The header carries the field id and the field's length, which lets each read method,
            // and skipUnknownField, consume exactly one field and leave the position at the next
            // header.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // Nested objects are decoded by the CREATOR passed in: Strategy here,
                    // ParcelUuid for id 8, and UwbSenderInfo for each element of id 19.
                    strategy = (Strategy) SafeParcelReader.createParcelable(parcel, header, Strategy.CREATOR);
                    break;
                case 2:
                    // Each boolean replaces its default only when its id is present, so a writer
                    // that omits id 2 still produces true here.
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    flag3 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flag4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    flag5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    bytes6 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 7:
                    flag7 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    uuid = (ParcelUuid) SafeParcelReader.createParcelable(parcel, header, ParcelUuid.CREATOR);
                    break;
                case 9:
                    flag9 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    flag10 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    flag11 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 12:
                    flag12 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    flag13 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 14:
                    flag14 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    // Ints 15, 16, 27 and 30 are taken as read, with no range check in this
                    // method.
                    number15 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 16:
                    number16 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 17:
                    bytes17 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 18:
                    // Id 18 is the only 64-bit field, so it alone uses readLong; number18 starts
                    // at 0L.
                    number18 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 19:
                    // Reads an element count followed by each element through
                    // UwbSenderInfo.CREATOR into a UwbSenderInfo array.
                    entries19 = (UwbSenderInfo[]) SafeParcelReader.createTypedArray(parcel, header, UwbSenderInfo.CREATOR);
                    break;
                case 20:
                    flag20 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 21:
                    flag21 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 22:
                    flag22 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 23:
                    flag23 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 24:
                    // Ids 24 and 25 are both int arrays read the same way; only their position in
                    // the constructor call tells them apart.
                    ints24 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 25:
                    ints25 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                case 26:
                    flag26 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 27:
                    number27 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 28:
                    bytes28 = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 29:
                    flag29 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 30:
                    number30 = SafeParcelReader.readInt(parcel, header);
                    break;
                // Ids outside 1–30 are skipped here rather than ending the read with an
                // error.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when the position after the loop is not exactly end, for example when a field's
        // recorded length ran past the object, so a malformed parcel never produces a half-read
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 30 in order, so any change to this constructor's
        // parameter list must be mirrored here.
        return new AdvertisingOptions(strategy, flag2, flag3, flag4, flag5, bytes6, flag7, uuid, flag9, flag10, flag11, flag12, flag13, flag14, number15, number16, bytes17, number18, entries19, flag20, flag21, flag22, flag23, ints24, ints25, flag26, number27, bytes28, flag29, number30);
    }

    @Override
    public final Object[] newArray(int size) {
        // Only allocates; every slot is null until the caller fills it.
        return new AdvertisingOptions[size];
    }
}
