/*
 * Decodes the SafeParcel that PayloadTransferUpdate.writeToParcel writes. It reads the object
 * header to find where the object ends, then loops over field headers and stores ids 1 to 4 in
 * payloadId, status, bytesTransferred and totalBytes. It builds the update from those four locals
 * through the four-argument constructor.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds PayloadTransferUpdate from a SafeParcel-encoded parcel. Any field left out keeps its
 * zero default.
 */
public final class PayloadTransferUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long payloadId = 0;
        // The returned value marks where this object's data ends in the parcel; both the loop and
        // the final check stop there.
        int objectId = SafeParcelReader.validateObjectHeader(parcel);
        int status = 0;
        long bytesTransferred = 0;
        long totalBytes = 0;
        // Each pass consumes one whole field; if an id appears twice, the last value read is kept.
        while (parcel.dataPosition() < objectId) {
            int partId = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(partId)) {
                case 1:
                    payloadId = SafeParcelReader.readLong(parcel, partId);
                    break;
                case 2:
                    status = SafeParcelReader.readInt(parcel, partId);
                    break;
                case 3:
                    bytesTransferred = SafeParcelReader.readLong(parcel, partId);
                    break;
                case 4:
                    totalBytes = SafeParcelReader.readLong(parcel, partId);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, partId);
                    break;
            }
        }
        // Checks that the loop stopped exactly at the end position from the header, so a mismatch
        // raises an exception instead of returning a half-read update.
        SafeParcelReader.ensureAtEnd(parcel, objectId);
        // Arguments follow field ids 1 to 4 in order.
        return new PayloadTransferUpdate(payloadId, status, bytesTransferred, totalBytes);
    }

    @Override
    public final Object[] newArray(int size) {
        // Lets the framework allocate typed arrays of updates; every slot starts as null.
        return new PayloadTransferUpdate[size];
    }
}
