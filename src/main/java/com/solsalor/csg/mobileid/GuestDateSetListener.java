/*
 * Applies a date picked in a DatePickerDialog to whichever of the GuestEditActivity's start or end
 * dates is flagged for update, then clears that flag and refreshes the matching text. Outside add
 * mode, it also rechecks whether the confirm button is enabled.
 */
package com.solsalor.csg.mobileid;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class GuestDateSetListener implements DatePickerDialog.OnDateSetListener{
	final GuestEditActivity activity;
	GuestDateSetListener(GuestEditActivity activity){
		this.activity=activity;
	}
	@Override
	public void onDateSet(DatePicker view, int selectedYear, int selectedMonth,
			int selectedDay) {
        // The start date wins if both flags are set. If neither is set, no date changes, but the
        // confirm check still runs outside add mode.
        if(activity.updatingStartDate){
			// Day 1 first, so the old day cannot roll the picked month into the next one.
			activity.startDate.setDate(1);
			activity.startDate.setYear(selectedYear);
			activity.startDate.setMonth(selectedMonth);
			activity.startDate.setDate(selectedDay);
			activity.updatingStartDate=false;
			activity.updateStartDateText();
		}else if(activity.updatingEndDate){
			activity.endDate.setDate(1);
			activity.endDate.setYear(selectedYear);
			activity.endDate.setMonth(selectedMonth);
			activity.endDate.setDate(selectedDay);
			activity.updatingEndDate=false;
			activity.updateEndDateView();
		}
        if(!activity.addMode)
        	activity.checkConfirmButtonEnabled();
	}

  
}
