/*
 * Clears FLAG_KEEP_SCREEN_ON on the BLE control activity's window so the screen may turn off
 * again; window flags must be changed on the UI thread.
 */
package com.solsalor.csg.mobileid;

import android.view.WindowManager;

/**
 *  clear the flag to keep the screen on
*/
class ControlBleClearFlagRunnable implements Runnable
{
    final ControlBleActivity activity;

    ControlBleClearFlagRunnable(ControlBleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
