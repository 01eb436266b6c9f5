package com.solsalor.csg.mobileid;

import android.view.View;
import android.widget.CheckBox;

class GuestCheckBoxClickListener implements View.OnClickListener {
    final GuestEditActivity activity;

    GuestCheckBoxClickListener(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((CheckBox) v).isChecked();
        // Runs after the box has toggled. It refreshes the expiry controls first, then the confirm
        // button state.
        this.activity.updateExpireEnabledState();
        this.activity.checkConfirmButtonEnabled();
    }
}
