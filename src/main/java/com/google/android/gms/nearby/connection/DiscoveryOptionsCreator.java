/*
 * Decodes a DiscoveryOptions object that was written as a SafeParcel. createFromParcel reads the
 * object header to learn where the object's data ends, then loops over the field headers and uses
 * each field id to fill one local variable. At the end it passes all the locals to the
 * DiscoveryOptions constructor. Fields may arrive in any order and any of them may be missing, in
 * which case the local keeps the default it was declared with. Nested values such as the Strategy
 * and the service UUID are decoded by their own creators.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds DiscoveryOptions from a SafeParcel-encoded parcel, matching fields by id rather than by
 * position.
 */
public final class DiscoveryOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Stays 0 when field 15 is absent.
        long connectionTimeoutMillis = 0;
        // The returned value is the parcel position where this object's data ends; the loop
        // condition and ensureAtEnd both use it as the stop point.
        int objectId = SafeParcelReader.validateObjectHeader(parcel);
        Strategy strategy = null;
        ParcelUuid serviceUUID = null;
        // The object and array locals stay null, not empty, when their ids are missing, so the
        // constructor can receive null for strategy, serviceUUID, data and allowedMediums.
        byte[] data = null;
        int[] allowedMediums = null;
        // These defaults apply to any field missing from the parcel. Flags that start true stay on
        // unless the parcel sets them.
        boolean enableBluetooth = false;
        boolean enableBle = true;
        boolean flag4 = true;
        boolean lowPower = false;
        boolean autoUpgradeBandwidth = true;
        boolean enableWebrtc = true;
        boolean disableBtLe = true;
        boolean enableBtLeResolving = false;
        int parcelPriority = 0;
        int connectionPriority = 0;
        boolean requireEncryption = true;
        // Each pass reads one field header, which carries the id and size, and every branch
        // consumes exactly that field, so the next pass starts on the following header. If an id
        // appears twice, the later value overwrites the earlier one.
        while (parcel.dataPosition() < objectId) {
            int partId = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(partId)) {
                case 1:
                    // Strategy is itself a SafeParcelable, decoded by Strategy.CREATOR, so its own
                    // fields 3 and 4 are read inside this call before the outer loop goes on.
                    strategy = (Strategy) SafeParcelReader.createParcelable(parcel, partId, Strategy.CREATOR);
                    break;
                case 2:
                    enableBluetooth = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 3:
                    enableBle = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 4:
                    flag4 = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 5:
                    lowPower = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 6:
                    serviceUUID = (ParcelUuid) SafeParcelReader.createParcelable(parcel, partId, ParcelUuid.CREATOR);
                    break;
                // There is no case for id 7, so such a field falls through to default and is
                // skipped.
                case 8:
                    autoUpgradeBandwidth = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 9:
                    enableWebrtc = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 10:
                    disableBtLe = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 11:
                    enableBtLeResolving = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 12:
                    parcelPriority = SafeParcelReader.readInt(parcel, partId);
                    break;
                case 13:
                    connectionPriority = SafeParcelReader.readInt(parcel, partId);
                    break;
                case 14:
                    data = SafeParcelReader.createByteArray(parcel, partId);
                    break;
                case 15:
                    connectionTimeoutMillis = SafeParcelReader.readLong(parcel, partId);
                    break;
                case 16:
                    allowedMediums = SafeParcelReader.createIntArray(parcel, partId);
                    break;
                case 17:
                    requireEncryption = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                default:
                    // Unknown ids are skipped, so parcels carrying extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, partId);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, objectId);
        // Arguments follow field ids 1 to 17 in order, with 7 absent. Keep them in step with the
        // constructor.
        return new DiscoveryOptions(strategy, enableBluetooth, enableBle, flag4, lowPower, serviceUUID, autoUpgradeBandwidth, enableWebrtc, disableBtLe, enableBtLeResolving, parcelPriority, connectionPriority, data, connectionTimeoutMillis, allowedMediums, requireEncryption);
    }

    @Override
    public final Object[] newArray(int size) {
        // The Parcelable framework uses this to allocate typed arrays when it reads several
        // options; every slot starts as null.
        return new DiscoveryOptions[size];
    }
}
