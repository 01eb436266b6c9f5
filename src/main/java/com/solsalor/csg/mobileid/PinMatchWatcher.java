/*
 * Text watcher for the PIN change dialog that rewrites a status label after each edit. It reads
 * both the new and confirm fields from the dialog rather than the edited text, so the same watcher
 * can serve either field.
 */
package com.solsalor.csg.mobileid;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

class PinMatchWatcher implements TextWatcher {
    final PinChangeDialog dialog;
    final TextView pinStatus;

    PinMatchWatcher(PinChangeDialog dialog, TextView pinStatus) {
        this.dialog = dialog;
        this.pinStatus = pinStatus;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // no-op
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String pin1 = dialog.newPinField.getText().toString();
        String pin2 = dialog.confirmPinField.getText().toString();

        // The length check comes first, so "123" typed in both fields still shows too-short. With
        // a PIN of 4 or more characters and an empty confirm field, the status text is left as it
        // was.
        if (pin1.length() < 4) {
            pinStatus.setText(R.string.dialogPinTooShort);
        } else if (!TextUtils.isEmpty(pin2)) {
            if (pin1.equals(pin2)) {
                pinStatus.setText(R.string.dialogPinsMatch);
            } else {
                pinStatus.setText(R.string.dialogPinsNoMatch);
            }
        }
    }
}
