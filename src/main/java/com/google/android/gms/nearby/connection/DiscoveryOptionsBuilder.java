/*
 * Builds DiscoveryOptions by writing into one private instance through the static accessors of
 * DiscoveryOptions and returning that instance from a(). The copy constructor transfers all
 * sixteen fields. a(Strategy) and a(boolean) change single fields. a() reconciles the medium list
 * with the five medium flags before returning.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class DiscoveryOptionsBuilder {
    /**
     * a() returns this same instance, so setter calls made after a() also change the object
     * already returned.
     */
    private final DiscoveryOptions a = new DiscoveryOptions((p0) null);

    /**
     * Starts from the values set by DiscoveryOptions(p0).
     */
    public DiscoveryOptionsBuilder() {
    }

    /**
     * Copies each option from discoveryOptions into the fresh private instance, so later setters
     * here leave the argument unchanged.
     */
    public DiscoveryOptionsBuilder(@NonNull DiscoveryOptions discoveryOptions) {
        // Each line pairs a getter with the setter for the same field. The overloads of a and b
        // are chosen by the getter's return type; for example, g returns number12, so a(this.a,
        // g(...)) reaches the int setter.
        DiscoveryOptions.a(this.a, DiscoveryOptions.k(discoveryOptions));
        DiscoveryOptions.h(this.a, DiscoveryOptions.c(discoveryOptions));
        DiscoveryOptions.c(this.a, DiscoveryOptions.n(discoveryOptions));
        DiscoveryOptions.b(this.a, DiscoveryOptions.m(discoveryOptions));
        DiscoveryOptions.i(this.a, DiscoveryOptions.d(discoveryOptions));
        DiscoveryOptions.a(this.a, DiscoveryOptions.j(discoveryOptions));
        DiscoveryOptions.g(this.a, DiscoveryOptions.b(discoveryOptions));
        DiscoveryOptions.d(this.a, DiscoveryOptions.o(discoveryOptions));
        DiscoveryOptions.f(this.a, DiscoveryOptions.a(discoveryOptions));
        DiscoveryOptions.e(this.a, DiscoveryOptions.p(discoveryOptions));
        DiscoveryOptions.a(this.a, DiscoveryOptions.g(discoveryOptions));
        DiscoveryOptions.b(this.a, DiscoveryOptions.h(discoveryOptions));
        // bytes14 and, two lines down, mediums are shared with the source rather than copied, so
        // changing an element in either object's array affects both.
        DiscoveryOptions.a(this.a, DiscoveryOptions.e(discoveryOptions));
        DiscoveryOptions.a(this.a, DiscoveryOptions.i(discoveryOptions));
        DiscoveryOptions.a(this.a, DiscoveryOptions.f(discoveryOptions));
        DiscoveryOptions.a(this.a, DiscoveryOptions.l(discoveryOptions));
    }

    @NonNull
    public DiscoveryOptionsBuilder a(@NonNull Strategy strategy) {
        // This replaces any strategy copied from a source options object.
        DiscoveryOptions.a(this.a, strategy);
        return this;
    }

    @NonNull
    public DiscoveryOptionsBuilder a(boolean lowPower) {
        // lowPower is not one of the five medium flags, so a() never changes it.
        DiscoveryOptions.i(this.a, lowPower);
        return this;
    }

    /**
     * A null or empty medium list leaves the individual flags exactly as they were set.
     */
    @NonNull
    public DiscoveryOptions a() {
        // For example, {1} is non-empty, so all five flags are cleared, and none is set again
        // because 1 matches no case. Duplicate ids just set the same flag twice.
        int[] mediums = DiscoveryOptions.f(this.a);
        // An explicit medium list replaces the individual medium flags
        if (mediums != null && mediums.length > 0) {
            // All five flags are cleared first, so only the mediums in the list end up enabled.
            DiscoveryOptions.b(this.a, false);
            DiscoveryOptions.c(this.a, false);
            DiscoveryOptions.d(this.a, false);
            DiscoveryOptions.f(this.a, false);
            DiscoveryOptions.g(this.a, false);
            // Ids 2, 4, 5, 6 and 7 each turn on one flag, and any other id changes nothing. For
            // example, {2, 7} leaves only the flags set by c(...) and d(...) on.
            for (int medium : mediums) {
                switch (medium) {
                    case 2:
                        DiscoveryOptions.c(this.a, true);
                        break;
                    case 4:
                        DiscoveryOptions.b(this.a, true);
                        break;
                    case 5:
                        DiscoveryOptions.g(this.a, true);
                        break;
                    case 6:
                        DiscoveryOptions.f(this.a, true);
                        break;
                    case 7:
                        DiscoveryOptions.d(this.a, true);
                        break;
                    default:
                        String message = "Illegal discovery medium " + medium;
                        break;
                }
            }
        }
        return this.a;
    }
}
