/*
 * On click, reads the findLocationText field of LocationListActivity and asks that activity to
 * scroll to a matching entry through scrollToMatch.
 */
package com.solsalor.csg.mobileid;

import android.view.View;
import android.widget.EditText;

class FindLocationClickListener implements View.OnClickListener {
    final LocationListActivity locationListActivity;

    FindLocationClickListener(LocationListActivity locationListActivity) {
        this.locationListActivity = locationListActivity;
    }

    @Override
    public void onClick(View v) {
        EditText findFlyout = (EditText) locationListActivity.findViewById(R.id.findLocationText);
        String find = findFlyout.getText().toString();

        // Unlike LocationFilterTextWatcher, this does not reset mFoundIndex first, so
        // scrollToMatch sees whatever index the previous search left.
        locationListActivity.scrollToMatch(find);
    }
}
