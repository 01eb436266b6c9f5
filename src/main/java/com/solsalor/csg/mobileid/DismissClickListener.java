/*
 * Dialog button handler that closes the dialog and does nothing else.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final GuestEditActivity activity;

    DismissClickListener(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog whichever button was pressed; the which value is ignored.
        dialog.dismiss();
    }
}
