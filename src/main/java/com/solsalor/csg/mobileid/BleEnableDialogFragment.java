package com.solsalor.csg.mobileid;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment to confirm the enable of bluetooth
*/
public class BleEnableDialogFragment extends DialogFragment
{
    /**
     * Create a dialog asking the user to enable bluetooth.
     * @param savedInstanceState    The current saved state.
     *
     * @return   The confirm dialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        String title = getResources().getString(R.string.enableBleTitle);
        String message = getResources().getString(R.string.enableBleMessage);

        // OK and Cancel each get their own listener, and neither button has a default action of
        // its own.
        return new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setPositiveButton("OK", new ResultDialogOkClickListener(this))
                .setNegativeButton("Cancel", new ResultDialogCancelClickListener(this)).create();
    }
}
