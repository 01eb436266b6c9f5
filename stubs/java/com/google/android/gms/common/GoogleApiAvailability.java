// Stand-in for Google Play Services' com.google.android.gms.common.GoogleApiAvailability (not
// served by any registry): tells whether the Play Services APIs can be used. The stand-ins of
// those APIs run inside this process, so they are always there: 0 is ConnectionResult.SUCCESS.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Always SUCCESS in this stub, unlike Play Services, which can report codes such as
        // SERVICE_MISSING.
        return 0;
    }
}
