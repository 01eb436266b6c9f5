/*
 * Immutable holder of one int quality; the constructor's other two arguments are not kept.
 */
package com.google.android.gms.nearby.connection;

/**
 * Holds the quality given at construction; a() returns it unchanged.
 */
public final class BandwidthInfo {

    private final int quality;

    BandwidthInfo(int quality, int flags, h0 marker) {
        this.quality = quality;
    }

    public int a() {
        return this.quality;
    }
}
