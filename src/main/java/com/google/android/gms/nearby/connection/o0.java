package com.google.android.gms.nearby.connection;

/**
 * Only ever passed as null, to select DiscoveredEndpointInfo's package-private constructor.
 */
public final class o0 {
}
