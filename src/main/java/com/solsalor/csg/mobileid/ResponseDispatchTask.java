package com.solsalor.csg.mobileid;

class ResponseDispatchTask implements Runnable {
    final GuestEditResponseListener holder;
    final CSGoldCommNew.CommResponse response;

    ResponseDispatchTask(GuestEditResponseListener owner, CSGoldCommNew.CommResponse r) {
        holder = owner;
        response = r;
    }

    /**
     * The response must be a JsonCommResponse, otherwise the cast throws ClassCastException.
     */
    @Override
    public void run() {
        // Pass the JSON response back to the activity.
        holder.guestEditActivity.onScheduleListLoaded(((CSGoldCommNew.JsonCommResponse) response).c());
    }
}
