// Stand-in for Google Play Services' com.google.android.gms.common.api.Api (not served by any
// registry): only its ApiOptions, the options an API is set up with.
package com.google.android.gms.common.api;

public final class Api {
    private Api() {
    }

    public interface ApiOptions {
    }
}
