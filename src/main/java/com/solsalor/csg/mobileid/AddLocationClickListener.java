/*
 * Handles a click by reading the current text of the owning LocationListActivity's addLocationText
 * field and passing it to that activity's getLocationDescription.
 */
package com.solsalor.csg.mobileid;

import android.view.View;
import android.widget.EditText;

class AddLocationClickListener implements View.OnClickListener {
    final LocationListActivity locationListActivity;

    AddLocationClickListener(LocationListActivity locationListActivity) {
        this.locationListActivity = locationListActivity;
    }

    @Override
    public void onClick(View v) {
        EditText addFlyout = (EditText) locationListActivity.findViewById(R.id.addLocationText);
        String location = addFlyout.getText().toString();
        String logmsg = "location: " + location;

        // The text is passed on exactly as typed, so it may be untrimmed or empty.
        locationListActivity.getLocationDescription(location);
    }
}
