package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

/**
 * Callback base: three methods must be overridden, and the c_2 overload does nothing by default.
 */
public abstract class e {
    public abstract void a(@k0 String endpointId, @k0 g result);

    public abstract void a(@k0 String endpointId, @k0 d_2 endpointInfo);

    public abstract void a(@k0 String endpointId);

    public void a(@k0 String endpointId, @k0 c_2 connectionInfo) {
    }
}
