package com.solsalor.csg.mobileid;

// Sets the progress bar and status message after an error is received from transferring data
class CardSwipeErrorTask implements Runnable {

    // The object that instantiated this object.
    final LocSelectedResponseListener owner;
    // The error message to display.
    final String message;

    /**
     * owner must already have its activity set, because run dereferences it.
     */
    CardSwipeErrorTask(LocSelectedResponseListener owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.activity.setStatusIcon(owner.activity.errorIconCode);
        // The bar is filled red first, then the message is set, then the bar is reset to its
        // default at 10.
        owner.activity.updateProgressSingleColor("cardSwipeCommunicator - handleResponseErrorCode", 100, 0xFFC71616);
        owner.activity.setStatusMessage(message);
        owner.activity.updateProgressDefault("cardSwipeCommunicator - handleResponseErrorCode", 10);

    }
}
