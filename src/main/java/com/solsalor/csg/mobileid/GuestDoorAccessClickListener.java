/*
 * Click handler for the guest editor's door access control; it holds only the activity and ignores
 * the clicked view.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

/**
 * Forwards any click to openDoorAccess.
 */
class GuestDoorAccessClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestDoorAccessClickListener(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openDoorAccess();
    }
}
