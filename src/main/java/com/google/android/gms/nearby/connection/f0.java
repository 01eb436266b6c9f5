package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b_2;

import java.util.ArrayList;

/**
 * Rebuilds AppMetadata from field 1, a list of AppIdentifier. Other ids go to a0, and a missing
 * field passes a null list.
 */
public final class f0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = b_2.b(parcel);
        ArrayList identifiers = null;
        while (parcel.dataPosition() < end) {
            int header = b_2.a(parcel);
            if (b_2.a(header) != 1) {
                b_2.a0(parcel, header);
            } else {
                identifiers = b_2.c(parcel, header, AppIdentifier.CREATOR);
            }
        }
        b_2.J(parcel, end);
        return new AppMetadata(identifiers);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppMetadata[size];
    }
}
