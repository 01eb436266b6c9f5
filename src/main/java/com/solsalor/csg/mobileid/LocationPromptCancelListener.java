/*
 * Dialog button listener that cancels the dialog; unlike dismiss, cancel also runs any cancel
 * listener registered on the dialog.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class LocationPromptCancelListener implements DialogInterface.OnClickListener {
    final LocationManagerActivity activity;

    LocationPromptCancelListener(LocationManagerActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
