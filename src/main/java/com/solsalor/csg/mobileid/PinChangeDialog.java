/*
 * A PIN-change dialog that builds two masked, numeric-only PIN fields and picks its heading from
 * the stored PIN-required setting. It attaches one PinMatchWatcher to both fields so the problem
 * text can be updated while typing. When OK is pressed it checks the fields and saves the PIN
 * through the activity's settings only after they pass.
 */
package com.solsalor.csg.mobileid;

import android.app.Dialog;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class PinChangeDialog extends EditTextDialogFragment {
    EditText newPinField;
    EditText confirmPinField;

    @Override
    protected void onOkPressed() {
        String newPin = newPinField.getText().toString();
        String confirmPin = confirmPinField.getText().toString();
        // Length is checked before matching, so "123" twice reports too short rather than a match.
        // The dialog stays open on either failure, since only the success branch dismisses it.
        if (newPin.length() < 4) {
            // PIN is too short
            Toast.makeText(activity, "PIN too short!", Toast.LENGTH_LONG).show();
        } else if (!newPin.equals(confirmPin)) {
            // PIN fields do not match
            Toast.makeText(activity, "PINs do not match!", Toast.LENGTH_LONG).show();
        } else {
            ((SettingsKeys) activity.getSettings()).setPin(newPin);
            // The PIN is saved before the dialog is dismissed and the success toast is shown, so
            // "1234" and "1234" are stored first.
            requireDialog().dismiss();
            Toast.makeText(activity, "PIN changed successfully.", Toast.LENGTH_LONG).show();
        }
    }

    @Override protected EditText findEditText(View layout) {
        // Returns the confirm field (NewPin2), not the first PIN field.
        return layout.findViewById(R.id.EditText_NewPin2);
    }

    @Override
    protected Dialog createDialog(AlertDialog.Builder dialog, View layout) {
        TextView pinRequired = layout.findViewById(R.id.TextView_PinRequired);
        newPinField = layout.findViewById(R.id.EditText_NewPin1);
        confirmPinField = layout.findViewById(R.id.EditText_NewPin2);
        TextView problemText = layout.findViewById(R.id.TextView_PinProblem);
        problemText.setText(R.string.dialogPinTooShort);
        newPinField.setInputType(InputType.TYPE_CLASS_NUMBER);
        newPinField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPinField.setInputType(InputType.TYPE_CLASS_NUMBER);
        confirmPinField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // Any stored value other than "0" counts as PIN required. The value is cast to String
        // before comparing.
        if (!((String) activity.getSettings().getValue(SettingsKeys.KEY_PIN_REQUIRED)).equals("0")) {
            // PIN is required, so use this label message
            pinRequired.setText(R.string.pinRequired2);
        } else {
            // PIN is not required, so use the set-PIN title
            pinRequired.setText(R.string.dialogPinTitleSet);
        }
        // The watcher gets this dialog and the problem text, which starts out set to the too-short
        // message.
        PinMatchWatcher watcher = new PinMatchWatcher(this, problemText);
        newPinField.addTextChangedListener(watcher);
        confirmPinField.addTextChangedListener(watcher);
        // Cancel passes a null listener, so it closes the dialog without running any check.
        dialog.setNegativeButton(android.R.string.cancel, null);
        return dialog.create();
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_pin_change;
    }
}
