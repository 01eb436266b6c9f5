package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Wraps one Status; a() returns that same object, not a copy.
 */
public final class g {

    private final Status a;

    @Deprecated
    public g(@NonNull Status status) {
        this.a = status;
    }

    @NonNull
    public Status a() {
        return this.a;
    }
}
