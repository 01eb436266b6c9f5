/*
 * Immutable row holder built by showGuestList from each record. All three values come from
 * optString, so a missing field is "" rather than null, and they cannot change once set.
 */
package com.solsalor.csg.mobileid;

/**
 * One row of the guest list: the guest's name, the phone number and the server's STATUS value
 * ("0" shows the row's icon black, any other value green).
 */
public class GuestListItem {
    private final String line1;
    private final String line2;
    private final String status;

    public GuestListItem(String line1, String line2, String status) {
        this.line1 = line1;
        this.line2 = line2;
        this.status = status;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getStatus() {
        return status;
    }
}
