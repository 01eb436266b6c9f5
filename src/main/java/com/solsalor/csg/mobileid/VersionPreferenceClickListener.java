package com.solsalor.csg.mobileid;

import android.preference.Preference;

/**
 * Process clicks on the version information element.
 */
class VersionPreferenceClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsFragment settings;

    VersionPreferenceClickListener(SettingsFragment settings)
    {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // The fifth press sends the log; resetting to 0 means five more presses are needed to send
        // again.
        settings.versionPressCounter++;

        // send the connection log after enough presses
        if (settings.versionPressCounter > 4)
        {
            settings.sendConnectionLog();
            settings.versionPressCounter = 0;
        }

        // Returning false leaves the click unconsumed, so default preference handling still runs.
        return false;
    }
}
