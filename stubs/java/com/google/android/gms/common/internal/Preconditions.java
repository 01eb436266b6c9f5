// Stand-in for Google Play Services' com.google.android.gms.common.internal.Preconditions (not
// served by any registry): the null checks its callers use.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        return java.util.Objects.requireNonNull(reference);
    }

    /** Returns the reference, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return java.util.Objects.requireNonNull(reference, String.valueOf(errorMessage));
    }
}
