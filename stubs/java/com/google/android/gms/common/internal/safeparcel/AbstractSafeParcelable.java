// Stand-in for Google Play Services' AbstractSafeParcelable (not served by any registry): the
// base of the SafeParcelable classes, which describe no special contents.
package com.google.android.gms.common.internal.safeparcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
