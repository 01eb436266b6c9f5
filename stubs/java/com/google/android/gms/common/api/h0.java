// Stand-in for Google Play Services' common.api PendingResult (not served by any registry), under
// the name the library copy in nearby/connection calls: the result of a call still running.
package com.google.android.gms.common.api;

public abstract class h0 {
}
