package com.google.android.gms.nearby.connection;

/**
 * Only ever passed as null, to select q's package-private constructor.
 */
public final class m0 {
}
