package com.google.android.gms.nearby.connection;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DiscoveredEndpointInfo {
    private final String a;
    private final String b;
    private final byte[] d;
    @Nullable
    private final BluetoothDevice c;

    /**
     * The endpoint info defaults to the id's bytes in the platform default charset, and no device
     * is attached.
     */
    @Deprecated
    public DiscoveredEndpointInfo(@NonNull String endpointName, @NonNull String endpointId) {
        this.a = endpointName;
        this.b = endpointId;
        this.d = endpointId.getBytes();
        this.c = null;
    }

    DiscoveredEndpointInfo(String endpointName, String endpointId, BluetoothDevice bluetoothDevice, byte[] endpointInfo, o0 marker) {
        this.a = endpointName;
        this.b = endpointId;
        this.c = bluetoothDevice;
        this.d = endpointInfo;
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this object.
     */
    @NonNull
    public byte[] a() {
        return this.d;
    }

    @NonNull
    public String b() {
        return this.b;
    }

    @NonNull
    public String c() {
        return this.a;
    }
}
