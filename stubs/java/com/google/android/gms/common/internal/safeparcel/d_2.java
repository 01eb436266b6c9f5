// Stand-in for Google Play Services' SafeParcelable.Class annotation under the short name that some
// callers use (not served by any registry); see SafeParcelable.
package com.google.android.gms.common.internal.safeparcel;

public @interface d_2 {
    String creator();
}
