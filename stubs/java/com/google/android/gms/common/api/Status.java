// Stand-in for Google Play Services' com.google.android.gms.common.api.Status (not served by any
// registry): the outcome of a call, a status code and an optional message.
package com.google.android.gms.common.api;

/**
 * Not a Result in this stub, unlike Play Services, where Status implements Result.
 */
public final class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getStatusMessage() {
        return this.statusMessage;
    }
}
