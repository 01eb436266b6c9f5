/*
 * Builds a ConnectionOptions by changing one private instance through the static package accessors
 * of ConnectionOptions, and then settles that instance in a(). The setters a(int), a(boolean) and
 * b(boolean) write directly into the instance. The copy constructor reads each field from another
 * ConnectionOptions and writes it into this one. a() first lets a non-empty medium list replace
 * the eight medium flags, then derives a stored value from m and q, and returns the instance.
 * Nothing is copied on return, so the builder and every object it has returned share the same
 * state.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class ConnectionOptionsBuilder {

    /**
     * The single ConnectionOptions that every method here writes to and that a() returns. It
     * starts with whatever values the constructor taking null gives it.
     */
    private final ConnectionOptions a = new ConnectionOptions(null);

    public ConnectionOptionsBuilder() {
    }

    @NonNull
    public ConnectionOptionsBuilder a(int value) {
        // a() calls this same int overload with 2 when m reads 0 and q reads false, so in that
        // case a() replaces whatever was stored here.
        ConnectionOptions.a(this.a, value);
        return this;
    }

    /**
     * The value set here is overwritten by a() whenever m is nonzero.
     */
    @Deprecated
    @NonNull
    public ConnectionOptionsBuilder a(boolean value) {
        ConnectionOptions.a(this.a, value);
        return this;
    }

    @NonNull
    public ConnectionOptionsBuilder b(boolean value) {
        // The value stored through k is never rewritten by a(), unlike the value set by a(boolean)
        // and the eight medium flags.
        ConnectionOptions.k(this.a, value);
        return this;
    }

    /**
     * Returns the builder's own instance, so later setter calls still change the returned object.
     */
    @NonNull
    public ConnectionOptions a() {
        // For example, {1} is non-empty, so all eight flags are cleared, and none is set again
        // because 1 matches no code. A null or empty list skips the block and leaves the flags as
        // they were.
        int[] mediums = ConnectionOptions.k(this.a);
        // An explicit medium list replaces the individual medium flags.
        if (mediums != null && mediums.length > 0) {
            // Clearing all eight flags before the loop means a flag ends up on only if its code is
            // in the list. A duplicate code just sets the same flag twice.
            ConnectionOptions.b(this.a, false);
            ConnectionOptions.c(this.a, false);
            ConnectionOptions.d(this.a, false);
            ConnectionOptions.f(this.a, false);
            ConnectionOptions.i(this.a, false);
            ConnectionOptions.e(this.a, false);
            ConnectionOptions.g(this.a, false);
            ConnectionOptions.h(this.a, false);
            // Codes 2 to 9 each turn one of the eight cleared flags back on; for example {3, 8}
            // leaves only h and g set.
            for (int medium : mediums) {
                if (medium == 2) {
                    ConnectionOptions.c(this.a, true);
                } else if (medium == 4) {
                    ConnectionOptions.b(this.a, true);
                } else if (medium == 5) {
                    ConnectionOptions.i(this.a, true);
                } else if (medium == 6) {
                    ConnectionOptions.f(this.a, true);
                } else if (medium == 7) {
                    ConnectionOptions.d(this.a, true);
                } else if (medium == 8) {
                    ConnectionOptions.g(this.a, true);
                } else if (medium == 9) {
                    ConnectionOptions.e(this.a, true);
                } else if (medium == 3) {
                    ConnectionOptions.h(this.a, true);
                } else {
                    StringBuilder sb = new StringBuilder(39);
                    sb.append("Illegal connection medium ");
                    sb.append(medium);
                }
            }
        }
        // A nonzero m sets the boolean through a to whether m equals 1. When m is 0 and q is
        // false, 2 is stored through a instead.
        if (ConnectionOptions.m(this.a) != 0) {
            // For example, m of 1 stores true and m of 2 stores false. When m is 0 and q is true,
            // nothing is stored here.
            ConnectionOptions.a(this.a, ConnectionOptions.m(this.a) == 1);
        } else if (!ConnectionOptions.q(this.a)) {
            ConnectionOptions.a(this.a, 2);
        }
        return this.a;
    }

    /**
     * Copies every field of the given options; a field left out here keeps its default in the
     * copy.
     */
    public ConnectionOptionsBuilder(@NonNull ConnectionOptions connectionOptions) {
        // Several lines call the same setter name, such as b or a. The compiler picks each
        // overload from the getter's return type, so changing a getter's type would send its value
        // to a different field without any error.
        ConnectionOptions.k(this.a, ConnectionOptions.h(connectionOptions));
        ConnectionOptions.c(this.a, ConnectionOptions.s(connectionOptions));
        ConnectionOptions.b(this.a, ConnectionOptions.r(connectionOptions));
        ConnectionOptions.i(this.a, ConnectionOptions.f(connectionOptions));
        ConnectionOptions.d(this.a, ConnectionOptions.a(connectionOptions));
        ConnectionOptions.f(this.a, ConnectionOptions.c(connectionOptions));
        ConnectionOptions.h(this.a, ConnectionOptions.e(connectionOptions));
        ConnectionOptions.g(this.a, ConnectionOptions.d(connectionOptions));
        ConnectionOptions.b(this.a, ConnectionOptions.j(connectionOptions));
        ConnectionOptions.e(this.a, ConnectionOptions.b(connectionOptions));
        ConnectionOptions.j(this.a, ConnectionOptions.g(connectionOptions));
        ConnectionOptions.a(this.a, ConnectionOptions.q(connectionOptions));
        ConnectionOptions.b(this.a, ConnectionOptions.n(connectionOptions));
        ConnectionOptions.c(this.a, ConnectionOptions.o(connectionOptions));
        ConnectionOptions.b(this.a, ConnectionOptions.l(connectionOptions));
        ConnectionOptions.a(this.a, ConnectionOptions.k(connectionOptions));
        ConnectionOptions.a(this.a, ConnectionOptions.i(connectionOptions));
        ConnectionOptions.a(this.a, ConnectionOptions.p(connectionOptions));
        // The copy is not settled here. The medium list and the m/q logic are applied only when
        // a() is called later.
        ConnectionOptions.a(this.a, ConnectionOptions.m(connectionOptions));
    }
}
