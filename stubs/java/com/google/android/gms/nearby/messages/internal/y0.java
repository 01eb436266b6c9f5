// Stand-in for a Google Play Services Nearby helper (not served by any registry), under the short
// name that its callers use: bytes as text, two lowercase hex digits a byte.
package com.google.android.gms.nearby.messages.internal;

public final class y0 {
    private y0() {
    }

    public static String a(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return text.toString();
    }
}
