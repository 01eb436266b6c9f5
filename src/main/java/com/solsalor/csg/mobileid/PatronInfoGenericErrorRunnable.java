/*
 * Each time it runs, it shows the activity's stored status message and dismisses the activity's
 * progress dialogs, for the generic-error path of the patron info request.
 */
package com.solsalor.csg.mobileid;

class PatronInfoGenericErrorRunnable implements Runnable {
    final PatronInfoCallback owner;

    PatronInfoGenericErrorRunnable(PatronInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setStatusMessageText(owner.activity.statusMessage);

        owner.activity.dismissProgressDialogs("DoGetPatronInfo - handleGenericError - dismissing ProgressDialog");
        String mobileIdMsg = "DoGetPatronInfo - updated statusMessage to " + owner.activity.statusMessage;
    }
}
