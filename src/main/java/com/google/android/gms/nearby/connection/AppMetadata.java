/*
 * Carries a list of app identifiers through a parcel; writeToParcel puts the whole list under one
 * object header, and AppIdentifier's own writeToParcel writes each element.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * A list of AppIdentifier, field 1 of the parcel; AppMetadataCreator reads it back.
 */
public final class AppMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new AppMetadataCreator();
    private final List<AppIdentifier> appIdentifiers;

    AppMetadata(List<AppIdentifier> appIdentifiers) {
        // Keeps the caller's list itself, not a copy, so later changes to it show up when writing.
        this.appIdentifiers = appIdentifiers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.appIdentifiers, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
