/*
 * Refreshes GuestEditActivity's expiry date and time fields for one of two cases. When noEndDate
 * is true, the fields get fixed "no end" strings and are hidden. Otherwise the activity's
 * updateEndDateView and updateEndTimeView fill them and they are shown.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestEditEndDateUpdater implements Runnable {
    final GuestEditActivity guestEditActivity;
    final boolean noEndDate;

    GuestEditEndDateUpdater(GuestEditActivity guestEditActivity, boolean noEndDate) {
        this.guestEditActivity = guestEditActivity;
        this.noEndDate = noEndDate;
    }

    @Override
    public void run() {
        if (noEndDate) {
            guestEditActivity.expireDateEdit.setText(guestEditActivity.getResources().getString(R.string.guest_edit_no_end_date));
            guestEditActivity.expireTimeEdit.setText(guestEditActivity.getResources().getString(R.string.guest_edit_no_end_time));
        } else {
            guestEditActivity.updateEndDateView();
            guestEditActivity.updateEndTimeView();
        }

        // Text is set before visibility, so hidden fields still hold the "no end" strings if
        // something makes them visible later.
        guestEditActivity.expireDateEdit.setVisibility(noEndDate ? View.GONE : View.VISIBLE);
        guestEditActivity.expireTimeEdit.setVisibility(noEndDate ? View.GONE : View.VISIBLE);

        // Both fields are made non-focusable in both cases, so they never take keyboard focus for
        // typing here.
        guestEditActivity.expireDateEdit.setFocusable(false);
        guestEditActivity.expireTimeEdit.setFocusable(false);
    }
}
