/*
 * A Runnable that toasts a fixed server-communication error through the owning handler's fragment,
 * and does nothing if that fragment has no activity.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the communication error of a failed course-info request.
 */
class ErrorToastTask implements Runnable {
    final ClassAttendResponseHandler owner;

    ErrorToastTask(ClassAttendResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Activity activity = this.owner.fragment.getActivity();
        // The fragment may have been detached since the task was posted.
        if (activity != null) {
            // The application context keeps the toast from holding a reference to the activity.
            Toast.makeText(activity.getApplicationContext(), "Error Communicating with server", Toast.LENGTH_LONG).show();
        }
    }
}
