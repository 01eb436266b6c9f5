package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

import com.google.android.gms.common.api.Status;

/**
 * Wraps one Status; a() returns that same object, not a copy.
 */
public final class g {

    private final Status a;

    @Deprecated
    public g(@k0 Status status) {
        this.a = status;
    }

    @k0
    public Status a() {
        return this.a;
    }
}
