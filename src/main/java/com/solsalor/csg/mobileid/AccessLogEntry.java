/*
 * An immutable pair of strings, set once; AccessLogArrayAdapter builds one per record and reads
 * both strings in getView.
 */
package com.solsalor.csg.mobileid;

/**
 * One row of the access log screen: the detail text and the label shown under it.
 */
public class AccessLogEntry {
    private final String detail;
    private final String label;

    public AccessLogEntry(String detail, String label) {
        this.detail = detail;
        this.label = label;
    }

    public String getDetail() {
        return detail;
    }

    public String getLabel() {
        return label;
    }
}
