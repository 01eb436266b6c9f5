package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

@com.google.android.gms.common.internal.safeparcel.i(1000)
public final class a_2 {

    /**
     * The null is cast to c0 so the constructor taking a c0 is the one chosen.
     */
    private final AdvertisingOptions a = new AdvertisingOptions((c0) null);

    public a_2() {
    }

    @k0
    public a_2 a(int value) {
        AdvertisingOptions.d(this.a, value);
        return this;
    }

    /**
     * Returns the builder's own instance, so calling it twice reruns this normalisation on
     * adjusted state and later setters still change the returned object.
     */
    @k0
    public AdvertisingOptions a() {
        int[] advertisingMediums = AdvertisingOptions.v(this.a);
        // An explicit medium list replaces the individual medium flags.
        if (advertisingMediums != null && advertisingMediums.length > 0) {
            AdvertisingOptions.f(this.a, false);
            AdvertisingOptions.g(this.a, false);
            AdvertisingOptions.i(this.a, false);
            AdvertisingOptions.o(this.a, false);
            AdvertisingOptions.p(this.a, false);
            AdvertisingOptions.m(this.a, false);
            // Codes 2, 4, 5, 6, 7 and 9 each turn one of the cleared flags back on; for example
            // {2, 9} leaves only g and m set.
            for (int medium : advertisingMediums) {
                if (medium == 2) {
                    AdvertisingOptions.g(this.a, true);
                } else if (medium == 4) {
                    AdvertisingOptions.f(this.a, true);
                } else if (medium == 5) {
                    AdvertisingOptions.p(this.a, true);
                } else if (medium == 6) {
                    AdvertisingOptions.o(this.a, true);
                } else if (medium == 7) {
                    AdvertisingOptions.i(this.a, true);
                } else if (medium == 9) {
                    AdvertisingOptions.m(this.a, true);
                } else {
                    StringBuilder sb = new StringBuilder(41);
                    sb.append("Illegal advertising medium ");
                    sb.append(medium);
                }
            }
        }
        // n ends up true only when the w list contains 9, and a non-empty list without 9 clears
        // it. A null or empty list leaves n as it was.
        if (AdvertisingOptions.w(this.a) != null && AdvertisingOptions.w(this.a).length > 0) {
            AdvertisingOptions.n(this.a, false);
            int index = 0;
            while (true) {
                if (index >= AdvertisingOptions.w(this.a).length) {
                    break;
                } else if (AdvertisingOptions.w(this.a)[index] == 9) {
                    AdvertisingOptions.n(this.a, true);
                    break;
                } else {
                    index++;
                }
            }
        }
        // With y at 0, the int stored through a is 1 when q is set and 3 otherwise. Any nonzero y
        // instead sets the boolean through a, which is true for every value but 3.
        if (AdvertisingOptions.y(this.a) == 0) {
            a_2 builder = this;
            AdvertisingOptions.a(this.a, true == AdvertisingOptions.q(builder.a) ? 1 : 3);
        } else {
            AdvertisingOptions advertisingOptions = this.a;
            boolean z = false;
            if (AdvertisingOptions.y(advertisingOptions) != 3) {
                z = true;
            }
            AdvertisingOptions.a(advertisingOptions, z);
        }
        // A nonzero p sets e to whether p equals 1. When p is 0 and c is false, 2 is stored
        // through d.
        if (AdvertisingOptions.p(this.a) != 0) {
            AdvertisingOptions advertisingOptions2 = this.a;
            int connectionType = AdvertisingOptions.p(advertisingOptions2);
            boolean disruptive = true;
            if (connectionType != 1) {
                disruptive = false;
            }
            AdvertisingOptions.e(advertisingOptions2, disruptive);
        } else if (!AdvertisingOptions.c(this.a)) {
            AdvertisingOptions.d(this.a, 2);
        }
        return this.a;
    }

    @k0
    public a_2 b(boolean value) {
        AdvertisingOptions.a(this.a, value);
        return this;
    }

    /**
     * Copies every field of the given options one by one; a field left out here keeps its default
     * in the copy.
     */
    public a_2(@k0 AdvertisingOptions advertisingOptions) {
        AdvertisingOptions.a(this.a, AdvertisingOptions.D(advertisingOptions));
        AdvertisingOptions.d(this.a, AdvertisingOptions.b(advertisingOptions));
        AdvertisingOptions.q(this.a, AdvertisingOptions.o(advertisingOptions));
        AdvertisingOptions.g(this.a, AdvertisingOptions.e(advertisingOptions));
        AdvertisingOptions.f(this.a, AdvertisingOptions.d(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.t(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.q(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.C(advertisingOptions));
        AdvertisingOptions.p(this.a, AdvertisingOptions.n(advertisingOptions));
        AdvertisingOptions.i(this.a, AdvertisingOptions.g(advertisingOptions));
        AdvertisingOptions.o(this.a, AdvertisingOptions.m(advertisingOptions));
        AdvertisingOptions.h(this.a, AdvertisingOptions.f(advertisingOptions));
        AdvertisingOptions.m(this.a, AdvertisingOptions.k(advertisingOptions));
        AdvertisingOptions.l(this.a, AdvertisingOptions.j(advertisingOptions));
        AdvertisingOptions.b(this.a, AdvertisingOptions.z(advertisingOptions));
        AdvertisingOptions.c(this.a, AdvertisingOptions.A(advertisingOptions));
        AdvertisingOptions.b(this.a, AdvertisingOptions.u(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.B(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.x(advertisingOptions));
        AdvertisingOptions.j(this.a, AdvertisingOptions.h(advertisingOptions));
        AdvertisingOptions.e(this.a, AdvertisingOptions.c(advertisingOptions));
        AdvertisingOptions.n(this.a, AdvertisingOptions.l(advertisingOptions));
        AdvertisingOptions.b(this.a, AdvertisingOptions.r(advertisingOptions));
        AdvertisingOptions.b(this.a, AdvertisingOptions.v(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.w(advertisingOptions));
        AdvertisingOptions.k(this.a, AdvertisingOptions.i(advertisingOptions));
        AdvertisingOptions.a(this.a, AdvertisingOptions.y(advertisingOptions));
        AdvertisingOptions.c(this.a, AdvertisingOptions.s(advertisingOptions));
        AdvertisingOptions.c(this.a, AdvertisingOptions.a(advertisingOptions));
        AdvertisingOptions.d(this.a, AdvertisingOptions.p(advertisingOptions));
    }

    /**
     * The value set here is overwritten by a() whenever p is nonzero.
     */
    @Deprecated
    @k0
    public a_2 a(boolean value) {
        AdvertisingOptions.e(this.a, value);
        return this;
    }

    @k0
    public a_2 a(@k0 Strategy strategy) {
        AdvertisingOptions.a(this.a, strategy);
        return this;
    }
}
