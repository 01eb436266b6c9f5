/*
 * Opens the date picker for the guest's end date. It sets the activity's two updating flags, which
 * tell the shared picker which date the chosen value belongs to.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestEndDateClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestEndDateClickListener(GuestEditActivity guestEditActivity) {
        this.activity = guestEditActivity;
    }

    @Override
    public void onClick(View v) {
        // While no-expire is checked, the click does nothing.
        if(!this.activity.noExpireCheckBox.isChecked()) {
            // Both flags are set before the picker opens, so they are in place when it reports a
            // date.
            this.activity.updatingEndDate = true;
            this.activity.updatingStartDate = false;
            this.activity.showDatePickerDialog();
        }
    }
}
