/*
 * Opens the shared time picker for the start time. Like the start date listener, it does not check
 * the no-expire box, so the start time stays editable while the end is locked.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestStartTimeClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestStartTimeClickListener(GuestEditActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        // Both flags are set before the picker opens, marking the start date, not the end date, as
        // the one being edited.
        activity.updatingStartDate = true;
        activity.updatingEndDate = false;
        activity.showTimePickerDialog();
    }
}
