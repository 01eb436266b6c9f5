/*
 * Reads a "referrer" extra made of name=value pairs joined by "&", picking out hostname, guestid
 * and several utm_ fields. A testing combination of utm_term and utm_campaign lets utm_source and
 * utm_medium stand in for a missing host and guest ID. The host becomes the server base URL in
 * default shared preferences, but only while no GPS latitude is stored. The guest ID is saved only
 * alongside a host.
 */
package com.solsalor.csg.mobileid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ReferrrerHandler extends BroadcastReceiver {
    private static final String TAG = "ExampleCard/Referrer";

    public static String referrerCode = "B33B1D66";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A missing extra gives null, so split throws; the catch below absorbs it and nothing
            // is stored.
            String referrer = intent.getStringExtra("referrer");

            //Split into the different parts of the query string
            String[] queryParameters = referrer.split("&");

            // these are the variables of interest
            String guestID = "";
            String hostName = "";

            String utmterm = "";
            String utmsource = "";
            String utmcampaign = "";
            String utmmedium = "";

            // the fields are name=value so get the name value pairs to look at
            for (String aField : queryParameters) {
                // Values are not URL-decoded and anything after a second "=" is lost:
                // "hostname=a=b" yields "a". "hostname=" splits to one element and is skipped.
                String token[] = aField.split("=");
                if (token.length > 1) {
                    if (token[0].equalsIgnoreCase("hostname")) {
                        hostName = token[1];
                    } else if (token[0].equalsIgnoreCase("guestid")) {
                        guestID = token[1];
                    } else if (token[0].equalsIgnoreCase("utm_source")) {
                        utmsource = token[1];
                    } else if (token[0].equalsIgnoreCase("utm_medium")) {
                        utmmedium = token[1];
                    } else if (token[0].equalsIgnoreCase("utm_term")) {
                        utmterm = token[1];
                    } else if (token[0].equalsIgnoreCase("utm_content")) {
                        // utm_content is not used
                    } else if (token[0].equalsIgnoreCase("utm_campaign")) {
                        utmcampaign = token[1];
                    }
                }
            }

            // For example "utm_source=h1&utm_medium=g7&utm_term=testing&utm_campaign=solsalor"
            // gives host "h1" and guest "g7"; explicit hostname or guestid values still win.
            if (utmterm.equalsIgnoreCase("testing") && utmcampaign.equalsIgnoreCase("SOLSALOR")) {
                // reinterpret data for testing
                if (hostName.length()==0) {
                    hostName = utmsource;
                }
                if (guestID.length()==0) {
                    guestID = utmmedium;
                }
            }

            if (hostName.length() != 0) {
                SharedPreferences device_pref = PreferenceManager.getDefaultSharedPreferences(context);

                // only use the host if GPSLatitude has not been set
                if (device_pref.getString(SettingsKeys.KEY_GPS_LATITUDE, "").length()<=0) {
                    // commit writes synchronously, so the value is on disk before the receiver
                    // returns.
                    device_pref.edit().putString(SettingsKeys.KEY_SERVER_BASE_URL, hostName).commit();

                    // store the guest id if one was passed
                    if (guestID.length() != 0) {
                        device_pref.edit().putString(SettingsKeys.KEY_GUEST_PID, guestID).commit();
                    }
                }
            }

        } catch (Exception e) {
            // Any failure in parsing or storing is only logged, and the broadcast otherwise has no
            // effect.
            e.printStackTrace();
        }
    }
}
