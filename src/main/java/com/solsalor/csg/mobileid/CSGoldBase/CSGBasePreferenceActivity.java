/*
 * A base activity for the settings screen; on a fresh start with the extra set and no sign-in, it
 * asks the subclass to show its not-signed-in dialog.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.os.Bundle;

/**
 * Base of the settings screen. Opened with EXTRA_SHOW_SETTINGS while signed out, it tells the
 * user to sign in.
 */
public abstract class CSGBasePreferenceActivity extends CSGBaseActivity {
    /**
     * Boolean intent extra: the settings were asked for because the user must sign in.
     */
    public static final String EXTRA_SHOW_SETTINGS = "showSettings";

    public abstract void showNotAuthenticatedDialog();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on a fresh start, so rotation or restore does not show
        // the dialog again; a missing extra reads as false.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_SHOW_SETTINGS, false) && !isSignedIn()) {
            showNotAuthenticatedDialog();
        }
    }
}
