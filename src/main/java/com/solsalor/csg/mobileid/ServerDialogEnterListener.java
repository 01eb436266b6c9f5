/*
 * Positive button of the server selection dialog; it opens the edit dialog of the fragment's
 * server URL preference so an address can be entered.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class ServerDialogEnterListener implements DialogInterface.OnClickListener {
    final SettingsFragment owner;

    ServerDialogEnterListener(SettingsFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.serverUrlPref.requestShowDialog();
    }
}
