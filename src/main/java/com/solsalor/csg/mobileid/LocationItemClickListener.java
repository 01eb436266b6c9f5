/*
 * Handles a tap on a location row. If a PIN is required and hasHomeLocation is false, it opens the
 * PIN-set dialog instead. Otherwise it looks up the tapped item and drops taps that arrive too
 * soon after a redraw. It then records the location, its display name, source, BLE serial and
 * nearby flag in Shared, and starts ControlBleActivity or LocSelectedActivity.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationListActivity activity;

    LocationItemClickListener(LocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String positionMessage = "locationListView.onItemClick - position " + position;
        // The casts assume the session manager is a SettingsKeys and the PIN setting is a String;
        // a null setting throws NullPointerException on equals, and only "0" means not required.
        if (!((String) activity.getSessionManager().getValue(SettingsKeys.KEY_PIN_REQUIRED)).equals("0") && !((SettingsKeys) activity.getSessionManager()).hasHomeLocation()) {
            new PinChangeDialog().show(this.activity.getSupportFragmentManager(), this.activity.getString(R.string.dialogPinTitleSet));
        } else if (this.activity.locationAdapter != null) {
            LocationListItem locInfo = (LocationListItem) this.activity.locationAdapter.getItem(position);
            if (locInfo != null) {
                // Ignore clicks that arrive right after the list was redrawn
                if (0 == this.activity.lastSeenTime || SystemClock.uptimeMillis() - this.activity.lastSeenTime >= 500) {
                    String checkMessage = "locationListView.onItemClick - Checking click - mLastListRedrawTime " + this.activity.lastSeenTime;
                    LocationInfo locationDetails = locInfo.getLocation();
                    Shared.setSelectedLocation(locationDetails.getLocation());
                    Shared.setSelectedLocationDisplayName(locationDetails.getLongDescription());
                    Shared.setSelectedLocationSource("LIST");
                    boolean useBle = locationDetails.isBleRequired();
                    if (useBle) {
                        // getExternalId must be non-null here, since matches on null throws
                        // NullPointerException.
                        String serialNumber = locationDetails.getExternalId();
                        Shared.setSelectedLocationBleSerial(serialNumber);
                        // The serial must be non-empty hex. Otherwise the non-BLE screen opens,
                        // although the BLE serial has already been set.
                        if (!serialNumber.matches("[0-9A-Fa-f]+")) {
                            useBle = false;
                            String errorMessage = "locationListView.onItemClick - ERROR - location [" + locationDetails.toString() + "] bleSerialHex [" + serialNumber + "] is invalid";
                        }
                    }
                    Shared.setSelectedLocationUsesNearby(locationDetails.isInterfaceFive());
                    // The activity to open is chosen only after the serial check, so an invalid
                    // serial lands on LocSelectedActivity.
                    Intent selectedIntent = useBle ? new Intent(this.activity, ControlBleActivity.class) : new Intent(this.activity, LocSelectedActivity.class);
                    selectedIntent.setFlags(805306368);
                    this.activity.startActivity(selectedIntent);
                    // Returning here means the skip message below is only built for taps rejected
                    // by the timing check.
                    return;
                }
                String skipMessage = "locationListView.onItemClick - Skipping click. too close to mLastListRedrawTime " + this.activity.lastSeenTime;
            }
        }
    }
}
