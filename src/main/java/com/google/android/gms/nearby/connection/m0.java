package com.google.android.gms.nearby.connection;

/**
 * Only ever passed as null, to select ConnectionsOptions' package-private constructor.
 */
public final class m0 {
}
