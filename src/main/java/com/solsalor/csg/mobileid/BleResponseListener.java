/*
 * Forwards each outcome of a communicator request to the owning activity's UI thread. A response,
 * an error code with its message, or a failure is wrapped in a task that the activity runs there.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class BleResponseListener implements ResponseListener {
    final ControlBleActivity activity;

    BleResponseListener(ControlBleActivity controlBleActivity) {
        this.activity = controlBleActivity;
    }

    @Override
    public void onResponse(CommResponse commResponse) {
        String message = "engageBLE_Communicator  handleResponse:[" + commResponse.toString() + "]";

        // Posted with runOnUiThread so the task can update views whichever thread delivers the
        // callback.
        this.activity.runOnUiThread(new EngageStatusTask(this, commResponse));
    }

    @Override
    public void onErrorCode(int status, String message) {
        String errorText = "Error: " + status + " " + message;
        String logMessage = "engageBLE_Communicator  handleResponseErrorCode:[" + errorText + "]";
        this.activity.runOnUiThread(new EngageErrorCodeTask(this, errorText));
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.activity.runOnUiThread(new EngageGenericErrorTask(this));
    }
}
