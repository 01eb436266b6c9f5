package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;

/**
 * Start progress dialog
*/
class CardProgressRunnable implements Runnable
{
    final CardActivity activity;

    CardProgressRunnable(CardActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // compose the status message
        activity.setStatusMessageText(this.activity.statusMessage);

        // show the dialog if not there already
        if (this.activity.dialogFragment == null || !this.activity.dialogFragment.isDialogVisible())
        {
            // Indeterminate and not cancelable, so only code can dismiss it.
            this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.statusMessage, true, false);
        }
    }
}
