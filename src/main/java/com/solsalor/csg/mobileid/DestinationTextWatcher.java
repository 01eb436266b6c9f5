/*
 * Copies each new destinationText value into CardActivity.cardSwipeLocation, but only while the
 * activity's preserveCardSwipeLocation flag is set. The before and after callbacks do nothing.
 */
package com.solsalor.csg.mobileid;

import android.text.Editable;
import android.text.TextWatcher;

class DestinationTextWatcher implements TextWatcher {

    final CardActivity activity;

    DestinationTextWatcher(CardActivity cardActivity) {
        this.activity = cardActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String logString = "findText onTextChanged - new value [" + charSequence.toString() + "]";
        // With the flag clear, typed text leaves cardSwipeLocation unchanged;
        // DestinationFocusListener sets the flag on focus.
        if (this.activity.preserveCardSwipeLocation) {
            this.activity.cardSwipeLocation = charSequence.toString();
            String resetString = "onTextChanged - cardSwipeLocation reset to [" + this.activity.cardSwipeLocation + "]";
        }
    }
}
