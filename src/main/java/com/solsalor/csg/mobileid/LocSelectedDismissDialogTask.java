/*
 * Dismisses LocSelectedActivity's progressDialog when run; the field must be non-null by then, or
 * run throws a NullPointerException.
 */
package com.solsalor.csg.mobileid;

class LocSelectedDismissDialogTask implements Runnable {
    final LocSelectedActivity locSelectedActivity;

    LocSelectedDismissDialogTask(LocSelectedActivity locSelectedActivity) {
        this.locSelectedActivity = locSelectedActivity;
    }

    @Override
    public void run() {
        locSelectedActivity.progressDialog.dismiss();
    }
}
