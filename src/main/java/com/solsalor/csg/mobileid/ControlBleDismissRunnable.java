/*
 * Dismisses the activity's progress dialog each time it runs, so the dismissal can be posted as a
 * Runnable.
 */
package com.solsalor.csg.mobileid;

class ControlBleDismissRunnable implements Runnable {
    final ControlBleActivity activity;

    ControlBleDismissRunnable(ControlBleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
