/*
 * Dialog button listener that switches Wi-Fi on through the supplied WifiManager and then
 * dismisses the dialog, whichever button index it is given.
 */
package com.solsalor.csg.mobileid;

import android.content.DialogInterface;
import android.net.wifi.WifiManager;

class EnableWifiListener implements DialogInterface.OnClickListener {
    final LocationManagerActivity activity;
    final WifiManager wifiManager;

    EnableWifiListener (LocationManagerActivity act, WifiManager wm) {
        activity = act;
        wifiManager = wm;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // enable the wifi network...
        wifiManager.setWifiEnabled(true);
        dialog.dismiss();
    }
}
