/*
 * Events arrive as overloads of a, keyed by endpoint id and told apart by the second argument's
 * type: ConnectionInfo, ConnectionResolution, BandwidthInfo, or none.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

/**
 * Callback base: three methods must be overridden, and the BandwidthInfo overload does nothing by default.
 */
public abstract class ConnectionLifecycleCallback {
    public abstract void a(@NonNull String endpointId, @NonNull ConnectionResolution result);

    public abstract void a(@NonNull String endpointId, @NonNull ConnectionInfo connectionInfo);

    public abstract void a(@NonNull String endpointId);

    public void a(@NonNull String endpointId, @NonNull BandwidthInfo bandwidthInfo) {
    }
}
