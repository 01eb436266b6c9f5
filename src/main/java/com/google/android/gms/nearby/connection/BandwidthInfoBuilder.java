package com.google.android.gms.nearby.connection;

/**
 * Builder for BandwidthInfo; values never set stay 0, and each a() call creates a new BandwidthInfo.
 */
public final class BandwidthInfoBuilder {

    private int a;
    private int b;

    public final BandwidthInfo a() {
        return new BandwidthInfo(this.a, this.b, null);
    }

    public final BandwidthInfoBuilder a(int flags) {
        this.b = flags;
        return this;
    }

    public final BandwidthInfoBuilder b(int quality) {
        this.a = quality;
        return this;
    }
}
