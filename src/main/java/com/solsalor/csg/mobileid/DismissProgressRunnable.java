/*
 * Runnable that dismisses the activity's progressDialog, which ShowProgressRunnable stores; the
 * field must already be set.
 */
package com.solsalor.csg.mobileid;

class DismissProgressRunnable implements Runnable {
    final SEOS_Activity activity;

    DismissProgressRunnable(SEOS_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.dismiss();
    }
}
