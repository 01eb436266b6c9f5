/*
 * Shows the message as a short toast using the fragment's context; if the fragment is APP_ACTIVE,
 * it switches to APP_IDLE and refreshes its UI.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.widget.Toast;

class ToastAndResetRunnable implements Runnable {
    final ClassAttendResponseHandler host;
    final String message;

    ToastAndResetRunnable(ClassAttendResponseHandler hostA, String messageA) {
        this.host = hostA;
        this.message = messageA;
    }

    @Override
    public void run() {
        Context context = this.host.fragment.getContext();

        Toast.makeText(context, this.message, Toast.LENGTH_SHORT).show();
        // Other states are left as they are and the UI is not refreshed.
        if (this.host.fragment.appState == AppState.APP_ACTIVE) {
            this.host.fragment.appState = AppState.APP_IDLE;
            this.host.fragment.refreshUi();
        }
    }
}
