/*
 * Describes a proposed connection with a name, an authentication token as text and as raw bytes,
 * the name's bytes and two flags, all fixed at construction. The deprecated public constructor
 * derives both byte arrays from the strings. The package-private one, which ConnectionInfoBuilder
 * calls, takes every value as given. a() condenses the raw token bytes into a four-digit code.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class ConnectionInfo {

    private final String a;
    private final String b;
    private final byte[] c;
    private final boolean d;
    private final boolean e;
    private final byte[] f;

    /**
     * Encodes both strings with the platform default charset and sets legacy to false. A null name
     * or authenticationToken throws NullPointerException.
     */
    @Deprecated
    public ConnectionInfo(@NonNull String name, @NonNull String authenticationToken, boolean incomingConnection) {
        this(name, authenticationToken, authenticationToken.getBytes(), incomingConnection, false, name.getBytes());
    }

    // Four-digit checksum of the bytes held in c.
    @NonNull
    public String a() {
        // Bytes are signed, so terms can go negative and Math.abs folds the sign. The result stays
        // within 0000–9972. For example, bytes {1, 2} give 1 + 2·31 = 63, shown as "0063"; an
        // empty array gives "0000".
        int multiplier = 1;
        int sum = 0;
        for (byte b : this.c) {
            // Both running values are reduced mod 9973 at every step, so b * multiplier stays far
            // below the int limit and sum never overflows.
            sum = (sum + (b * multiplier)) % 9973;
            multiplier = (multiplier * 31) % 9973;
        }
        return String.format(Locale.US, "%04d", Integer.valueOf(Math.abs(sum)));
    }

    @Deprecated
    @NonNull
    public String b() {
        return this.b;
    }

    @NonNull
    public byte[] c() {
        // Returns the stored array itself, so writing into it changes this object; the same holds
        // for e().
        return this.f;
    }

    @NonNull
    public String d() {
        return this.a;
    }

    @NonNull
    public byte[] e() {
        return this.c;
    }

    @Deprecated
    public boolean f() {
        return this.e;
    }

    ConnectionInfo(String name, String authenticationToken, byte[] rawAuthenticationToken, boolean incomingConnection, boolean legacy, byte[] nameBytes) {
        this.a = name;
        this.b = authenticationToken;
        this.c = rawAuthenticationToken;
        this.d = incomingConnection;
        this.e = legacy;
        this.f = nameBytes;
    }

    public boolean g() {
        return this.d;
    }
}
