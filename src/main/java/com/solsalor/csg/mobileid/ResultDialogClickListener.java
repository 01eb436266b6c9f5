package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The button index is ignored, so any click reports RESULT_CANCELED. Without a target, the object
 * from h() must implement StatusCallback or the cast throws.
 */
class ResultDialogClickListener implements DialogInterface.OnClickListener {

    final BleEnableDialogFragment fragment;

    ResultDialogClickListener(BleEnableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Report cancellation to the target fragment, or else to the hosting activity
        androidx.fragment.app.l target = fragment.L();
        if (target != null) {
            target.a(fragment.M(),
                    Activity.RESULT_CANCELED,
                    fragment.h().getIntent());
        } else {
            ((StatusCallback) fragment.h()).onResult(Activity.RESULT_CANCELED);
        }
    }
}
