package com.solsalor.csg.mobileid;

import android.view.View;

class LocationRefreshClickListener implements View.OnClickListener {
    final SettingsFragment owner;

    LocationRefreshClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The refresh runs only after authentication. No second callback is given.
        this.owner.runAfterAuth(new ListRefreshRunnable(this), null);
    }
}
