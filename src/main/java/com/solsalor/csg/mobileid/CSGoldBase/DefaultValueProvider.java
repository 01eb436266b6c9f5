/*
 * Implements ValueProvider by returning a fixed object; the entry and store are kept in fields,
 * but get() reads neither.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

class DefaultValueProvider implements ValueProvider {
    final PreferenceEntry entry;
    final PreferenceStore store;
    final Object value;

    DefaultValueProvider(PreferenceEntry preferenceEntry, PreferenceStore preferenceStore, Object defaultValue) {
        this.entry = preferenceEntry;
        this.store = preferenceStore;
        this.value = defaultValue;
    }

    /**
     * Returns the value captured at construction; later changes in the store are not seen.
     */
    @Override
    public Object get() {
        return this.value;
    }
}
