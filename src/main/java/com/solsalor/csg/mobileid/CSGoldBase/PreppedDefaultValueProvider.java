package com.solsalor.csg.mobileid.CSGoldBase;

class PreppedDefaultValueProvider implements ValueProvider {
    final PreferenceEntry factory;
    final PreferenceStore sessionManager;
    final Object value;

    PreppedDefaultValueProvider(PreferenceEntry preferenceEntry, PreferenceStore preferenceStore, Object storedValue) {
        this.factory = preferenceEntry;
        this.sessionManager = preferenceStore;
        this.value = storedValue;
    }

    /**
     * Returns the value captured at construction; later changes in the store are not seen.
     */
    @Override
    public Object get() {
        return value;
    }
}
