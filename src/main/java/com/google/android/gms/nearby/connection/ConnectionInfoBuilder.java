/*
 * Accumulates the six ConnectionInfo values through chained setters and passes them unchanged to
 * ConnectionInfo's package-private constructor in a(). The overloads of a and b differ only in
 * parameter type, so a String, byte[] or boolean argument picks which field is set.
 */
package com.google.android.gms.nearby.connection;

/**
 * Builder for ConnectionInfo. Fields never set stay null or false and pass through unchanged, so a null c
 * makes ConnectionInfo.a() throw NullPointerException.
 */
public final class ConnectionInfoBuilder {

    private String a;
    private String b;
    private byte[] c;
    private boolean d;
    private boolean e;
    private byte[] f;

    public final ConnectionInfo a() {
        // Arrays go over by reference, so changing one after a() changes the built ConnectionInfo
        // too.
        return new ConnectionInfo(this.a, this.b, this.c, this.d, this.e, this.f);
    }

    @Deprecated
    public final ConnectionInfoBuilder a(String authenticationToken) {
        this.b = authenticationToken;
        return this;
    }

    public final ConnectionInfoBuilder b(String name) {
        this.a = name;
        return this;
    }

    public final ConnectionInfoBuilder a(byte[] nameBytes) {
        this.f = nameBytes;
        return this;
    }

    @Deprecated
    public final ConnectionInfoBuilder a(boolean legacy) {
        this.e = legacy;
        return this;
    }

    public final ConnectionInfoBuilder b(byte[] rawAuthenticationToken) {
        this.c = rawAuthenticationToken;
        return this;
    }

    public final ConnectionInfoBuilder b(boolean incomingConnection) {
        this.d = incomingConnection;
        return this;
    }
}
