/*
 * Negative-button listener for the location settings prompt; it cancels the dialog, which also
 * fires any cancel listener set on it.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class LocationSettingsCancelListener implements DialogInterface.OnClickListener {
    final LocationManagerActivity activity;
    LocationSettingsCancelListener (LocationManagerActivity act) {
        activity = act;
    }
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
