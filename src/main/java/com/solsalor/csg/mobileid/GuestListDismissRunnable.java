/*
 * Dismisses the activity's progress dialog each time it runs, so the dismissal can be posted as a
 * Runnable.
 */
package com.solsalor.csg.mobileid;

class GuestListDismissRunnable implements Runnable {
    final GuestListActivity activity;

    GuestListDismissRunnable(GuestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
