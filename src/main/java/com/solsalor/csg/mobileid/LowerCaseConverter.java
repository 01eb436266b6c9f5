/*
 * A ValuePrepper that turns a String value into lowercase.
 */
package com.solsalor.csg.mobileid;

import java.util.Locale;
import com.solsalor.csg.mobileid.CSGoldBase.ValuePrepper;

class LowerCaseConverter implements ValuePrepper {
    final SettingsKeys owner;

    LowerCaseConverter(SettingsKeys owner) {
        this.owner = owner;
    }

    @Override
    public String prepare(Object value) {
        // A null value passes through as null instead of failing.
        if (value == null) {
            return null;
        }

        // Must be a String
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Input value must be of type String.");
        }

        // Locale.US keeps the result independent of the device language; under a Turkish default
        // locale, "I" would otherwise become a dotless i.
        return ((String)value).toLowerCase(Locale.US);
    }
}
