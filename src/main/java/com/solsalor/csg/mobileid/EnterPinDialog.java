package com.solsalor.csg.mobileid;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Dialog for entering the security pin.
 */

public class EnterPinDialog extends EditTextDialogFragment {

    /** The key for retrieving the PinAction to be executed when the dialog is dismissed. */
    public static final String ACTION_KEY = "action";

    /**
     * The pin entry field.
     */
    private EditText pinField;

    /**
     * Read from the arguments in onCreate(). A missing value makes the switch in onOkPressed throw
     * NullPointerException.
     */
    private PinAction pinAction;
    /**
     * Counts wrong entries for this instance and is reset to 0 each time onCreate() runs.
     */
    private int failedAttempts;

    /**
     * Factory method to create a new dialog for entering the pin.
     *
     * @param action the action to be executed when the dialog is dismissed
     * @return the new instance of the EnterPinDialog
     */
    public static EnterPinDialog newInstance(PinAction action) {

        // The action must be supplied through this factory, because onCreate() throws when no arguments
        // are set.
        EnterPinDialog f = new EnterPinDialog();
        Bundle args = new Bundle();
        args.putSerializable(EnterPinDialog.ACTION_KEY, action);
        f.setArguments(args);

        return f;
    }

    /**
     * Called only when the OK button is pressed, before the dialog is dismissed.
     *
     * Check the pin value.
     * If the correct pin value was not entered, display a validation message.
     * If a correct pin was entered, dismiss the dialog and perform the action.
     */
    @Override
    protected void onOkPressed() {

        // Get the current pin value
        String pinText = pinField.getText().toString();

        // Only a matching pin runs the action. A wrong pin leaves the dialog open.
        if (((SettingsKeys) activity.getSettings()).checkPin(pinText)) {
            // The pin is correct.
            Shared.setPinAccepted(true);
            requireDialog().dismiss();

            // A null pinAction makes this switch throw NullPointerException.
            switch (pinAction) {
                case CLEAR:
                    // Clear the stored home location.
                    activity.getSettings().removeValue(SettingsKeys.KEY_HOME_LOCATION);
                    break;
                case RESET:
                    // Display the change pin dialog.
                    PinChangeDialog dialog = new PinChangeDialog();
                    dialog.show(activity.getSupportFragmentManager(), getString(R.string.dialogPinTitleSet));
                    break;
                case NONE:
                    // Do nothing but resume.
                    break;
            }
        } else {
            failedAttempts++;
            // From the tenth wrong entry onward, every further miss clears the credentials. Before
            // that, only a short toast is shown.
            if (failedAttempts > 9) {
                Toast.makeText(activity, "Incorrect PIN - Resetting Credentials", Toast.LENGTH_LONG).show();
                activity.setCredentials(null,null);
            } else {
                Toast.makeText(activity, "Incorrect PIN", Toast.LENGTH_SHORT).show();
            }
            if (failedAttempts == 3) {
                // Build the dialog again, so the label and the revoke button of createDialog show.
                getParentFragmentManager().beginTransaction().detach(this).attach(this).commit();
            }
        }

    }

    /**
     * {@inheritDoc}
     * <p>
     * Read the action parameter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // If the bundle lacks ACTION_KEY, pinAction stays null.
            this.pinAction = (PinAction) args.getSerializable(ACTION_KEY);
        }
        else {
            throw new NullPointerException("EnterPinDialog must be passed an action key (use EnterPinDialog.newInstance()).");
        }

        // The failure count starts at 0 for each new instance.
        failedAttempts = 0;
    }

    /**
     * Returns the EditText for the pin.
     */
    @Override
    protected EditText findEditText(View dialogLayoutView) {
        // Uses the same view id as pinField in createDialog.
        return (EditText) dialogLayoutView.findViewById(R.id.EditText_CurrPin);
    }

    /**
     * {@inheritDoc}
     * <p>
     * Display the enter pin dialog.
     */
    @Override
    protected Dialog createDialog(androidx.appcompat.app.AlertDialog.Builder builder, View dialogLayoutView) {

        // Find the pin field.
        pinField = (EditText) dialogLayoutView.findViewById(R.id.EditText_CurrPin);
        // failedAttempts is read while the dialog is built, so the label and reset button reflect
        // the count at creation time.
        TextView pinLabel = (TextView)dialogLayoutView.findViewById(R.id.TextView_CurrPin);
        // Numeric keypad with masked input.
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER);
        pinField.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Display a cancel button if the action is not NONE.
        // It will just dismiss the dialog.
        if (pinAction != PinAction.NONE) {
            // Cancel button.
            builder.setNegativeButton(R.string.cancel, null);
        }

        // After more than two failed attempts, offer to reset credentials.
        if (failedAttempts > 2) {
            pinLabel.setText(R.string.enterPinText2);
            // With more than two failures, a button to revoke credentials appears beside the pin
            // entry.
            builder.setNeutralButton(R.string.revokeAuthBtn, new ResetCredentialsClickListener(this));
        } else {
            pinLabel.setText(R.string.enterPinText1);
        }

        // Disable auto-cancel so the dialog will only be dismissed when the pin is correct or the cancel button is clicked.
        builder.setCancelable(false);
        setCancelable(false);
        return builder.create();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pin;
    }
}
