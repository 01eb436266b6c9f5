// Stand-in for Google Play Services' common.api Api.ApiOptions (not served by any registry), under
// the name the library copy in nearby/connection calls: the options an API is set up with.
package com.google.android.gms.common.api;

public interface i {
}
