/*
 * Dialog button handler for the PIN entry dialog. It shows a short "Resetting Credentials" toast
 * and then calls setCredentials with two nulls on the owner's activity. The which argument is
 * ignored, so any button it is attached to resets.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;
import android.widget.Toast;

class ResetCredentialsClickListener implements DialogInterface.OnClickListener {
    final EnterPinDialog owner;

    ResetCredentialsClickListener(EnterPinDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(this.owner.activity, "Resetting Credentials", Toast.LENGTH_SHORT).show();
        this.owner.activity.setCredentials(null, null);
    }
}
