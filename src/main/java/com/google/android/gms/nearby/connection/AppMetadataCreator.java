/*
 * Parcelable.Creator for AppMetadata: createFromParcel scans the object's fields up to its
 * recorded end, keeps only field 1, and passes the resulting list, or null, to the package-private
 * constructor.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Rebuilds AppMetadata from field 1, a list of AppIdentifier. Other ids are skipped, and a missing
 * field passes a null list.
 */
public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList identifiers = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                // Reads an element count and then each AppIdentifier through its CREATOR; a second
                // field 1 replaces the first list whole.
                identifiers = SafeParcelReader.createTypedList(parcel, header, AppIdentifier.CREATOR);
            }
        }
        // Throws if reading stopped short of, or past, end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppMetadata(identifiers);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppMetadata[size];
    }
}
