/*
 * Dialog button handler that opens the system location settings screen from the owning activity.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;
import android.content.Intent;

class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    final LocationManagerActivity activity;

    LocationSettingsClickListener(LocationManagerActivity locationManagerActivity) {
        this.activity = locationManagerActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action string equals Settings.ACTION_LOCATION_SOURCE_SETTINGS; no result is awaited.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        this.activity.startActivity(intent);
    }
}
