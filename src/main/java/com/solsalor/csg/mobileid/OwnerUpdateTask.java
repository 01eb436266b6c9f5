package com.solsalor.csg.mobileid;

/**
 * Owner update class for SEOS info callback
 */
class OwnerUpdateTask implements Runnable {

    final SeosInfoCallback owner;

    OwnerUpdateTask(SeosInfoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Shows the code buttons as the settings stored from the SEOS info now say.
        owner.activity.updateButtonVisibility();
    }
}
