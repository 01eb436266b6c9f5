package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

/**
 * Deprecated callback base whose only method does nothing unless overridden.
 */
@Deprecated
public abstract class i {
    public void a(@k0 String endpointId, @k0 String serviceId, @k0 byte[] payload) {
    }
}
