package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

import com.google.android.gms.common.api.Status;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
@Deprecated
public interface j {
    void a(@k0 String endpointId, @k0 Status status, @k0 byte[] payload);
}
