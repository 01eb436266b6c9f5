/*
 * Click handler for the end time field of the guest editor. It mirrors GuestEndDateClickListener
 * but opens the time picker, and it leaves both flags untouched while no-expire is checked.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestEndTimeClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestEndTimeClickListener(GuestEditActivity activity) { this.activity = activity; }

    public void onClick(View view) {
        // Only when no-expire is unchecked does a click open the time picker, and it targets the
        // end date, not the start date.
        if (!activity.noExpireCheckBox.isChecked()) {
            activity.updatingEndDate = true;
            activity.updatingStartDate = false;
            activity.showTimePickerDialog();
        }
    }
}
