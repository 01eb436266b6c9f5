package com.google.android.gms.nearby.connection;

/**
 * Has no members; BandwidthInfoBuilder passes a null of this type to the BandwidthInfo constructor.
 */
public final class h0 {
}
