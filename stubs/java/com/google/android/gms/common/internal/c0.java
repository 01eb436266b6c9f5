// Stand-in for Google Play Services' Objects under the short name that some callers use (not
// served by any registry): each method hands on to Objects.
package com.google.android.gms.common.internal;

public final class c0 {
    private c0() {
    }

    /** Objects.equal */
    public static boolean a(Object a, Object b) {
        return Objects.equal(a, b);
    }

    /** Objects.hashCode */
    public static int a(Object... values) {
        return Objects.hashCode(values);
    }
}
