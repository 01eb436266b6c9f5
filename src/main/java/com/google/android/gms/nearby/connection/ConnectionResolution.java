/*
 * Holds one Status that is fixed at construction and returned unchanged by a(). No method replaces
 * it afterwards.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Wraps one Status; a() returns that same object, not a copy.
 */
public final class ConnectionResolution {

    private final Status a;

    @Deprecated
    public ConnectionResolution(@NonNull Status status) {
        this.a = status;
    }

    @NonNull
    public Status a() {
        return this.a;
    }
}
