// Stand-in for a Google Play Services marker annotation (not served by any registry), under the
// short name that its callers put on types and fields; it has no elements and no effect.
package com.google.android.gms.common.internal;

public @interface m0 {
}
