package com.solsalor.csg.mobileid;

import android.view.View;

/**
 * Forwards any click to openDoorAccess.
 */
class GuestEditClickListener2 implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestEditClickListener2(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.openDoorAccess();
    }
}
