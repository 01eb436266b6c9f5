/*
 * Relays nearby-message events to LocSelectedActivity. Found, lost and BLE signal-change events
 * all store the payload as text in foundMessage and call the same handleFoundMessage, so these
 * calls do not tell the activity which event occurred.
 */
package com.solsalor.csg.mobileid;

import com.google.android.gms.nearby.messages.BleSignal;
import com.google.android.gms.nearby.messages.Message;
import com.google.android.gms.nearby.messages.MessageListener;

class NearbyMessageListener extends MessageListener {
    final LocSelectedActivity activity;

    NearbyMessageListener(LocSelectedActivity locSelectedActivity) {
        this.activity = locSelectedActivity;
    }

    @Override
    public void onFound(Message message) {
        // The payload bytes are decoded with the platform default charset, UTF-8 on Android.
        this.activity.foundMessage = new String(message.getContent());
        String logMessage = "handleMessage - onFound - Found message [" + this.activity.foundMessage + "]";
        this.activity.handleFoundMessage(message);
    }

    @Override
    public void onLost(Message message) {
        // Losing a message also overwrites foundMessage.
        this.activity.foundMessage = new String(message.getContent());
        String logMessage = "mListener - onLost - Message [" + this.activity.foundMessage + "]";
        this.activity.handleFoundMessage(message);
    }

    @Override
    public void onBleSignalChanged(Message message, BleSignal bleSignal) {
        this.activity.foundMessage = new String(message.getContent());
        String logMessage = "mListener - onBleSignalChanged - Message [" + this.activity.foundMessage + "]";
        this.activity.handleFoundMessage(message);
    }
}
