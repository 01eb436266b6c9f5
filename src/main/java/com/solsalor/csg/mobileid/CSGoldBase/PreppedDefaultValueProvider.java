/*
 * Adds nothing to DefaultValueProvider except its type; only code that checks for this subclass
 * can tell the two apart.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

/**
 * The provider of an entry whose value goes through a prepper: like DefaultValueProvider, it gives
 * the value captured at construction.
 */
class PreppedDefaultValueProvider extends DefaultValueProvider {

    PreppedDefaultValueProvider(PreferenceEntry preferenceEntry, PreferenceStore preferenceStore, Object defaultValue) {
        super(preferenceEntry, preferenceStore, defaultValue);
    }
}
