/*
 * Collects quality and flags through chained setters; a() passes both, with a null third argument,
 * to BandwidthInfo's package-private constructor.
 */
package com.google.android.gms.nearby.connection;

/**
 * Builder for BandwidthInfo; values never set stay 0, and each a() call creates a new BandwidthInfo.
 */
public final class BandwidthInfoBuilder {

    private int quality;
    private int flags;

    public final BandwidthInfo a() {
        return new BandwidthInfo(this.quality, this.flags, null);
    }

    public final BandwidthInfoBuilder a(int flags) {
        this.flags = flags;
        return this;
    }

    public final BandwidthInfoBuilder b(int quality) {
        // No range check here; any int reaches a().
        this.quality = quality;
        return this;
    }
}
