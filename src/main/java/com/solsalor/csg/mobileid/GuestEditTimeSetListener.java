/*
 * Applies the hour and minute picked in a time dialog to whichever of the activity's start or end
 * Date is flagged as being edited, then clears that flag and refreshes the matching text.
 */
package com.solsalor.csg.mobileid;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class GuestEditTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final GuestEditActivity activity;

    GuestEditTimeSetListener(GuestEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        // The start flag is tested first, so if both flags are set only startDate changes. The
        // date part is kept, and only the hour and minute are replaced.
        if (this.activity.updatingStartDate)
        {
            this.activity.startDate.setHours(hourOfDay);
            this.activity.startDate.setMinutes(minute);
            this.activity.updatingStartDate = false;
            this.activity.updateStartTimeText();
        }
        else if (this.activity.updatingEndDate)
        {
            this.activity.endDate.setHours(hourOfDay);
            this.activity.endDate.setMinutes(minute);
            this.activity.updatingEndDate = false;
            this.activity.updateEndTimeView();
        }
        // Outside add mode the confirm button is rechecked after every pick, even when neither
        // flag was set.
        if (!this.activity.addMode) {
            this.activity.checkConfirmButtonEnabled();
        }
    }
}
