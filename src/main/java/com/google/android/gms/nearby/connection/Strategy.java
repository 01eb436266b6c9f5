/*
 * An immutable pair of ints that is written to a parcel as SafeParcel fields 3 and 4. equals,
 * hashCode and toString all use both values, so two instances holding the same pair can be used
 * interchangeably, for example as map keys.
 */
package com.google.android.gms.nearby.connection;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Locale;

/**
 * Two int values, fields 3 and 4 of the parcel; StrategyCreator reads them back. Options compare,
 * hash and print it by value.
 */
public final class Strategy extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new StrategyCreator();
    private final int a;
    private final int b;

    Strategy(int fieldThree, int fieldFour) {
        this.a = fieldThree;
        this.b = fieldFour;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Strategy)) {
            return false;
        }
        Strategy strategy = (Strategy) obj;
        return this.a == strategy.a && this.b == strategy.b;
    }

    @Override
    public int hashCode() {
        // Example: a=1 and b=3 give 1*31+3 = 34; equal pairs always get equal hashes, as equals
        // requires.
        return this.a * 31 + this.b;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits in ASCII whatever the device locale is, so the pair 1, 3
        // prints as Strategy{1, 3}.
        return String.format(Locale.US, "Strategy{%d, %d}", this.a, this.b);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // These ids must match the ones StrategyCreator reads; no fields 1 or 2 are written.
        SafeParcelWriter.writeInt(parcel, 3, this.a);
        SafeParcelWriter.writeInt(parcel, 4, this.b);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
