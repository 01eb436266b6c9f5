/*
 * Decodes a UwbRangingData from a parcel, reading field ids 1 to 4 as distance, azimuth, polar
 * angle and the validity flag. Unknown ids are skipped, and the read must stop exactly at the
 * record end. Missing fields keep their defaults, 0 for the ints and false for the flag. An empty
 * record therefore yields a sample of three zeros and false.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class UwbRangingDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int rawAzimuth = 0;
    int end = SafeParcelReader.validateObjectHeader(parcel);
    boolean validAngleData = false;
    int rawDistance = 0;
    int rawPolar = 0;
    // Reads fields by id up to the end of the object; unknown ids are skipped.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 1) {
        rawDistance = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 2) {
        rawAzimuth = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId == 3) {
        rawPolar = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        validAngleData = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new UwbRangingData(rawDistance, rawAzimuth, rawPolar, validAngleData);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UwbRangingData[size];
  }
}
