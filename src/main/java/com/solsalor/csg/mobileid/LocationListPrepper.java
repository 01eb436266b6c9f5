/*
 * Normalizes a value before it is stored under the location list setting. A JSONArray and JSON
 * array text both become the array's compact text, null and "" pass through unchanged, and
 * anything else is rejected with IllegalArgumentException.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldBase.ValuePrepper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores the location list as the text of a JSON array.
 */
class LocationListPrepper implements ValuePrepper {
    final SettingsKeys owner;

    LocationListPrepper(SettingsKeys owner) {
        this.owner = owner;
    }

    @Override
    public Object prepare(Object value) {
        if (value == null) {
            return null;
        }

        if (value instanceof JSONArray) {
            // A JSONArray is stored as its compact text, the same form the text branch produces.
            return value.toString();
        }

        // Must be a String holding a JSON array; "" clears the list
        if (!(value instanceof String)) {
            throw new IllegalArgumentException("Input value must be of type String or JSONArray.");
        }
        String text = (String) value;
        if (text.isEmpty()) {
            return text;
        }
        try {
            // Parsing and printing again rewrites spacing, so "[ 1, 2 ]" is stored as "[1,2]";
            // text that is not an array, such as "{}", throws.
            return new JSONArray(text).toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Input value must be a JSON array.", e);
        }
    }
}
