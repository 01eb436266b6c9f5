/*
 * Text watcher for the last name field. It keeps GuestEditActivity.lastName equal to the field's
 * text and lets the activity decide after each change whether confirming is allowed.
 */
package com.solsalor.csg.mobileid;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Update guest last name as it is changed.
 *
 */
class GuestLastNameWatcher implements TextWatcher
{
    final GuestEditActivity activity;

    GuestLastNameWatcher(GuestEditActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    /**
     * Each keystroke updates the last name and re-evaluates whether the confirm button is enabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.lastName = s.toString();
        // Runs after lastName is assigned, so the check sees the new text; clearing the field runs
        // it too, with "".
        activity.checkConfirmButtonEnabled();
    }

}
