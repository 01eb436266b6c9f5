/*
 * Produces ConnectionsOptions through their package-private constructor, passing itself and a null
 * marker.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

public class ConnectionsOptionsBuilder {
    @NonNull
    public ConnectionsOptions a() {
        // The builder holds no state, so every ConnectionsOptions it builds equals every other.
        return new ConnectionsOptions(this, null);
    }
}
