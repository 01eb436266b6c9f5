package com.solsalor.csg.mobileid;

import android.widget.Toast;

/**
 * Notify the user that the update is in progress
*/
class LocationListToastRunnable implements Runnable
{
    final LocationListActivity activity;

    LocationListToastRunnable(LocationListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Touches the UI, so it must run on the main thread.
     */
    @Override
    public void run()
    {
        Toast.makeText(activity, R.string.refresh_in_progress, Toast.LENGTH_SHORT).show();
    }
}
