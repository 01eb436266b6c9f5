/*
 * Collects an endpoint's name, id, info bytes and device in mutable fields, and passes them to the
 * package-private DiscoveredEndpointInfo constructor in a(). Setters can be called in any order,
 * except that a device call resets the id and info. Any field that was never set is passed as
 * null.
 */
package com.google.android.gms.nearby.connection;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

public final class DiscoveredEndpointInfoBuilder {
    private String a;
    private String b;
    @Nullable
    private BluetoothDevice c;
    private byte[] d;

    /**
     * Setting a device also overwrites the endpoint id and info with a fixed placeholder. Call
     * a(String) or a(byte[]) afterwards to keep your own values.
     */
    public final DiscoveredEndpointInfoBuilder a(BluetoothDevice bluetoothDevice) {
        this.c = bluetoothDevice;
        this.b = "__UNRECOGNIZED_BLUETOOTH_DEVICE__";
        this.d = "__UNRECOGNIZED_BLUETOOTH_DEVICE__".getBytes();
        return this;
    }

    public final DiscoveredEndpointInfoBuilder a(String endpointId) {
        this.b = endpointId;
        return this;
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to it reach every object built
     * afterwards.
     */
    public final DiscoveredEndpointInfoBuilder a(byte[] endpointInfo) {
        this.d = endpointInfo;
        return this;
    }

    /**
     * Each call builds a new object from the current fields, so one builder can produce several
     * instances.
     */
    public final DiscoveredEndpointInfo a() {
        return new DiscoveredEndpointInfo(this.a, this.b, this.c, this.d, null);
    }

    public final DiscoveredEndpointInfoBuilder b(String endpointName) {
        this.a = endpointName;
        return this;
    }
}
