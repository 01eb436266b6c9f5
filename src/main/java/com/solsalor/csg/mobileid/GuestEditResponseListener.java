package com.solsalor.csg.mobileid;

class GuestEditResponseListener implements CSGoldCommNew.ResponseListener {
    final GuestEditActivity guestEditActivity;

    GuestEditResponseListener(GuestEditActivity guestEditActivity) {
        this.guestEditActivity = guestEditActivity;
    }

    @Override
    public void onResponse(final CSGoldCommNew.CommResponse response) {
        String logMsg = "requestGuestListSchedule  handleResponse:[" + response.toString() + "]";

        // runOnUiThread moves the dispatch onto the UI thread, because view updates must happen
        // there.
        guestEditActivity.runOnUiThread(new ResponseDispatchTask(this, response));
    }

    /**
     * Status errors and failures never reach the activity.
     */
    @Override
    public void onStatusError(int statusCode, String message) {
        String logMsg = "requestGuestListSchedule  handleResponseErrorCode:[" + statusCode + " - " + message + "]";
    }

    @Override
    public void onFailure(Throwable exception) {
    }
}
