/*
 * Wraps one string as a SafeParcelable so it can be written into a parcel; the constructor is
 * package-private, so instances come from this package or from AppIdentifierCreator.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One identifier string, field 1 of the parcel; AppIdentifierCreator reads it back.
 */
public final class AppIdentifier extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AppIdentifierCreator();
    private final String identifier;

    AppIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null identifier is left out of the parcel, and the creator then yields
        // null.
        SafeParcelWriter.writeString(parcel, 1, this.identifier, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
