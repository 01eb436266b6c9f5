/*
 * Attaches the schedule adapter to the guest editor's spinner. In edit mode it then selects the
 * entry whose schedule number exactly equals the guest's. Otherwise it selects the first entry.
 */
package com.solsalor.csg.mobileid;

import android.widget.ArrayAdapter;

class SpinnerSelectRunnable implements Runnable {
    final GuestEditActivity activity;
    final ArrayAdapter adapter;

    SpinnerSelectRunnable(GuestEditActivity activity, ArrayAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        int arrayIndex;
        activity.scheduleSpinner.setAdapter(adapter);
        // For example, numbers ["1","5","9"] and scheduleNumber "5" select index 1 and return
        // early.
        if (!activity.addMode) {
            // Modifying an existing guest. Find the schedule number in the array which matches this guest.
            for (arrayIndex = 0; arrayIndex < activity.scheduleNumbers.size(); arrayIndex++) {
                if (activity.scheduleNumber.compareTo((String) activity.scheduleNumbers.get(arrayIndex)) == 0) {
                    activity.scheduleSpinner.setSelection(arrayIndex);
                    return;
                }
            }
        }
        // Reached in add mode or when no number matches, so index 0 becomes the selection.
        arrayIndex = 0;
        activity.scheduleSpinner.setSelection(arrayIndex);
    }
}
