/*
 * Handles the settings prompt's button by launching the application's main activity with
 * EXTRA_SHOW_SETTINGS set to true.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final SettingsPromptRunnable prompt;

    OpenSettingsClickListener(SettingsPromptRunnable prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CSGBaseActivity baseActivity = this.prompt.activity;
        Intent intent = new Intent(baseActivity, baseActivity.getBaseApplication().getMainActivityClass());
        // This true flag is what sets the launch apart from a normal start of the main activity.
        intent.putExtra(CSGBasePreferenceActivity.EXTRA_SHOW_SETTINGS, true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.prompt.activity.startActivity(intent);
    }
}
