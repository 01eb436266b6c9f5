/*
 * Reads the response's "Locations" value as a JSON array string and passes the parsed array to the
 * listener's manager.
 */
package com.solsalor.csg.mobileid;

import org.json.JSONArray;
import org.json.JSONException;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.JsonCommResponse;

class LocationsParseRunnable implements Runnable {
    final LockListCallback listener;
    final CommResponse response;

    LocationsParseRunnable(LockListCallback listener, CommResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        // The response must be a JsonCommResponse. A missing key, or a value that does not parse
        // as an array, raises JSONException, which is swallowed, so setLocations is not called.
        try {
            JSONArray locations = new JSONArray(
                    ((JsonCommResponse) response).getJsonObject().getString("Locations"));
            listener.manager.setLocations(locations);
        } catch (JSONException e) {
        }
    }
}
