package com.solsalor.csg.mobileid;

import android.os.Handler;

class ScheduleSubscribeTask implements Runnable {
    final LocSelectedActivity activity;
    final int delay;

    ScheduleSubscribeTask(LocSelectedActivity owner, int dly) {
        activity = owner;
        delay = dly;
    }

    @Override
    public void run() {
        // change state to ScheduleNearbySubscribe
        activity.updateAppState("ScheduleNearbySubscribe", LocSelectedActivity.APP_STATE_NEARBY_STARTUP);

        // Set a timer to subscribe to BLE after the delay.
        Handler handler = new Handler();
        handler.postDelayed(new DelayedStartTask(this), delay);
    }
}
