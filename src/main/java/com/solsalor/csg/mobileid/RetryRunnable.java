/*
 * Runnable that re-requests the location description for the stored url, with true as the flag.
 */
package com.solsalor.csg.mobileid;

class RetryRunnable implements Runnable {
    final LocRetryTask owner;

    RetryRunnable(LocRetryTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.getLocationDescription(this.owner.owner.url, true);
    }
}
