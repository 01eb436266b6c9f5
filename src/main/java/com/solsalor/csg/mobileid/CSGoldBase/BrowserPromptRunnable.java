/*
 * Shows a non-cancelable dialog with the application's browser title and message; CSGBaseActivity
 * posts it through runOnUiThread.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.app.AlertDialog;

import com.solsalor.csg.mobileid.R;

class BrowserPromptRunnable implements Runnable {
    final CSGBaseActivity activity;

    BrowserPromptRunnable(CSGBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Back presses and outside taps cannot dismiss it, so the user leaves the dialog only
        // through its one button, handled by OpenBrowserClickListener.
        AlertDialog dialog = (new AlertDialog.Builder(this.activity)).setTitle(this.activity.getBaseApplication().getBrowserTitle()).setMessage(this.activity.getBaseApplication().getBrowserMessage()).setCancelable(false).setPositiveButton(this.activity.getString(R.string.actionBrowser), new OpenBrowserClickListener(this)).create();
        dialog.show();
    }
}
