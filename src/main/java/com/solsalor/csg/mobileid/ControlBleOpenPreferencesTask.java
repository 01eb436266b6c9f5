/*
 * Opens the preferences screen, MyPreferencesActivity, from ControlBleActivity each time it is
 * run.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;

class ControlBleOpenPreferencesTask implements Runnable {

    final ControlBleActivity controlBleActivity;
    private volatile boolean running;

    ControlBleOpenPreferencesTask(ControlBleActivity controlBleActivity) {
        this.controlBleActivity = controlBleActivity;
        running = true;
    }

    @Override
    public void run() {
        // Open the settings menu page:
        Intent openSettingsIntent = new Intent(controlBleActivity, MyPreferencesActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, a run while the preferences screen is already at the top
        // of the stack does not launch a second copy.
        openSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        controlBleActivity.startActivity(openSettingsIntent);
    }
}
