package com.google.android.gms.nearby.connection;

/**
 * Holds the priority given at construction; a() returns it unchanged.
 */
public final class c_2 {

    private final int a;

    c_2(int priority, int flags, h0 marker) {
        this.a = priority;
    }

    public int a() {
        return this.a;
    }
}
