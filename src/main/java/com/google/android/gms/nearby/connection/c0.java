package com.google.android.gms.nearby.connection;

/**
 * Has no members; AdvertisingOptionsBuilder passes a null of this type to choose an AdvertisingOptions constructor.
 */
public final class c0 {
}
