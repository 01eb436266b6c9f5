/*
 * Opens the server selection dialog of the settings fragment when the server preference is
 * clicked.
 */
package com.solsalor.csg.mobileid;

import android.preference.Preference;

/**
 * Listener for handling clicks for the server selection button.
*/
class ServerUrlPreferenceClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    ServerUrlPreferenceClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        settings.showServerSelectDialog();
        // Returning false reports the click as not handled, after the dialog has been requested.
        return false;
    }
}
