// Stand-in for Google Play Services' SafeParcelReader (not served by any registry): reads back
// the layout that SafeParcelWriter writes, field by field, checking each field's size and the
// object's end.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Only the readers shown here exist in this stub. The Play Services class also has readers for
 * floats, doubles, bundles, string lists and other types.
 */
public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    public static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    public static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    /** The field's size: from the header, or from the next int when the header says 0xFFFF. */
    private static int readSize(Parcel parcel, int header) {
        if ((header & 0xFFFF0000) == 0xFFFF0000) {
            return parcel.readInt();
        }
        return header >>> 16;
    }

    /** Reads the object header and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = readHeader(parcel);
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (getFieldId(header) != SafeParcelWriter.OBJECT_HEADER) {
            // Every parse error in this stub is a BadParcelableException, including those at 328,
            // 335 and 347. The Play Services reader throws its own
            // SafeParcelReader.ParseException, a RuntimeException, so code that catches that type
            // will not catch these.
            throw new BadParcelableException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    private static void checkSize(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            throw new BadParcelableException("Expected size " + expected + " got " + size
                    + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(Parcel parcel, int header) {
        checkSize(parcel, header, 4);
        return parcel.readInt();
    }

    public static long readLong(Parcel parcel, int header) {
        checkSize(parcel, header, 8);
        return parcel.readLong();
    }

    /** Returns the end of a variable field, or -1 for a null one (size 0). */
    private static int variableEnd(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        return size == 0 ? -1 : parcel.dataPosition() + size;
    }

    public static String createString(Parcel parcel, int header) {
        int end = variableEnd(parcel, header);
        if (end < 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int end = variableEnd(parcel, header);
        if (end < 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static int[] createIntArray(Parcel parcel, int header) {
        int end = variableEnd(parcel, header);
        if (end < 0) {
            return null;
        }
        int[] value = parcel.createIntArray();
        parcel.setDataPosition(end);
        return value;
    }

    public static <T extends Parcelable> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = variableEnd(parcel, header);
        if (end < 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(end);
        return value;
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = variableEnd(parcel, header);
        if (end < 0) {
            return null;
        }
        T[] values = creator.newArray(parcel.readInt());
        for (int i = 0; i < values.length; i++) {
            values[i] = parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
        }
        parcel.setDataPosition(end);
        return values;
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int end = variableEnd(parcel, header);
        if (end < 0) {
            return null;
        }
        int count = parcel.readInt();
        ArrayList<T> values = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            values.add(parcel.readInt() == 0 ? null : creator.createFromParcel(parcel));
        }
        parcel.setDataPosition(end);
        return values;
    }
}
