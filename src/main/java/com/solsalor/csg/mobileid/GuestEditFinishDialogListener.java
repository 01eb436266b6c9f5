/*
 * A dialog button handler that closes the dialog and then finishes GuestEditActivity, leaving the
 * edit screen.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class GuestEditFinishDialogListener implements DialogInterface.OnClickListener {
    final GuestEditActivity guestEditActivity;

    GuestEditFinishDialogListener(GuestEditActivity guestEditActivity) {
        this.guestEditActivity = guestEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is taken down before the activity that owns it finishes.
        dialog.dismiss();
        guestEditActivity.finish();
    }
}
