/*
 * When run, refreshes the auth buttons of the settings fragment that is reached through the
 * RevokeAuthClickListener held in owner.
 */
package com.solsalor.csg.mobileid;

class AuthButtonsRefreshRunnable implements Runnable {
    final RevokeAuthClickListener owner;

    AuthButtonsRefreshRunnable(RevokeAuthClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.owner is the SettingsFragment. This runs only after runAfterAuth succeeds.
        this.owner.owner.updateAuthButtons();
    }
}
