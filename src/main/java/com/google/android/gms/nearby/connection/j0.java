/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.google.android.gms.nearby.connection;

public final class j0 {
}
