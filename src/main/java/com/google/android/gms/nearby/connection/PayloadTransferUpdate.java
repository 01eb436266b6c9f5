/*
 * Holds four mutable values that describe a payload transfer and writes them as a SafeParcel with
 * ids 1 to 4. Instances come from two paths. The creator calls the four-argument constructor with
 * decoded values. The builder starts from the all-zero instance and changes it field by field
 * through the static helpers below. Nothing is final, so any code in the package that holds an
 * instance can still change it after it has been built or parcelled.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Progress of one payload's transfer: fields 1 to 4 of the parcel, which
 * PayloadTransferUpdateCreator reads back. The builder PayloadTransferUpdateBuilder sets the values
 * through the static accessors.
 */
public final class PayloadTransferUpdate extends AbstractSafeParcelable {
    /**
     * Parcelable requires this public static CREATOR; it reads back exactly what writeToParcel
     * writes.
     */
    public static final Parcelable.Creator CREATOR = new PayloadTransferUpdateCreator();
    private long payloadId;
    private int status;
    private long bytesTransferred;
    private long totalBytes;

    /**
     * Every value starts at 0. The argument is never read and only selects this overload.
     */
    PayloadTransferUpdate(r0 marker) {
    }

    PayloadTransferUpdate(long payloadId, int status, long bytesTransferred, long totalBytes) {
        this.payloadId = payloadId;
        this.status = status;
        this.bytesTransferred = bytesTransferred;
        this.totalBytes = totalBytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves the header and returns its position, and finishObjectHeader
        // later fills in the total size, so the two calls must bracket all the field writes.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeLong(parcel, 1, this.payloadId);
        SafeParcelWriter.writeInt(parcel, 2, this.status);
        SafeParcelWriter.writeLong(parcel, 3, this.bytesTransferred);
        SafeParcelWriter.writeLong(parcel, 4, this.totalBytes);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    // Package-level accessors for the builder PayloadTransferUpdateBuilder, in field-id order.

    static long c(PayloadTransferUpdate update) {
        return update.payloadId;
    }

    /**
     * The getter and setter names do not pair up: b(update, long) writes payloadId, while
     * b(update) reads totalBytes. Match them by field, not by letter.
     */
    static void b(PayloadTransferUpdate update, long payloadId) {
        update.payloadId = payloadId;
    }

    static int a(PayloadTransferUpdate update) {
        return update.status;
    }

    static void a(PayloadTransferUpdate update, int status) {
        update.status = status;
    }

    static long d(PayloadTransferUpdate update) {
        return update.bytesTransferred;
    }

    static void c(PayloadTransferUpdate update, long bytesTransferred) {
        update.bytesTransferred = bytesTransferred;
    }

    static long b(PayloadTransferUpdate update) {
        return update.totalBytes;
    }

    /**
     * This method shares the name a with the status setter, and only the parameter type tells them
     * apart: a(u, 5) sets status, while a(u, 5L) sets totalBytes.
     */
    static void a(PayloadTransferUpdate update, long totalBytes) {
        update.totalBytes = totalBytes;
    }
}
