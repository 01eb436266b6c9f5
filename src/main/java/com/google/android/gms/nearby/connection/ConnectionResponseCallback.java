/*
 * Declares a deprecated callback that is handed an endpoint id, a Status and a byte payload.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
@Deprecated
public interface ConnectionResponseCallback {
    void a(@NonNull String endpointId, @NonNull Status status, @NonNull byte[] payload);
}
