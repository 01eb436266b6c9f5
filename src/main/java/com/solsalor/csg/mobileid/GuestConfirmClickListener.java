/*
 * Click listener for the guest editor's confirm button; it keeps only the activity and ignores
 * which view was clicked.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestConfirmClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestConfirmClickListener(GuestEditActivity activity) { this.activity = activity; }

    public void onClick(View v) {
        // Forwards the confirm button click to the activity.
        this.activity.onConfirmButtonClick();
    }
}
