/*
 * Holds a sender's address bytes, channel number and preamble index as a Parcelable. These are
 * written as safe-parcel fields 1 to 3 and read back by UwbSenderInfoCreator. Because the address
 * is an array, equals, hashCode and toString go through Arrays. As a result, two instances with
 * equal byte contents compare equal and print their bytes rather than an array identity.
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

import java.util.Arrays;

@SafeParcelable.Class(creator = "UwbSenderInfoCreator")
@SafeParcelable.Reserved(1000)
@ShowFirstParty
public final class UwbSenderInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator CREATOR = new UwbSenderInfoCreator();
  @SafeParcelable.Field(getter = "getAddress", id = 1)
  private byte[] address;
  @SafeParcelable.Field(getter = "getChannel", id = 2)
  private int channel;
  @SafeParcelable.Field(getter = "getPreambleIndex", id = 3)
  private int preambleIndex;

  private UwbSenderInfo() {}

  @SafeParcelable.Constructor
  UwbSenderInfo(@SafeParcelable.Param(id = 1) byte[] address, @SafeParcelable.Param(id = 2) int channel, @SafeParcelable.Param(id = 3) int preambleIndex) {
    this.address = address;
    this.channel = channel;
    this.preambleIndex = preambleIndex;
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof UwbSenderInfo)) {
      return false;
    }
    UwbSenderInfo uwbSenderInfo = (UwbSenderInfo) obj;
    if (Arrays.equals(this.address, uwbSenderInfo.address) && Objects.equal(this.channel, uwbSenderInfo.channel) && Objects.equal(this.preambleIndex, uwbSenderInfo.preambleIndex)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The address adds its content hash, which matches the Arrays.equals test, so equal instances
    // hash alike. A null address hashes to 0.
    return Objects.hashCode(Arrays.hashCode(this.address), this.channel, this.preambleIndex);
  }

  @Override
  public final String toString() {
    String addressText = Arrays.toString(this.address);
    // Arrays.toString gives the text null for a null array, so the length call cannot fail. The
    // extra 81 is a sizing hint for the labels and the two ints; the builder grows if needed.
    StringBuilder sb = new StringBuilder(String.valueOf(addressText).length() + 81);
    sb.append("UwbSenderInfo{address=");
    sb.append(addressText);
    sb.append(", channel=");
    sb.append(this.channel);
    sb.append(", preambleIndex=");
    sb.append(this.preambleIndex);
    sb.append("}");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With the last argument false, a null address writes no field at all. The creator then leaves
    // the address null, so null round-trips.
    SafeParcelWriter.writeByteArray(parcel, 1, this.address, false);
    SafeParcelWriter.writeInt(parcel, 2, this.channel);
    SafeParcelWriter.writeInt(parcel, 3, this.preambleIndex);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
