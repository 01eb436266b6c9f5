/*
 * Reacts to focus changes on the destinationText field of CardActivity by showing or hiding the
 * soft keyboard. On gaining focus it also sets preserveCardSwipeLocation and empties the field;
 * DestinationTextWatcher reads that flag when text changes.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class DestinationFocusListener implements View.OnFocusChangeListener {

    final CardActivity activity;

    DestinationFocusListener(CardActivity cardActivity) {
        this.activity = cardActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The field is always looked up by id, whichever view changed focus.
        EditText editText = (EditText) this.activity.findViewById(R.id.destinationText);
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (hasFocus) {
            this.activity.preserveCardSwipeLocation = true;
            editText.setText("");
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
