/*
 * Runnable that launches the intent held by its DelayedStartRunnable from that runnable's
 * activity.
 */
package com.solsalor.csg.mobileid;

class StartActivityTask implements Runnable {
    final DelayedStartRunnable holder;

    StartActivityTask(DelayedStartRunnable owner) {
        holder = owner;
    }

    @Override
    public void run() {
        holder.activity.startActivity(holder.intent);
    }
}
