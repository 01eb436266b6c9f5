/*
 * Listener for the guest schedule list request. A reply is handed whole to GuestScheduleListTask,
 * which passes its JSON to the activity's onScheduleListLoaded on the UI thread; status errors and
 * failures become long toasts.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class GuestScheduleListCallback implements ResponseListener {
    final GuestEditActivity guestEditActivity;

    GuestScheduleListCallback(GuestEditActivity guestEditActivity) {
        this.guestEditActivity = guestEditActivity;
    }

    @Override
    public void onResponse(final CommResponse response) {
        // runOnUiThread moves the dispatch onto the UI thread, because view updates must happen
        // there.
        guestEditActivity.runOnUiThread(new GuestScheduleListTask(this, response));
    }

    /**
     * Status errors and failures are shown; the guest keeps its schedule.
     */
    @Override
    public void onStatusError(int statusCode, String message) {
        // Example: status 404 with message "Not Found" shows "Error: 404 Not Found".
        guestEditActivity.runOnUiThread(new GuestEditErrorToast(guestEditActivity, "Error: " + statusCode + " " + message));
    }

    @Override
    public void onFailure(Throwable exception) {
        // The throwable's text is dropped; every failure shows this same line.
        guestEditActivity.runOnUiThread(new GuestEditErrorToast(guestEditActivity, "Error Communicating with server"));
    }
}
