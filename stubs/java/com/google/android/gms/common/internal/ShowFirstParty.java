// Stand-in for Google Play Services' com.google.android.gms.common.internal.ShowFirstParty (not
// served by any registry): a marker its callers put on types and fields; no elements, no effect.
package com.google.android.gms.common.internal;

public @interface ShowFirstParty {
}
