package com.google.android.gms.nearby.connection;

/**
 * Builder for c_2; values never set stay 0, and each a() call creates a new c_2.
 */
public final class g0 {

    private int a;
    private int b;

    public final c_2 a() {
        return new c_2(this.a, this.b, null);
    }

    public final g0 a(int flags) {
        this.b = flags;
        return this;
    }

    public final g0 b(int priority) {
        this.a = priority;
        return this;
    }
}
