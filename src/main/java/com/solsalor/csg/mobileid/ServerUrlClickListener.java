package com.solsalor.csg.mobileid;

import android.content.DialogInterface;
import android.content.Intent;

class ServerUrlClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    ServerUrlClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button opens ServerURLActivity. The result comes back to SettingsFragment under
        // REQUEST_SERVER_URL, and fragment.shared serves as the Intent context.
        fragment.startActivityForResult(
            new Intent(
                fragment.shared,
                ServerURLActivity.class),
            SettingsFragment.REQUEST_SERVER_URL);
    }
}
