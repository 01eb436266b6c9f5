package com.solsalor.csg.mobileid;

import android.preference.Preference;
import android.view.View;

class UpdateButtonsTask implements Runnable {
    final SettingsFragment settings;
    final boolean signedIn;

    UpdateButtonsTask(SettingsFragment owner, boolean signedIn) {
        settings = owner;
        this.signedIn = signedIn;
    }

    /**
     * The buttons may be null before their views exist. When signed in, revoke is shown, auth is
     * hidden, and the server URL preference is locked.
     */
    @Override
    public void run() {
        if (settings.revokeButton != null) {
            settings.revokeButton.setVisibility(signedIn ? View.VISIBLE : View.INVISIBLE);
        }
        if (settings.authButton != null) {
            settings.authButton.setVisibility(signedIn ? View.INVISIBLE : View.VISIBLE);
        }

        Preference preference = settings.findPreference(SettingsKeys.KEY_SERVER_BASE_URL);
        if (preference != null) {
            preference.setEnabled(! signedIn);
        }
    }
}
