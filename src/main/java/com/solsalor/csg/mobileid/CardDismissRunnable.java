package com.solsalor.csg.mobileid;

class CardDismissRunnable implements Runnable {
    final CardLocationCallback owner;

    CardDismissRunnable(CardLocationCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The status message is reset before the progress dialog is dismissed.
        CardActivity.resetStatusMessage(this.owner.activity, this.owner.activity.statusMessage);
        this.owner.activity.dismissProgressDialogs("getLocDesCommunicator - handleResponseErrorCode - dismissing ProgressDialog");
    }
}
