/*
 * Shows a modal, indeterminate, non-cancelable progress dialog for the guest list request and
 * stores it in activity.progressDialog, replacing any earlier reference; ProgressDialog.show must
 * run on the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;

class GuestListProgressRunnable implements Runnable {
    final GuestListActivity activity;

    GuestListProgressRunnable(GuestListActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.progressDialog = ProgressDialog.show(activity, activity.getResources().getString(R.string.guest_list_request_dialog_title), activity.getResources().getString(R.string.guest_list_request_dialog_message), true, false);
    }
}
