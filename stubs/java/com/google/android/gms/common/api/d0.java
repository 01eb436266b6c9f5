// Stand-in for Google Play Services' common.api GoogleApiClient (not served by any registry), under
// the name the library copy in nearby/connection calls: the connection that calls are made on.
package com.google.android.gms.common.api;

public abstract class d0 {
}
