/*
 * Creates an indeterminate, non-cancelable progress dialog and stores it in the activity's
 * progressDialog, where DismissProgressRunnable later dismisses it.
 */
package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;

class ShowProgressRunnable implements Runnable {
    final SEOS_Activity activity;

    ShowProgressRunnable(SEOS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.progressDialog = ProgressDialog.show(this.activity, this.activity.getResources().getString(R.string.guest_list_request_dialog_title), this.activity.getResources().getString(R.string.location_list_request_dialog_message), true, false);
    }
}
