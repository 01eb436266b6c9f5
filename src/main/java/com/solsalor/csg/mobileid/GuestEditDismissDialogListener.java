/*
 * A dialog button handler that only dismisses the dialog and leaves GuestEditActivity open, unlike
 * GuestEditFinishDialogListener, which also finishes it.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class GuestEditDismissDialogListener implements DialogInterface.OnClickListener {
    final GuestEditActivity guestEditActivity;

    GuestEditDismissDialogListener(GuestEditActivity guestEditActivity) {
        this.guestEditActivity = guestEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
