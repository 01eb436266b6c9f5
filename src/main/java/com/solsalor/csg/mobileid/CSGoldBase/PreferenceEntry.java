/*
 * Describes one typed preference: its key, a provider of its default value, the value class
 * inferred from that default, and an optional prepper that converts values before saving.
 * PreferenceStore looks entries up by key and calls loadFromPreferences to read the stored value,
 * falling back to the default, or saveToPreferences to write one. Only String, Boolean, Integer,
 * Float and Long are supported; both methods branch on the inferred class and throw
 * IllegalArgumentException for anything else.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.SharedPreferences;

/**
 * Represents a preference that can be loaded or saved with shared preferences.
 */
public class PreferenceEntry {

    final PreferenceStore store;

    String key;

    private ValueProvider provider;

    /**
     * Class of the default value, fixed at construction; it decides which SharedPreferences getter
     * and putter is used.
     */
    private Class valueType;

    private ValuePrepper prepper;

    public PreferenceEntry(PreferenceStore store, String key, ValueProvider provider, ValuePrepper prepper) {
        this.store = store;
        this.key = key;
        this.provider = provider;
        this.prepper = prepper;

        // The provider is called here just to learn the type, so it must already return a non-null
        // value.
        this.valueType = provider.get().getClass();
    }

    public PreferenceEntry(PreferenceStore store, String key, ValueProvider provider) {
        this.store = store;
        this.key = key;
        this.provider = provider;

        // Try and infer the value type based on the provider value.
        this.valueType = provider.get().getClass();
    }

    public PreferenceEntry(PreferenceStore store, String key, Object value, ValuePrepper prepper) {
        this.store = store;
        this.key = key;
        this.provider = new PreppedDefaultValueProvider(this, store, value);
        this.prepper = prepper;
        this.valueType = value.getClass();
    }

    public PreferenceEntry(PreferenceStore store, String keyName, Object defaultValue) {
        this.store = store;
        this.key = keyName;
        this.provider = new DefaultValueProvider(this, store, defaultValue);
        this.valueType = defaultValue.getClass();

        // Only this constructor checks the type up front; with the other constructors, an
        // unsupported type is reported on the first load or save.
        validateValueType(valueType);
    }

    protected Object getValue() {
        return provider.get();
    }

    protected Object loadFromPreferences(SharedPreferences preferences) {
        // The provider is asked again on every load, and its result is the fallback when the key
        // is absent.
        Object defaultValue = getValue();
        Object value;
        Class<?> valType = valueType;

        if (valType == String.class) {
            value = preferences.getString(key, (String) defaultValue);
        } else if (valType == Boolean.class) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (valType == Integer.class) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (valType == Float.class) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else if (valType == Long.class) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else {
            throw new IllegalArgumentException(String.format("The class %s provided for preference %s is not of a valid type.", valType.getName(), this.key));
        }

        return value;
    }

    protected void saveToPreferences(SharedPreferences.Editor editor, Object value) {
        // A null value is replaced by the default here, which is how resetValue restores a
        // preference.
        value = this.prepareValue(value);
        Class<?> valType = valueType;

        if (valType == String.class) {
            editor.putString(this.key, (String) value);
        } else if (valType == Boolean.class) {
            editor.putBoolean(this.key, (Boolean) value);
        } else if (valType == Integer.class) {
            editor.putInt(this.key, (Integer) value);
        } else if (valType == Float.class) {
            editor.putFloat(this.key, (Float) value);
        } else if (valType == Long.class) {
            editor.putLong(this.key, (Long) value);
        } else {
            throw new IllegalArgumentException(String.format("The class %s provided for preference %s is not of a valid type.", valType.getName(), this.key));
        }

        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * Without a prepper the value must already be an instance of the inferred class: for an
     * Integer entry, 5 is stored as is, while the string "5" throws IllegalArgumentException. With
     * a prepper, the value, including a substituted default, goes through prepare unchecked.
     */
    Object prepareValue(Object value) {
        if (value == null) {
            value = getValue();
        }

        if (prepper == null) {
            if (valueType.isInstance(value)) {
                return valueType.cast(value);
            } else {
                throw new IllegalArgumentException("If there is no value prepper, value must be of type " + valueType.getName());
            }
        } else {
            return prepper.prepare(value);
        }
    }

    private void validateValueType(Class<?> valType) {
        if (!(valType == String.class
                || valType == Boolean.class
                || valType == Integer.class
                || valType == Float.class
                || valType == Long.class)) {
            throw new IllegalArgumentException(String.format("The class %s provided for preference %s is not of a valid type.", valType.getName(), this.key));
        }
    }
}
