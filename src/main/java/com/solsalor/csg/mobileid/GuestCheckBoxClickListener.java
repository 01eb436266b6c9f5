/*
 * Click listener that, on every checkbox click, first updates the expire controls' enabled state
 * and then rechecks whether the confirm button may be enabled.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class GuestCheckBoxClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestCheckBoxClickListener(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.updateExpireEnabledState();
        this.activity.checkConfirmButtonEnabled();
    }
}
