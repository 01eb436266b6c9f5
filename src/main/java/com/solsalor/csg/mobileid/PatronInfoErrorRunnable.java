/*
 * Each time it runs, it shows the activity's stored status message and dismisses the activity's
 * progress dialogs, for the error-code path of the patron info request.
 */
package com.solsalor.csg.mobileid;

class PatronInfoErrorRunnable implements Runnable {
    final PatronInfoCallback owner;

    PatronInfoErrorRunnable(PatronInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.setStatusMessageText(owner.activity.statusMessage);

        owner.activity.dismissProgressDialogs("DoGetPatronInfo - handleResponseErrorCode - dismissing ProgressDialog");
        String mobileIdMsg = "DoGetPatronInfo - updated statusMessage to " + owner.activity.statusMessage;
    }
}
