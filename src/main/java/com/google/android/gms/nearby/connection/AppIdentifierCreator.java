/*
 * Parcelable.Creator for AppIdentifier: createFromParcel walks the fields of one SafeParcel object
 * up to its recorded end and hands the string to the package-private constructor.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds AppIdentifier from field 1. Other ids are skipped, and a missing field yields a null
 * identifier.
 */
public final class AppIdentifierCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String identifier = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // A repeated field 1 overwrites the earlier string, so the last one wins.
                identifier = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the walk did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppIdentifier(identifier);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppIdentifier[size];
    }
}
