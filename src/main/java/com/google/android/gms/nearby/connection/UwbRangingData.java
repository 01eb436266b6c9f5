/*
 * Holds one ranging sample as a Parcelable: raw distance, raw azimuth and polar angles of arrival,
 * and a flag saying whether the angle data is valid. writeToParcel writes the four values under
 * field ids 1 to 4. UwbRangingDataCreator reads them back by the same ids into the package-private
 * constructor, so the ids in the annotations, the writer and the creator must stay in step. equals
 * and hashCode use all four fields, so samples with equal values act as the same key.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.Class(creator = "UwbRangingDataCreator")
@SafeParcelable.Reserved(1000)
@ShowFirstParty
public final class UwbRangingData extends AbstractSafeParcelable {
  /**
   * Parcelable lookup goes through this static creator, which parses the layout that writeToParcel
   * produces.
   */
  public static final Parcelable.Creator CREATOR = new UwbRangingDataCreator();
  @SafeParcelable.Field(getter = "getIsValidAngleOfArrivalData", id = 4)
  private boolean isValidAngleOfArrivalData;
  @SafeParcelable.Field(getter = "getRawAngleOfArrivalAzimuth", id = 2)
  private int rawAngleOfArrivalAzimuth;
  @SafeParcelable.Field(getter = "getRawAngleOfArrivalPolar", id = 3)
  private int rawAngleOfArrivalPolar;
  @SafeParcelable.Field(getter = "getRawDistance", id = 1)
  private int rawDistance;

  /**
   * This constructor leaves every field at its default, 0 for the ints and false for the flag.
   */
  private UwbRangingData() {}

  @SafeParcelable.Constructor
  UwbRangingData(@SafeParcelable.Param(id = 1) int rawDistance, @SafeParcelable.Param(id = 2) int rawAngleOfArrivalAzimuth, @SafeParcelable.Param(id = 3) int rawAngleOfArrivalPolar, @SafeParcelable.Param(id = 4) boolean isValidAngleOfArrivalData) {
    this.rawDistance = rawDistance;
    this.rawAngleOfArrivalAzimuth = rawAngleOfArrivalAzimuth;
    this.rawAngleOfArrivalPolar = rawAngleOfArrivalPolar;
    this.isValidAngleOfArrivalData = isValidAngleOfArrivalData;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UwbRangingData)) {
      return false;
    }
    UwbRangingData uwbRangingData = (UwbRangingData) obj;
    // Objects.equal boxes the primitives and compares them with equals, so this is plain value
    // equality across all four fields.
    if (Objects.equal(this.rawDistance, uwbRangingData.rawDistance) && Objects.equal(this.rawAngleOfArrivalAzimuth, uwbRangingData.rawAngleOfArrivalAzimuth) && Objects.equal(this.rawAngleOfArrivalPolar, uwbRangingData.rawAngleOfArrivalPolar) && Objects.equal(this.isValidAngleOfArrivalData, uwbRangingData.isValidAngleOfArrivalData)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(this.rawDistance, this.rawAngleOfArrivalAzimuth, this.rawAngleOfArrivalPolar, this.isValidAngleOfArrivalData);
  }

  @Override
  public final String toString() {
    // The initial capacity of 145 is only a sizing hint; the builder grows if the text is longer.
    StringBuilder sb = new StringBuilder(145);
    sb.append("UwbRangingData{rawDistance=");
    sb.append(this.rawDistance);
    sb.append(", rawAngleOfArrivalAzimuth=");
    sb.append(this.rawAngleOfArrivalAzimuth);
    sb.append(", rawAngleOfArrivalPolar=");
    sb.append(this.rawAngleOfArrivalPolar);
    sb.append(", isValidAngleOfArrivalData=");
    sb.append(this.isValidAngleOfArrivalData);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // beginObjectHeader reserves the record header and returns its start. finishObjectHeader later
    // fills in the length, which lets a reader check or skip the whole object.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.rawDistance);
    SafeParcelWriter.writeInt(parcel, 2, this.rawAngleOfArrivalAzimuth);
    SafeParcelWriter.writeInt(parcel, 3, this.rawAngleOfArrivalPolar);
    SafeParcelWriter.writeBoolean(parcel, 4, this.isValidAngleOfArrivalData);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
