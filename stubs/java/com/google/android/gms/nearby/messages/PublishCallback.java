// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.PublishCallback (not
// served by any registry): told when a publication's time to live has run out.
package com.google.android.gms.nearby.messages;

public abstract class PublishCallback {

    public void onExpired() {
    }
}
