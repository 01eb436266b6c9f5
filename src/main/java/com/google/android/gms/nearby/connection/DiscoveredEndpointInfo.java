/*
 * Holds what is known about one discovered endpoint: a name, an id, info bytes and an optional
 * Bluetooth device. All of these are fixed at construction. The public constructor derives the
 * info from the id. The package-private constructor takes every value as given, and
 * DiscoveredEndpointInfoBuilder.a() uses it. The getters hand back the stored references directly.
 */
package com.google.android.gms.nearby.connection;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiscoveredEndpointInfo {
    private final String endpointName;
    private final String endpointId;
    private final byte[] endpointInfo;
    @Nullable
    private final BluetoothDevice bluetoothDevice;

    /**
     * The endpoint info defaults to the id's bytes in the platform default charset, and no device
     * is attached.
     */
    @Deprecated
    public DiscoveredEndpointInfo(@NonNull String endpointName, @NonNull String endpointId) {
        this.endpointName = endpointName;
        this.endpointId = endpointId;
        this.endpointInfo = endpointId.getBytes();
        this.bluetoothDevice = null;
    }

    /**
     * Stores each value exactly as passed, with no checks. The final argument is never read and
     * only selects this overload.
     */
    DiscoveredEndpointInfo(String endpointName, String endpointId, BluetoothDevice bluetoothDevice, byte[] endpointInfo, o0 marker) {
        this.endpointName = endpointName;
        this.endpointId = endpointId;
        this.bluetoothDevice = bluetoothDevice;
        this.endpointInfo = endpointInfo;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    @NonNull
    public byte[] a() {
        return this.endpointInfo;
    }

    @NonNull
    public String b() {
        return this.endpointId;
    }

    @NonNull
    public String c() {
        return this.endpointName;
    }
}
