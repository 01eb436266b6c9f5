/*
 * Sets the ble_go_button_text label of ControlBleActivity to its goButtonText. The field is read
 * when the task runs, not when it is created.
 */
package com.solsalor.csg.mobileid;

import android.widget.TextView;

class ResetGoButtonTextTask implements Runnable {

    final ControlBleActivity activity;

    ResetGoButtonTextTask(ControlBleActivity controlBleActivity) {
        this.activity = controlBleActivity;
    }

    @Override
    public void run() {
        String logString = "resetGoButtonText - GoButtonText set to [" + this.activity.goButtonText + "]";
        ((TextView) this.activity.findViewById(R.id.ble_go_button_text)).setText(this.activity.goButtonText);
    }
}
