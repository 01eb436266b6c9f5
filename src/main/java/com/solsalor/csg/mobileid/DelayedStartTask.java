/*
 * Posted by ScheduleSubscribeTask after its delay; when run, it starts the owning activity's
 * Nearby subscription.
 */
package com.solsalor.csg.mobileid;

class DelayedStartTask implements Runnable {
    final ScheduleSubscribeTask holder;

    DelayedStartTask(ScheduleSubscribeTask owner) {
        holder = owner;
    }

    @Override
    public void run() {
        holder.activity.startNearbySubscription();
    }
}
