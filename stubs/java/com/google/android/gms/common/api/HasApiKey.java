// Stand-in for Google Play Services' com.google.android.gms.common.api.HasApiKey (not served by any
// registry): a client bound to one API.
package com.google.android.gms.common.api;

public interface HasApiKey {
}
