// Stand-in for Google Play Services' com.google.android.gms.nearby.Nearby (not served by any
// registry): the entry point of the Nearby APIs. Its Messages client works in this process only
// (see messages/LocalMessagesClient).
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.messages.LocalMessagesClient;
import com.google.android.gms.nearby.messages.MessagesClient;

public final class Nearby {
    private Nearby() {
    }

    public static MessagesClient getMessagesClient(Context context) {
        return new LocalMessagesClient(context);
    }
}
