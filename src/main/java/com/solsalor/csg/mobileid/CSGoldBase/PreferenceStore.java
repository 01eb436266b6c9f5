/*
 * Base for an app's preference registry over the default SharedPreferences. A subclass registers
 * its PreferenceEntry objects in registerPreferences, and callers then read, write, reset or
 * remove values by key name, each call going to the matching entry. Unknown names throw
 * IllegalArgumentException. It also derives a device identifier once and keeps it in a preference
 * whose key the subclass names.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solsalor.csg.mobileid.CSGoldCommNew.exceptions.SetupException;

import java.util.HashMap;
import java.util.UUID;

public abstract class PreferenceStore {

    /**
     * Maps each entry's key to its entry; registering a second entry with the same key replaces
     * the first.
     */
    private HashMap entries;

    private CSGBaseApplication context;

    public PreferenceStore(CSGBaseApplication context) {
        this.context = context;
        entries = new HashMap<>();
        // registerPreferences runs inside this constructor, before any subclass field initializer
        // or constructor body, so implementations may rely only on state set up here.
        registerPreferences();
    }

    private SharedPreferences.Editor openEditor() {
        return this.getSharedPreferences().edit();
    }

    protected void register(PreferenceEntry entry) {
        entries.put(entry.key, entry);
    }

    public Object getValue(@NonNull String name) {
        PreferenceEntry entry = (PreferenceEntry) entries.get(name);
        if (entry == null) {
            throw new IllegalArgumentException(String.format("No preference exists for name %s.", name));
        } else {
            return entry.loadFromPreferences(this.getSharedPreferences());
        }
    }

    public void setValue(@NonNull String name, Object value) {
        PreferenceEntry entry = (PreferenceEntry) entries.get(name);
        if (entry == null) {
            throw new IllegalArgumentException(String.format("No preference exists for name %s.", name));
        } else {
            // Each write opens a fresh editor, which saveToPreferences applies.
            entry.saveToPreferences(openEditor(), value);
        }
    }

    public void resetValue(@NonNull String name) {
        // Passing null makes the entry save its default value.
        this.setValue(name, null);
    }

    public void removeValue(String name) {
        PreferenceEntry entry = (PreferenceEntry) entries.get(name);
        if (entry == null) {
            throw new IllegalArgumentException(String.format("No preference exists for name %s.", name));
        } else {
            SharedPreferences.Editor editor = this.openEditor();
            // With the key removed, later reads return the entry's default again.
            editor.remove(entry.key);
            editor.apply();
        }
    }

    public abstract String getDefaultKeyName();

    public abstract String getPrimaryKeyName();

    public abstract String getSecondaryKeyName();

    protected abstract String getDeviceIdKeyName();

    public abstract void reloadPreferences();

    protected abstract void registerPreferences();

    protected CSGBaseApplication getContext() {
        return context;
    }

    @Nullable
    public String getDeviceId() throws SetupException {
        String deviceIdKeyName = getDeviceIdKeyName();
        String deviceId = (String) this.getValue(deviceIdKeyName);
        // A stored value equal to the entry's default means no identifier has been saved yet.
        if (deviceId.equals(((PreferenceEntry) entries.get(deviceIdKeyName))
                .getValue())) {
            // Fallback order is ANDROID_ID, then the device serial, then a random UUID; the chosen
            // value is saved, so later calls return it unchanged.
            deviceId =
                    Settings.Secure.getString(
                            context.getContentResolver(),
                            Settings.Secure.ANDROID_ID
                    );

            if ((deviceId == null) || deviceId.equals("9774d56d682e549c")) {
                // android_id is known to be broken on some devices and reported the same for every install.
                deviceId = Build.SERIAL;
                if (deviceId == null) {
                    deviceId = UUID.randomUUID().toString();
                }
            }
            if (deviceId == null) {
                throw new SetupException();
            } else {
                this.setValue(deviceIdKeyName, deviceId);
            }
        }
        return deviceId;
    }

    public String getDefaultValue() {
        return (String) getValue(getDefaultKeyName());
    }

    public String getPrimaryValue() {
        return (String) getValue(getPrimaryKeyName());
    }

    public String getSecondaryValue() {
        return (String) getValue(getSecondaryKeyName());
    }


    public SharedPreferences getSharedPreferences() {
        // Looked up on every call; all entries share the application's default preferences file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
