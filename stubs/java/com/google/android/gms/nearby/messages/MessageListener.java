// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.MessageListener (not
// served by any registry): told when a subscribed message is found or lost.
package com.google.android.gms.nearby.messages;

public abstract class MessageListener {

    public void onFound(Message message) {
    }

    public void onLost(Message message) {
    }

    public void onBleSignalChanged(Message message, BleSignal bleSignal) {
    }
}
