package com.solsalor.csg.mobileid;

import android.view.View;

class ClassAttendClickListener2 implements View.OnClickListener {
    final ClassAttendPublishFragment fragment;

    ClassAttendClickListener2(ClassAttendPublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Hands the clicked view to the fragment's stop handler.
        this.fragment.stopButtonClick(v);
    }
}
