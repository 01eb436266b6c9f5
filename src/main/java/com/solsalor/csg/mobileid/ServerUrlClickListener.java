package com.solsalor.csg.mobileid;

import android.content.DialogInterface;
import android.content.Intent;

class ServerUrlClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment activity;

    ServerUrlClickListener(SettingsFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button opens ServerURLActivity. The result comes back to SettingsFragment under
        // REQUEST_SERVER_URL, and activity.shared serves as the Intent context.
        activity.startActivityForResult(
            new Intent(
                activity.shared,
                ServerURLActivity.class),
            SettingsFragment.REQUEST_SERVER_URL);
    }
}
