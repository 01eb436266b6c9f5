/*
 * Shows a short toast with the stored message in the fragment's context each time it runs, so the
 * message can be posted as a Runnable.
 */
package com.solsalor.csg.mobileid;

import android.widget.Toast;

class ClassAttendToastRunnable implements Runnable {
    final ClassAttendPublishFragment fragment;
    final String text;

    ClassAttendToastRunnable(ClassAttendPublishFragment fragment, String msg) {
        this.fragment = fragment;
        text = msg;
    }

    @Override
    public void run() {
        Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
