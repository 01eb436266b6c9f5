/*
 * Attached to the guest editor's phone field. Only onTextChanged acts and the other hooks are
 * empty; it works like the last name watcher but writes phoneNumber.
 */
package com.solsalor.csg.mobileid;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the activity's phoneNumber in step with every edit and re-evaluates the confirm button
 * each time.
 */
class GuestPhoneWatcher implements TextWatcher {
    final GuestEditActivity activity;

    GuestPhoneWatcher(GuestEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on each change, so phoneNumber always holds the field's full current text.
        this.activity.phoneNumber = s.toString();
        // Runs after the assignment, so the check reads the new number; clearing the field runs it
        // too, with "".
        this.activity.checkConfirmButtonEnabled();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
