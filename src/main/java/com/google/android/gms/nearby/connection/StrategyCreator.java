/*
 * Rebuilds a Strategy from a safe-parcel record. It validates the object header to learn where the
 * record ends, reads int fields 3 and 4 into the two constructor arguments, and skips every other
 * field id. It then checks that the parcel position lands exactly on the end. A field absent from
 * the parcel stays 0.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StrategyCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int fieldFour = 0;
    int fieldThree = 0;
    // Reads fields by id up to the end of the object; unknown ids are skipped.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId == 3) {
        fieldThree = SafeParcelReader.readInt(parcel, header);
      } else if (fieldId != 4) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        fieldFour = SafeParcelReader.readInt(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Strategy(fieldThree, fieldFour);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Strategy[size];
  }
}
