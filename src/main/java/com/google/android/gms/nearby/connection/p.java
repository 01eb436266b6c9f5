package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

public class p {
    @NonNull
    public q a() {
        // The builder holds no state, so every q it builds equals every other q.
        return new q(this, null);
    }
}
