/*
 * An empty click handler: pressing the button only triggers the dialog's own default dismissal.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final SettingsFragment owner;

    NoOpDialogListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
