/*
 * Text watcher that copies the first name field into GuestEditActivity.firstName as the user
 * types; only onTextChanged does work, and the before and after hooks are empty.
 */
package com.solsalor.csg.mobileid;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Update guest first name as it is changed.
*
 */
class GuestFirstNameWatcher implements TextWatcher
{
    final GuestEditActivity activity;

    GuestFirstNameWatcher(GuestEditActivity activity)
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
     * Updates the first name on every keystroke but, unlike the last-name watcher, does not
     * re-check the confirm button.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // s holds the whole field after the change, so firstName is replaced rather than appended;
        // an emptied field gives "".
        activity.firstName = s.toString();
    }

}
