package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.c0;
import com.google.android.gms.common.internal.m0;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.c_2;
import com.google.android.gms.common.internal.safeparcel.d_2;
import com.google.android.gms.common.internal.safeparcel.e;
import com.google.android.gms.common.internal.safeparcel.f;
import com.google.android.gms.common.internal.safeparcel.h;
import com.google.android.gms.common.internal.safeparcel.i;

/**
 * Field ids 1 to 4 here must match those read by UwbRangingDataCreator and written in
 * writeToParcel. The creator skips any id it does not know.
 */
@d_2(creator = "UwbRangingDataCreator")
@i(1000)
@m0
public final class UwbRangingData extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new UwbRangingDataCreator();
  @f(getter = "getIsValidAngleOfArrivalData", id = 4)
  private boolean isValidAngleOfArrivalData;
  @f(getter = "getRawAngleOfArrivalAzimuth", id = 2)
  private int rawAngleOfArrivalAzimuth;
  @f(getter = "getRawAngleOfArrivalPolar", id = 3)
  private int rawAngleOfArrivalPolar;
  @f(getter = "getRawDistance", id = 1)
  private int rawDistance;

  /**
   * Leaves every value at 0 and the angle flag false.
   */
  private UwbRangingData() {}

  @e
  UwbRangingData(@h(id = 1) int rawDistance, @h(id = 2) int rawAngleOfArrivalAzimuth, @h(id = 3) int rawAngleOfArrivalPolar, @h(id = 4) boolean isValidAngleOfArrivalData) {
    this.rawDistance = rawDistance;
    this.rawAngleOfArrivalAzimuth = rawAngleOfArrivalAzimuth;
    this.rawAngleOfArrivalPolar = rawAngleOfArrivalPolar;
    this.isValidAngleOfArrivalData = isValidAngleOfArrivalData;
  }

  /**
   * Compares all four fields. Keep this in step with hashCode so that equal objects hash alike.
   */
  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UwbRangingData)) {
      return false;
    }
    UwbRangingData uwbRangingData = (UwbRangingData) obj;
    if (c0.a(Integer.valueOf(this.rawDistance), Integer.valueOf(uwbRangingData.rawDistance)) && c0.a(Integer.valueOf(this.rawAngleOfArrivalAzimuth), Integer.valueOf(uwbRangingData.rawAngleOfArrivalAzimuth)) && c0.a(Integer.valueOf(this.rawAngleOfArrivalPolar), Integer.valueOf(uwbRangingData.rawAngleOfArrivalPolar)) && c0.a(Boolean.valueOf(this.isValidAngleOfArrivalData), Boolean.valueOf(uwbRangingData.isValidAngleOfArrivalData))) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return c0.a(Integer.valueOf(this.rawDistance), Integer.valueOf(this.rawAngleOfArrivalAzimuth), Integer.valueOf(this.rawAngleOfArrivalPolar), Boolean.valueOf(this.isValidAngleOfArrivalData));
  }

  @Override
  public final String toString() {
    int distance = this.rawDistance;
    int azimuth = this.rawAngleOfArrivalAzimuth;
    int polar = this.rawAngleOfArrivalPolar;
    boolean validAngle = this.isValidAngleOfArrivalData;
    // The capacity is only a hint, and longer text still grows the buffer.
    StringBuilder sb = new StringBuilder(145);
    sb.append("UwbRangingData{rawDistance=");
    sb.append(distance);
    sb.append(", rawAngleOfArrivalAzimuth=");
    sb.append(azimuth);
    sb.append(", rawAngleOfArrivalPolar=");
    sb.append(polar);
    sb.append(", isValidAngleOfArrivalData=");
    sb.append(validAngle);
    sb.append("}");
    return sb.toString();
  }

  /**
   * Writes fields in id order. The creator accepts any order, but changing an id makes the creator
   * skip that field.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = c_2.a(parcel);
    c_2.a(parcel, 1, this.rawDistance);
    c_2.a(parcel, 2, this.rawAngleOfArrivalAzimuth);
    c_2.a(parcel, 3, this.rawAngleOfArrivalPolar);
    c_2.a(parcel, 4, this.isValidAngleOfArrivalData);
    c_2.a(parcel, start);
  }
}
