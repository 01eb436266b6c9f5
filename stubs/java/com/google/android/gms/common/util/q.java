// Stand-in for Google Play Services' IOUtils (not served by any registry), under the short name
// that its callers use: closing without an error.
package com.google.android.gms.common.util;

import java.io.Closeable;
import java.io.IOException;

public final class q {
    private q() {
    }

    /** Closes the closeable, if any, and ignores an IOException from it. */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
