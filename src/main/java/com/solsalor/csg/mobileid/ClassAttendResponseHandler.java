/*
 * Forwards course information replies to the UI thread. Each callback first checks that the
 * fragment still has an activity, since getActivity() returns null once the fragment is detached,
 * and drops the result in that case. A response goes to CourseInfoResponseTask, an error code to
 * ToastAndResetRunnable with a message such as "Error: 404 Not Found", and a failure to
 * ErrorToastTask.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

class ClassAttendResponseHandler implements ResponseListener {
    final ClassAttendPublishFragment fragment;

    ClassAttendResponseHandler(ClassAttendPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CommResponse response) {
        String wsMsg = "courseInfoCommunicator  handleResponse:[" + response.toString() + "]";
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new CourseInfoResponseTask(this, response));
        }
    }

    @Override
    public void onErrorCode(int code, String desc) {
        String wsMsg = "Error: " + code + " " + desc;
        String logMsg = "courseInfoCommunicator  handleResponseErrorCode:[" + wsMsg + "]";
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ToastAndResetRunnable(this, wsMsg));
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new com.solsalor.csg.mobileid.ErrorToastTask(this));
        }
    }
}
