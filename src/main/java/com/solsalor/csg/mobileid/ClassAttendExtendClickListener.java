/*
 * Click listener that forwards each click to ClassAttendPublishFragment.doExtendButtonClick and
 * keeps the fragment it was built with.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

/**
 * Forward clicks to the fragment's extend button handler.
*/
class ClassAttendExtendClickListener implements View.OnClickListener
{
    final ClassAttendPublishFragment fragment;

    ClassAttendExtendClickListener(ClassAttendPublishFragment publishFragment)
    {
        this.fragment = publishFragment;
    }

    @Override
    public void onClick(View v)
    {
        // The clicked view is passed through unchanged.
        fragment.doExtendButtonClick(v);
    }
}
