/*
 * Live search for the location list: each change to the watched text clears the activity's found
 * index and calls scrollToMatch with the new text.
 */
package com.solsalor.csg.mobileid;

import android.text.Editable;
import android.text.TextWatcher;

class LocationFilterTextWatcher implements TextWatcher {
    final LocationListActivity locationListActivity;

    LocationFilterTextWatcher(LocationListActivity locationListActivity) {
        this.locationListActivity = locationListActivity;
    }

    @Override
    public void afterTextChanged(Editable imsi) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int after) {
    }

    @Override
    public void onTextChanged(CharSequence string, int start, int before, int after) {
        String logMsg = "findText onTextChanged - new value [" + string.toString() + "]";

        // Changes that arrive before listView exists are ignored, because there is no list to
        // scroll yet.
        if (locationListActivity.listView == null) {
            return;
        }

        // Resetting mFoundIndex to -1 drops the earlier hit before scrollToMatch runs on the new
        // text. FindLocationClickListener does not do this reset.
        locationListActivity.mFoundIndex = -1;
        locationListActivity.scrollToMatch(string.toString());
    }
}
