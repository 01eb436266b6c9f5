/*
 * Decodes a ConnectionOptions from a parcel written in SafeParcel format. createFromParcel reads
 * the object header to learn where the object ends. It then loops over field headers, storing each
 * known id's value into a local that starts at a default, and skipping any other id. After
 * checking that reading stopped exactly at that end, it passes all nineteen locals to the
 * ConnectionOptions constructor. newArray serves the Parcelable array contract.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds ConnectionOptions from a SafeParcel-encoded parcel. Fields are matched by id, not by
 * their position in the stream.
 */
public final class ConnectionOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] dataToFollow = null;
        // Returns the end position of this object. The loop reads fields until the parcel position
        // reaches it.
        int objectId = SafeParcelReader.validateObjectHeader(parcel);
        // Object and array fields stay null, and int fields stay 0, when their id is absent from
        // the parcel.
        Strategy strategy = null;
        int connectionAttemptCount = 0;
        int introductionPointAttemptCount = 0;
        int[] mediums = null;
        int[] location = null;
        byte[] data = null;
        boolean autoReconnect = false;
        // These defaults apply to any field missing from the parcel. Several flags start true, so
        // leaving a field out keeps it on.
        boolean fastAdvertisement = true;
        boolean consumerGmsCoreSwitchReconnectEnabled = true;
        boolean isIncognito = true;
        boolean remoteBluetoothMacAddress = true;
        boolean enableIpv4 = true;
        boolean enableIpv6 = true;
        boolean enableNfc = true;
        // flag10 and autoReconnect are the only booleans that default to false.
        boolean flag10 = false;
        boolean supportsInitiatorResponse = true;
        boolean flag12 = true;
        int extra = 0;
        // Fields may arrive in any order. Because each case only assigns, an id seen twice keeps
        // its last value.
        while (parcel.dataPosition() < objectId) {
            // Each reader below is given this header to find the field's length, and getFieldId
            // takes the id from it.
            int partId = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(partId)) {
                case 1:
                    autoReconnect = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 2:
                    fastAdvertisement = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 3:
                    consumerGmsCoreSwitchReconnectEnabled = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 4:
                    isIncognito = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 5:
                    remoteBluetoothMacAddress = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 6:
                    enableIpv4 = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 7:
                    enableIpv6 = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 8:
                    enableNfc = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 9:
                    dataToFollow = SafeParcelReader.createByteArray(parcel, partId);
                    break;
                case 10:
                    flag10 = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 11:
                    supportsInitiatorResponse = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 12:
                    flag12 = SafeParcelReader.readBoolean(parcel, partId);
                    break;
                case 13:
                    connectionAttemptCount = SafeParcelReader.readInt(parcel, partId);
                    break;
                case 14:
                    introductionPointAttemptCount = SafeParcelReader.readInt(parcel, partId);
                    break;
                case 15:
                    mediums = SafeParcelReader.createIntArray(parcel, partId);
                    break;
                case 16:
                    location = SafeParcelReader.createIntArray(parcel, partId);
                    break;
                case 17:
                    data = SafeParcelReader.createByteArray(parcel, partId);
                    break;
                case 18:
                    // The nested Strategy is decoded by its own CREATOR within this object's
                    // range.
                    strategy = (Strategy) SafeParcelReader.createParcelable(parcel, partId, Strategy.CREATOR);
                    break;
                case 19:
                    // Id 19 is read as an int and becomes the constructor's last argument.
                    extra = SafeParcelReader.readInt(parcel, partId);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, partId);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the object's declared end.
        SafeParcelReader.ensureAtEnd(parcel, objectId);
        // Arguments follow field ids 1 to 19 in order. The constructor's parameter order must stay
        // in step with them.
        return new ConnectionOptions(autoReconnect, fastAdvertisement, consumerGmsCoreSwitchReconnectEnabled, isIncognito, remoteBluetoothMacAddress, enableIpv4, enableIpv6, enableNfc, dataToFollow, flag10, supportsInitiatorResponse, flag12, connectionAttemptCount, introductionPointAttemptCount, mediums, location, data, strategy, extra);
    }

    @Override
    public final Object[] newArray(int size) {
        // Makes a typed ConnectionOptions array of the requested size, with every slot starting as
        // null.
        return new ConnectionOptions[size];
    }
}
