package com.google.android.gms.nearby.connection;

/**
 * Holds the priority given at construction; a() returns it unchanged.
 */
public final class BandwidthInfo {

    private final int a;

    BandwidthInfo(int priority, int flags, h0 marker) {
        this.a = priority;
    }

    public int a() {
        return this.a;
    }
}
