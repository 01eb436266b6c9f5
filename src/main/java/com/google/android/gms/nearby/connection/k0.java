/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.gms.nearby.connection;

public final class k0 {
}
