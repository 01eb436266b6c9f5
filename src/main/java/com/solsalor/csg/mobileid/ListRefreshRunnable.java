package com.solsalor.csg.mobileid;

class ListRefreshRunnable implements Runnable {
    final LocationRefreshClickListener owner;

    ListRefreshRunnable(LocationRefreshClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner.owner is the SettingsFragment. This runs only after runAfterAuth succeeds.
        this.owner.owner.updateAuthButtons();
    }
}
