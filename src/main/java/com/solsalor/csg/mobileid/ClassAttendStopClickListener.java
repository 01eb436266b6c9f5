/*
 * Click listener that passes each click to the fragment's stopButtonClick and keeps the fragment
 * it was built with.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class ClassAttendStopClickListener implements View.OnClickListener {
    final ClassAttendPublishFragment fragment;

    ClassAttendStopClickListener(ClassAttendPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Hands the clicked view to the fragment's stop handler.
        this.fragment.stopButtonClick(v);
    }
}
