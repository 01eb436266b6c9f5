package com.solsalor.csg.mobileid;

class EnableActionTask implements Runnable {

    final SwipeErrorRetryRunnable owner;

    EnableActionTask(SwipeErrorRetryRunnable owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        // Turns LE scanning back on through the owner chain.
        owner.owner.activity.setLeScan(true);
    }
}
