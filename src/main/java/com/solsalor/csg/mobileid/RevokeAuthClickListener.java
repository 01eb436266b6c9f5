/*
 * A button handler in the settings that asks SettingsFragment to run an
 * AuthButtonsRefreshRunnable, built around this listener, once authentication has passed.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class RevokeAuthClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    RevokeAuthClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The refresh runs only after authentication. No second callback is given.
        this.owner.runAfterAuth(new AuthButtonsRefreshRunnable(this), null);
    }
}
