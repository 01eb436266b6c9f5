/*
 * A deprecated two-method interface; both callbacks get a non-null endpoint id, and one also gets
 * a byte array and a boolean.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

@Deprecated
public interface MessageListener {
    @Deprecated
    void a(@NonNull String endpointId);

    @Deprecated
    void a(@NonNull String endpointId, @NonNull byte[] payload, boolean listener);
}
