package com.solsalor.csg.mobileid;

import org.json.JSONObject;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class CourseInfoResponseTask implements Runnable {
    final ClassAttendResponseHandler holder;
    final CommResponse response;

    CourseInfoResponseTask(ClassAttendResponseHandler owner, CommResponse commResponse) {
        holder = owner;
        response = commResponse;
    }

    /**
     * The course info is always processed first. Startup continues only while the fragment is in
     * APP_INIT.
     */
    @Override
    public void run() {
        // The passed object is the result of handling the response in ClassAttendResponseHandler
        // which is the JSON object from the server.
        JSONObject json = ((JsonCommResponse) response).getJsonObject();

        // Process the response from the server.
        holder.fragment.processCourseInfoResponse(json);

        // Continue starting up.
        if(holder.fragment.appState == AppState.APP_INIT) {
            // Ask the user to enable BLE if it is not enabled.
            String logMsg = "courseInfoCommunicator - handleResponse - bleEnabled: " + Shared.isBluetoothReady();
            // If not ready, the dialog is shown and handleResponse is not called from here.
            if(!Shared.isBluetoothReady()) {
                BleEnableDialogFragment dialog = new BleEnableDialogFragment();
                androidx.fragment.app.FragmentManager manager =  holder.fragment.getActivity().getSupportFragmentManager();
                dialog.setTargetFragment(holder.fragment, 1);
                dialog.show(manager, "Alert Dialog Fragment");
            } else {
                holder.fragment.handleResponse();
            }
        }
    }
}
