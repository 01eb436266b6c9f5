/*
 * Decodes a UwbSenderInfo from a parcel, reading field 1 as the address byte array and fields 2
 * and 3 as the channel and preamble index. Other ids are skipped, and the read must end at the
 * record boundary. An absent address stays null and absent ints stay 0.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UwbSenderInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int channel = 0;
    byte[] address = null;
    int preambleIndex = 0;
    // Reads fields by id up to the end of the object; unknown ids are skipped.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        // createByteArray allocates a fresh array from the parcel data, sized by the stored
        // length.
        address = SafeParcelReader.createByteArray(parcel, header);
      } else if (fieldId == 2) {
        channel = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 3) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        preambleIndex = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new UwbSenderInfo(address, channel, preambleIndex);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UwbSenderInfo[size];
  }
}
