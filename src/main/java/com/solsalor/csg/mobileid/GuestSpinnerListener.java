/*
 * Spinner selection listener for the guest edit screen. Outside add mode, each selection makes the
 * activity re-check whether its confirm button should be enabled. Clearing the selection does
 * nothing.
 */
package com.solsalor.csg.mobileid;

import android.view.View;
import android.widget.AdapterView;

class GuestSpinnerListener implements AdapterView.OnItemSelectedListener {

    final GuestEditActivity activity;

    GuestSpinnerListener(GuestEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Only re-check the confirm button when not in add mode
        if(!activity.addMode) {
            activity.checkConfirmButtonEnabled();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
