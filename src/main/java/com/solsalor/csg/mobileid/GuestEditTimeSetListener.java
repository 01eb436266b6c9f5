package com.solsalor.csg.mobileid;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Applies a picked time to whichever date the activity marked as being edited. The start date wins
 * if both flags are set.
 */
class GuestEditTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final GuestEditActivity activity;

    GuestEditTimeSetListener(GuestEditActivity paramGuestEditActivity)
    {
        this.activity = paramGuestEditActivity;
    }

    @Override
    public void onTimeSet(TimePicker paramTimePicker, int paramInt1, int paramInt2)
    {
        String str = "OnTimeSetListener:mUpdatingStartDate=[" + this.activity.updatingStartDate + "]";
        str = "OnTimeSetListener:mUpdatingEndDate=[" + this.activity.updatingEndDate + "]";
        str = "OnTimeSetListener:selectedHour=[" + paramInt1 + "]";
        str = "OnTimeSetListener:selectedMinute=[" + paramInt2 + "]";
        if (this.activity.updatingStartDate)
        {
            this.activity.startDate.setHours(paramInt1);
            this.activity.startDate.setMinutes(paramInt2);
            // The flag is cleared so the next pick is not applied to the start date again.
            this.activity.updatingStartDate = false;
            this.activity.updateStartTimeText();
        }
        else if (this.activity.updatingEndDate)
        {
            this.activity.endDate.setHours(paramInt1);
            this.activity.endDate.setMinutes(paramInt2);
            this.activity.updatingEndDate = false;
            this.activity.updateEndTimeView();
        }
        // In add mode the confirm button state is not rechecked here.
        if (!this.activity.addMode) {
            this.activity.checkConfirmButtonEnabled();
        }
    }
}
