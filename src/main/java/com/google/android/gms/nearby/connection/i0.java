package com.google.android.gms.nearby.connection;

/**
 * Builder for ConnectionInfo. Fields never set stay null or false and pass through unchanged, so a null c
 * makes ConnectionInfo.a() throw NullPointerException.
 */
public final class i0 {

    private String a;
    private String b;
    private byte[] c;
    private boolean d;
    private boolean e;
    private byte[] f;

    public final ConnectionInfo a() {
        return new ConnectionInfo(this.a, this.b, this.c, this.d, this.e, this.f);
    }

    @Deprecated
    public final i0 a(String serviceId) {
        this.b = serviceId;
        return this;
    }

    public final i0 b(String name) {
        this.a = name;
        return this;
    }

    public final i0 a(byte[] nameBytes) {
        this.f = nameBytes;
        return this;
    }

    @Deprecated
    public final i0 a(boolean legacy) {
        this.e = legacy;
        return this;
    }

    public final i0 b(byte[] serviceIdBytes) {
        this.c = serviceIdBytes;
        return this;
    }

    public final i0 b(boolean connectable) {
        this.d = connectable;
        return this;
    }
}
