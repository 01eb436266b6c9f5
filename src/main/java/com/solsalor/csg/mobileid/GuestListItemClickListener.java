package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens GuestEditActivity for the tapped guest, copying that record's fields into the intent
 * extras.
 */
class GuestListItemClickListener implements AdapterView.OnItemClickListener {
    final GuestListActivity activity;

    GuestListItemClickListener(GuestListActivity activity) { this.activity = activity; }

    public void onItemClick(AdapterView adapterView, View view, int posn, long id) {
        try {
            JSONObject recordJson = activity.guestList.getJSONObject(posn);
            if (recordJson != null) {
                // Set before any field is read, so it stays set even if a missing key aborts the
                // launch below.
                activity.openedGuestEdit = true;
                Intent intent = new Intent(activity, GuestEditActivity.class);
                Bundle args = new Bundle();
                // Every key is required: getString throws on any missing one, and then the edit
                // screen is not opened.
                args.putString("first_name", recordJson.getString("FIRSTNAME"));
                args.putString("last_name", recordJson.getString("LASTNAME"));
                args.putString("phone_number", recordJson.getString("PHONE"));
                args.putString("guest_patron_id", recordJson.getString("GUESTPATRONID"));
                args.putString("expiration", recordJson.getString("EXPIRATION"));
                args.putString("effective", recordJson.getString("EFFECTIVE"));
                args.putString("schedule_number", recordJson.getString("SCHEDULENUMBER"));
                args.putString("schedule_name", recordJson.getString("SCHEDULENAME"));
                args.putString("host_id", recordJson.getString("HOSTPATRONID"));
                // Records picked from the list always open with isAdd false.
                args.putBoolean("isAdd", false);
                intent.putExtras(args);
                activity.startActivity(intent);
            }
        } catch (JSONException e) {
            String msgUI = " - Error Extracting data from mGustList record number " + posn;
            Toast.makeText(activity.getApplicationContext(), msgUI, Toast.LENGTH_LONG).show();
        }
    }
}
