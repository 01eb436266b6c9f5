/*
 * A deprecated abstract listener with no fields; every callback gets a non-null endpoint id, and
 * the wider form also gets a service id and a name.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

@Deprecated
public abstract class EndpointDiscoveryListener {
    public abstract void a(@NonNull String endpointId);

    /**
     * Optional second callback. Its empty body lets subclasses override only the one-argument
     * method.
     */
    public void a(@NonNull String endpointId, @NonNull String serviceId, @NonNull String endpointName) {
    }
}
