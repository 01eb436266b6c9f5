// Stand-in for Google Play Services' com.google.android.gms.common.internal.Objects (not served by
// any registry): null-safe equality and hashing, handed on to java.util.
package com.google.android.gms.common.internal;

import java.util.Arrays;

public final class Objects {
    private Objects() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }

    public static int hashCode(Object... values) {
        return Arrays.hashCode(values);
    }
}
