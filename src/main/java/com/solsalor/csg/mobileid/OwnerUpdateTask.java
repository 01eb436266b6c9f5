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
        // Reloads preferences on the activity held by the owning callback.
        owner.activity.loadPreferences();
    }
}
