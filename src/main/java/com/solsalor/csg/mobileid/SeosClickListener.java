/*
 * Click listener that, for any click on its view, calls the SEOS_Activity's onStartSetup.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class SeosClickListener implements View.OnClickListener {
    final SEOS_Activity activity;

    SeosClickListener(SEOS_Activity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.onStartSetup();
    }
}
