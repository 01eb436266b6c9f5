// Stand-in for Google Play Services' common.api Result (not served by any registry), under the
// name the library copy in nearby/connection calls: the result of an API call.
package com.google.android.gms.common.api;

public interface n0 {
}
