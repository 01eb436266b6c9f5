package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * The field named activity holds the SettingsPromptRunnable. Its own activity field gives the base
 * activity.
 */
class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final SettingsPromptRunnable activity;

    OpenSettingsClickListener(SettingsPromptRunnable runnable) {
        this.activity = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CSGBaseActivity baseActivity = this.activity.activity;
        Intent intent = new Intent(baseActivity, baseActivity.getBaseApplication().getMainActivityClass());
        // The main activity is opened with EXTRA_SHOW_SETTINGS set to true.
        intent.putExtra(CSGBasePreferenceActivity.EXTRA_SHOW_SETTINGS, true);
        intent.setFlags(268435456);
        this.activity.activity.startActivity(intent);
    }
}
