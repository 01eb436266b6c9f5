/*
 * Value holder pairing a LocationInfo with an int position; both are set once in the constructor
 * and read back through getters.
 */
package com.solsalor.csg.mobileid;

public class LocationListItem {
    public static String DEFAULT_CODE = "B494176B";
    private static final String TAG = "LocationListView";
    private LocationInfo location;
    private int position;

    public LocationListItem(LocationInfo location, int position) {
        this.location = location;
        this.position = position;
    }

    public LocationInfo getLocation() {
        return this.location;
    }

    public int getPosition() {
        return this.position;
    }
}
