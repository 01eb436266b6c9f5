package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b_2;

/**
 * Rebuilds AppIdentifier from field 1. Other ids go to a0, and a missing field yields a null
 * identifier.
 */
public final class e0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.b(parcel);
        String identifier = null;
        while (parcel.dataPosition() < end) {
            int header = b_2.a(parcel);
            if (b_2.a(header) != 1) {
                b_2.a0(parcel, header);
            } else {
                identifier = b_2.F(parcel, header);
            }
        }
        b_2.J(parcel, end);
        return new AppIdentifier(identifier);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppIdentifier[size];
    }
}
