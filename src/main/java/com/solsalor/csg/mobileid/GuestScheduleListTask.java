/*
 * UI thread step of the schedule list load, posted by GuestScheduleListCallback. It reaches the
 * activity through that callback's field and takes the JSON out only when run.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class GuestScheduleListTask implements Runnable {
    final GuestScheduleListCallback holder;
    /**
     * Kept as the general response type until run, so the cast happens on the UI thread.
     */
    final CommResponse response;

    GuestScheduleListTask(GuestScheduleListCallback owner, CommResponse response) {
        holder = owner;
        this.response = response;
    }

    /**
     * The response must be a JsonCommResponse, otherwise the cast throws ClassCastException.
     */
    @Override
    public void run() {
        // Pass the JSON response back to the activity.
        holder.guestEditActivity.onScheduleListLoaded(((JsonCommResponse) response).getJsonObject());
    }
}
