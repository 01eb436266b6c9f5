// Stand-in for Google Play Services' common.api HasApiKey (not served by any registry), under the
// name the library copy in nearby/connection calls: a client bound to one API.
package com.google.android.gms.common.api;

public interface e0 {
}
