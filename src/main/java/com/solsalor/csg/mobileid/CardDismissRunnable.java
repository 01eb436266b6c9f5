/*
 * Runnable that copies the owner activity's stored statusMessage into its status text and then
 * dismisses its progress dialogs, passing a log label.
 */
package com.solsalor.csg.mobileid;

class CardDismissRunnable implements Runnable {
    final CardLocationCallback owner;

    CardDismissRunnable(CardLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.setStatusMessageText(this.owner.activity.statusMessage);
        this.owner.activity.dismissProgressDialogs("getLocDesCommunicator - handleResponseErrorCode - dismissing ProgressDialog");
    }
}
