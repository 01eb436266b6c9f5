// Stand-in for Google Play Services' com.google.android.gms.common.util.IOUtils (not served by any
// registry): closing without an error.
package com.google.android.gms.common.util;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {
    private IOUtils() {
    }

    /** Closes the closeable, if any, and ignores an IOException from it. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
