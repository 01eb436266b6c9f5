// Stand-in for Google Play Services' com.google.android.gms.common.api.GoogleApiClient (not served
// by any registry): the connection that calls are made on.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
