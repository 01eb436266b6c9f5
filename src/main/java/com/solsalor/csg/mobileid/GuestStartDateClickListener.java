/*
 * Opens the shared date picker for the guest's start date. Unlike the end date listener it does
 * not check the no-expire box, so the start date can always be picked.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestStartDateClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestStartDateClickListener(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set before the picker opens, so the picked date applies to the start date
        // only.
        this.activity.updatingStartDate = true;
        this.activity.updatingEndDate = false;
        this.activity.showDatePickerDialog();
    }
}
