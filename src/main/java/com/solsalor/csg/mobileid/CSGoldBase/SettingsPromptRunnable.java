/*
 * Shows a non-cancelable dialog with the application's settings title and message, posted onto the
 * UI thread by CSGBaseActivity.showSettingsPrompt.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.app.AlertDialog;

import com.solsalor.csg.mobileid.R;

class SettingsPromptRunnable implements Runnable {
    final CSGBaseActivity activity;

    SettingsPromptRunnable(CSGBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        // Its only button goes to OpenSettingsClickListener, which reads this runnable's activity
        // field to start the main activity.
        AlertDialog dialog = (new AlertDialog.Builder(this.activity)).setTitle(this.activity.getBaseApplication().getSettingsTitle()).setMessage(this.activity.getBaseApplication().getSettingsMessage()).setCancelable(false).setPositiveButton(this.activity.getString(R.string.actionSettings), new OpenSettingsClickListener(this)).create();
        dialog.show();
    }
}
