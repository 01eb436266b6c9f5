package com.google.android.gms.nearby.connection;

/**
 * Only passed as a null typed (p0), to pick the DiscoveryOptions constructor used in DiscoveryOptionsBuilder.
 */
public final class p0 {
}
