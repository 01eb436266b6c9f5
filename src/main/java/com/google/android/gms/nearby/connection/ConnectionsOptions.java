/*
 * Acts as the options object for an Api but carries no data. Its only field is always null, equals
 * treats any two instances as equal, and hashCode hashes a one-element array holding null.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.Nullable;

public class ConnectionsOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    @Nullable
    private final String g = null;

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ConnectionsOptions)) {
            return false;
        }
        // Compares null with null, so any two ConnectionsOptions are equal. hashCode returns a single
        // constant to keep the equals contract.
        return com.google.android.gms.common.internal.Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return com.google.android.gms.common.internal.Objects.hashCode(new Object[]{null});
    }

    /**
     * The constructor is package-private, so instances come from ConnectionsOptionsBuilder.a().
     * Neither argument is read.
     */
    ConnectionsOptions(ConnectionsOptionsBuilder builder, m0 marker) {
    }
}
