/*
 * Converts a value to the stored type before PreferenceEntry saves it.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

public interface ValuePrepper {
    Object prepare(Object value);
}
