package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.b_2;

public final class UwbSenderInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = b_2.b(parcel);
    int channel = 0;
    byte[] address = null;
    int preambleIndex = 0;
    // Reads fields by id up to the end of the object; unknown ids are skipped.
    while (parcel.dataPosition() < end) {
      int header = b_2.a(parcel);
      int fieldId = b_2.a(header);
      if (fieldId == 1) {
        address = b_2.h(parcel, header);
      } else if (fieldId == 2) {
        channel = b_2.T(parcel, header);
      } else if (fieldId != 3) {
        b_2.a0(parcel, header);
      } else {
        preambleIndex = b_2.T(parcel, header);
      }
    }
    b_2.J(parcel, end);
    return new UwbSenderInfo(address, channel, preambleIndex);
  }

  @Override
  public final Object[] newArray(int size) {
    return new UwbSenderInfo[size];
  }
}
