/*
 * Handles the OK button of BleEnableDialogFragment. It reports result code 1 along the same two
 * paths as the cancel listener: the target fragment first, otherwise the host activity as a
 * StatusCallback.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

class ResultDialogOkClickListener implements DialogInterface.OnClickListener {
    final BleEnableDialogFragment fragment;

    ResultDialogOkClickListener(BleEnableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int buttonID) {
        // Indicate to the caller which button was clicked.
        Fragment parentFrag = fragment.getTargetFragment();
        if (parentFrag != null) {
            // The target's request code goes back with the reply, so the target can match it to
            // the request it made.
            parentFrag.onActivityResult(fragment.getTargetRequestCode(), 1, fragment.getActivity().getIntent());
        } else {
            ((StatusCallback) fragment.getActivity()).onResult(1);
        }
    }
}
