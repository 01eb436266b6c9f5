/*
 * Dialog handler that starts the guest's deletion through the activity. The button index is not
 * checked, so any button wired to it deletes.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

/**
 * Confirm button of a dialog. It deletes the guest first, then closes the dialog.
 */
class GuestDeleteClickListener implements DialogInterface.OnClickListener {
    final GuestEditActivity activity;

    GuestDeleteClickListener(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteGuest();
        // Called right after deleteGuest returns, so the dialog closes whatever the delete's
        // outcome.
        dialog.dismiss();
    }
}
