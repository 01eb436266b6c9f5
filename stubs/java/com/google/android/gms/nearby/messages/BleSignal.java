// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.BleSignal (not served
// by any registry): the Bluetooth signal a message was heard with. Only the type is used here.
package com.google.android.gms.nearby.messages;

public interface BleSignal {
}
