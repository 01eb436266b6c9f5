/*
 * Declares an empty final class whose only member is the implicit constructor.
 */
package com.google.android.gms.nearby.connection;

public final class r0 {
}
