package com.solsalor.csg.mobileid;

class EnableActionTask implements Runnable {

    final SwipeErrorRetryRunnable owner;

    EnableActionTask(SwipeErrorRetryRunnable owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        // Retries the card swipe through the owner chain.
        owner.owner.activity.startCardSwipe(true);
    }
}
