/*
 * Holds only its fragment reference; every click, whichever view fired it, calls
 * launchAuthentication without any checks.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

/**
 * Click handler that starts authentication on the owning SettingsFragment.
 */
class AuthClickListener implements View.OnClickListener {
    final SettingsFragment settings;

    AuthClickListener(SettingsFragment owner) {
        settings = owner;
    }

    @Override
    public void onClick(View v) {
        settings.launchAuthentication();
    }
}
