package com.solsalor.csg.mobileid;

class LocSelectedStatusUpdateTask implements Runnable {
    final LocSelectedResponseListener statusHandler;
    final CSGoldCommNew.CommResponse response;

    LocSelectedStatusUpdateTask(LocSelectedResponseListener handler, CSGoldCommNew.CommResponse response) {
        this.statusHandler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        // The cast assumes a JsonCommResponse; any other response type throws ClassCastException.
        CSGoldCommNew.JsonCommResponse jr = (CSGoldCommNew.JsonCommResponse) response;

        statusHandler.activity.setStatusMessage(jr.getStatusMessage());

        // Reads back the stored field, so the display shows whatever setStatusMessage kept.
        statusHandler.activity.updateStatusText(statusHandler.activity.statusMessage);

        String logMsg = "DoCardSwipeAction - updated statusMessage to " + statusHandler.activity.statusMessage;
    }
}
