/*
 * Handles the cancel button of BleEnableDialogFragment. It reports RESULT_CANCELED either to the
 * fragment that targeted the dialog, through onActivityResult with its request code, or to the
 * host activity through StatusCallback.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * The button index is ignored, so any click reports RESULT_CANCELED. Without a target, the object
 * from getActivity() must implement StatusCallback or the cast throws.
 */
class ResultDialogCancelClickListener implements DialogInterface.OnClickListener {

    final BleEnableDialogFragment fragment;

    ResultDialogCancelClickListener(BleEnableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Report cancellation to the target fragment, or else to the hosting activity
        Fragment target = fragment.getTargetFragment();
        if (target != null) {
            // The host activity's launch intent is passed as the result data, so getActivity()
            // must be non-null when the button is clicked.
            target.onActivityResult(fragment.getTargetRequestCode(),
                    Activity.RESULT_CANCELED,
                    fragment.getActivity().getIntent());
        } else {
            ((StatusCallback) fragment.getActivity()).onResult(Activity.RESULT_CANCELED);
        }
    }
}
