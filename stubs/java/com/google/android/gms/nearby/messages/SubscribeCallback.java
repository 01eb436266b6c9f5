// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.SubscribeCallback (not
// served by any registry): told when a subscription's time to live has run out.
package com.google.android.gms.nearby.messages;

public abstract class SubscribeCallback {

    public void onExpired() {
    }
}
