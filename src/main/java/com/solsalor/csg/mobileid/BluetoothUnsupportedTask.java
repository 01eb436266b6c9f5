package com.solsalor.csg.mobileid;

import android.widget.Toast;

class BluetoothUnsupportedTask implements Runnable {
    final LocSelectedActivity activity;

    BluetoothUnsupportedTask(LocSelectedActivity owner) {
        activity = owner;
    }

    @Override
    public void run() {
        // The radio is not supported: update the state and warn the user.
        activity.updateAppState("subscribe", 24);

        // The app state is updated before the user sees the warning.
        Toast.makeText(activity, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT).show();
    }
}
