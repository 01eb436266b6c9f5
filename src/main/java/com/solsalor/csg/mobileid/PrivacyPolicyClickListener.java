/*
 * Handles a click on the privacy preference by starting a view intent for
 * SettingsFragment.PRIVACY_URL from the owning fragment.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

class PrivacyPolicyClickListener implements Preference.OnPreferenceClickListener {
    final SettingsFragment fragment;

    PrivacyPolicyClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Opens the privacy URL in whatever app handles ACTION_VIEW.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(SettingsFragment.PRIVACY_URL));
        this.fragment.startActivity(intent);
        // Returning false reports the click as not handled.
        return false;
    }
}
