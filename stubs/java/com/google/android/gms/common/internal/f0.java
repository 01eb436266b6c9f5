// Stand-in for Google Play Services' Preconditions (not served by any registry), under the short
// name that its callers use: the null checks they call.
package com.google.android.gms.common.internal;

public final class f0 {
    private f0() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        return java.util.Objects.requireNonNull(reference);
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T a(T reference, Object message) {
        return java.util.Objects.requireNonNull(reference, String.valueOf(message));
    }
}
