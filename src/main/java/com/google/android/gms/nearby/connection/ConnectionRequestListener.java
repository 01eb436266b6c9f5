/*
 * Supplies a deprecated base class for a callback that receives an endpoint id, a service id and a
 * byte payload.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/**
 * Deprecated callback base whose only method does nothing unless overridden.
 */
@Deprecated
public abstract class ConnectionRequestListener {
    public void a(@NonNull String endpointId, @NonNull String serviceId, @NonNull byte[] payload) {
    }
}
