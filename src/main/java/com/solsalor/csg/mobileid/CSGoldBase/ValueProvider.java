package com.solsalor.csg.mobileid.CSGoldBase;

/**
 * The returned value is the fallback when a preference is unset or reset.
 */
public interface ValueProvider {
    // Supplies the default value of a preference.
    Object get();
}
