/*
 * Receives the BLE service binding for the control activity. On connect it stores the service,
 * then either records a failure transfer state and stops, or sets state 11 and schedules a reader
 * check on the main thread.
 */
package com.solsalor.csg.mobileid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

/**
 * Connection to the ble service
*/
class ControlBleServiceConnection implements ServiceConnection
{
    final ControlBleActivity activity;

    ControlBleServiceConnection(ControlBleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service)
    {
        activity.bleService = ((BluetoothLeBinder) service).getService();

        if (!activity.bleService.isAvailable())
        {
            // An unavailable service stops setup with state -6; neither the cancel check nor the
            // reader check follows.
            activity.setTransferState(-6);
            return;
        }

        // If we have been cancelled then turn off BLE and return.
        if (activity.cancelled)
        {
            // Cancellation is checked only after availability, so a cancelled run with an
            // unavailable service reports -6, not -11.
            activity.disconnectBle();
            activity.setTransferState(-11);
            return;
        }

        // Initialization is done so schedule the reader check.
        activity.setTransferState(11);
        Handler handler = new Handler(Looper.getMainLooper());
        // The reader check is delayed by 100 ms on the main looper instead of running inside this
        // callback.
        handler.postDelayed(new ReaderCheckRunnable(this), 100L);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0)
    {
        // After an unexpected disconnect, bleService stays null until the next onServiceConnected.
        activity.bleService = null;
    }
}
