package com.solsalor.csg.mobileid;

import android.os.SystemClock;

/**
 * Add all items retrieved from the server to the list.
*/
class LocationListPopulateRunnable implements Runnable
{
    final LocationListActivity activity;

    LocationListPopulateRunnable(LocationListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * uptimeMillis is unaffected by wall-clock changes, so the recorded time stays comparable.
     */
    @Override
    public void run()
    {
        // record the time of the redraw
        activity.lastSeenTime = SystemClock.uptimeMillis();
        String beforeMessage = "populateLocationList - mLastListRedrawTime set to " + activity.lastSeenTime;

        // populate the list
        activity.listView.setAdapter(activity.locationAdapter);

        // record the time again once the adapter is set
        activity.lastSeenTime = SystemClock.uptimeMillis();
        String afterMessage = "populateLocationList - mLastListRedrawTime set to " + activity.lastSeenTime;

        // click listener
        activity.setListItemClickListener();
    }
}
