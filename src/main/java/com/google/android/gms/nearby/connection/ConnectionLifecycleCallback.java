package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/**
 * Callback base: three methods must be overridden, and the c_2 overload does nothing by default.
 */
public abstract class ConnectionLifecycleCallback {
    public abstract void a(@NonNull String endpointId, @NonNull ConnectionResolution result);

    public abstract void a(@NonNull String endpointId, @NonNull d_2 endpointInfo);

    public abstract void a(@NonNull String endpointId);

    public void a(@NonNull String endpointId, @NonNull c_2 connectionInfo) {
    }
}
