// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.NearbyMessagesStatusCodes
// (not served by any registry): the status codes of failed Nearby Messages calls and their names.
package com.google.android.gms.nearby.messages;

public class NearbyMessagesStatusCodes {
    public static final int BLE_ADVERTISING_UNSUPPORTED = 2820;
    public static final int BLE_SCANNING_UNSUPPORTED = 2821;
    public static final int BLUETOOTH_OFF = 2822;

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case 2801: return "TOO_MANY_PENDING_INTENTS";
            case 2802: return "APP_NOT_OPTED_IN";
            case 2803: return "DISALLOWED_CALLING_CONTEXT";
            case 2804: return "APP_QUOTA_LIMIT_REACHED";
            case 2805: return "NOT_AUTHORIZED";
            case 2806: return "FORBIDDEN";
            case 2807: return "MISSING_PERMISSIONS";
            case BLE_ADVERTISING_UNSUPPORTED: return "BLE_ADVERTISING_UNSUPPORTED";
            case BLE_SCANNING_UNSUPPORTED: return "BLE_SCANNING_UNSUPPORTED";
            case BLUETOOTH_OFF: return "BLUETOOTH_OFF";
            default: return "unknown status code: " + statusCode;
        }
    }
}
