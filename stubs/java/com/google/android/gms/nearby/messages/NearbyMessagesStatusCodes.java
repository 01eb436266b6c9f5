// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.NearbyMessagesStatusCodes
// (not served by any registry): the status codes with which the in-process medium fails a call
// (see LocalMessagesClient), and their names.
package com.google.android.gms.nearby.messages;

public class NearbyMessagesStatusCodes {
    public static final int BLE_ADVERTISING_UNSUPPORTED = 2820;
    public static final int BLE_SCANNING_UNSUPPORTED = 2821;
    public static final int BLUETOOTH_OFF = 2822;

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case BLE_ADVERTISING_UNSUPPORTED: return "BLE_ADVERTISING_UNSUPPORTED";
            case BLE_SCANNING_UNSUPPORTED: return "BLE_SCANNING_UNSUPPORTED";
            case BLUETOOTH_OFF: return "BLUETOOTH_OFF";
            default: return "unknown status code: " + statusCode;
        }
    }
}
