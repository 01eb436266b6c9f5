/*
 * Opens GuestEditActivity for the tapped guest. The row position indexes the activity's guestList
 * JSON array, nine string fields of that record are copied into intent extras, and EXTRA_IS_ADD is
 * set false. If the record is missing or lacks any of the fields, JSONException aborts the launch
 * and a long toast names the position instead.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class GuestListItemClickListener implements AdapterView.OnItemClickListener {
    final GuestListActivity activity;

    GuestListItemClickListener(GuestListActivity activity) { this.activity = activity; }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            JSONObject recordJson = activity.guestList.getJSONObject(position);
            if (recordJson != null) {
                // The flag is set before any field is read, so it stays true even when a missing
                // field later aborts the launch.
                activity.openedGuestEdit = true;
                Intent intent = new Intent(activity, GuestEditActivity.class);
                Bundle args = new Bundle();
                args.putString(GuestEditActivity.EXTRA_FIRST_NAME, recordJson.getString(GuestEditActivity.RESPONSE_FIRST_NAME));
                args.putString(GuestEditActivity.EXTRA_LAST_NAME, recordJson.getString(GuestEditActivity.RESPONSE_LAST_NAME));
                args.putString(GuestEditActivity.EXTRA_PHONE_NUMBER, recordJson.getString(GuestEditActivity.RESPONSE_PHONE));
                args.putString(GuestEditActivity.EXTRA_GUEST_PATRON_ID, recordJson.getString(GuestEditActivity.RESPONSE_GUEST_PATRON_ID));
                args.putString(GuestEditActivity.EXTRA_EXPIRATION, recordJson.getString(GuestEditActivity.RESPONSE_EXPIRATION));
                args.putString(GuestEditActivity.EXTRA_EFFECTIVE, recordJson.getString(GuestEditActivity.RESPONSE_EFFECTIVE));
                args.putString(GuestEditActivity.EXTRA_SCHEDULE_NUMBER, recordJson.getString(GuestEditActivity.RESPONSE_SCHEDULE_NUMBER));
                args.putString(GuestEditActivity.EXTRA_SCHEDULE_NAME, recordJson.getString(GuestEditActivity.RESPONSE_SCHEDULE_NAME));
                args.putString(GuestEditActivity.EXTRA_HOST_ID, recordJson.getString(GuestEditActivity.RESPONSE_HOST_PATRON_ID));
                args.putBoolean(GuestEditActivity.EXTRA_IS_ADD, false);
                // Every getString above throws JSONException on a missing key, so the extras are
                // attached and the activity started only when all nine fields are present.
                intent.putExtras(args);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            String msgUI = " - Error Extracting data from mGustList record number " + position;
            Toast.makeText(activity.getApplicationContext(), msgUI, Toast.LENGTH_LONG).show();
        }
    }
}
