/*
 * Fetches the host's guests from the server's fetch endpoint and shows them as rows, one per reply
 * record. requestGuestList shows progress and sends the request, and GuestListCallback handles the
 * reply. showGuestList stores the records, posts a new adapter to the UI thread and closes the
 * progress dialog. openedGuestEdit links the add action to onResume, so the list is fetched again
 * when the user comes back from the editor.
 */
package com.solsalor.csg.mobileid;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.github.scribejava.core.model.Verb;
import com.solsalor.csg.mobileid.CSGoldCommNew.GoldAppRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Lists the guests of the signed-in host. A tapped guest opens GuestEditActivity in edit mode, the
 * menu's add item opens it in add mode, and the list is fetched again when the editor closes.
 */
public class GuestListActivity extends MobileIDBaseActivity {

    /**
     * The same path also serves other fetch actions, such as the background checksum, chosen by
     * the action parameter.
     */
    private static final String DEFAULT_REQUEST_CSG = "/common/goldapp/goldapp_fetch.php";
    private static final String ACTION_GUEST_LIST = "guestList";
    private static final String PARAM_ACTION = "action";
    private static final String PARAM_HOST_PATRON_ID = "hostpatronid";
    /**
     * Reply keys: GuestList holds the array of guest records, and Error and Message carry the
     * texts read by isSuccessResponse and extractMessage.
     */
    private static final String JSON_GUEST_LIST = "GuestList";
    private static final String JSON_ERROR = "Error";
    private static final String JSON_MESSAGE = "Message";

    /**
     * Starts as an empty array so it is never null before the first reply; showGuestList replaces
     * it whole.
     */
    JSONArray guestList;
    ListView listView;
    /**
     * Set by openAddGuest before the editor starts, so onResume fetches again only on return from
     * the editor and not after other pauses.
     */
    boolean openedGuestEdit;
    /**
     * Read by dismissProgress; while it is null, no dismiss is posted.
     */
    ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        guestList = new JSONArray();
        listView = findViewById(R.id.guestListView);
        listView.setOnItemClickListener(new GuestListItemClickListener(this));
        // The first fetch happens on create; later ones come from onResume after the editor.
        requestGuestList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A guest may have been added, changed or deleted in the editor.
        if (openedGuestEdit) {
            // Cleared before the request, so one return from the editor causes only one fetch.
            openedGuestEdit = false;
            requestGuestList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.addGuest) {
            openAddGuest();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the server for the guests of this host (KEY_HOST_ID, the patron id from getinfo).
     */
    final void requestGuestList() {
        // Posted rather than run, so the progress dialog is handled on the UI thread.
        runOnUiThread(new GuestListProgressRunnable(this));
        GoldAppRequest goldAppRequest = new GoldAppRequest(this, DEFAULT_REQUEST_CSG, Verb.GET, true);
        goldAppRequest.addParameter(PARAM_ACTION, ACTION_GUEST_LIST);
        goldAppRequest.addParameter(PARAM_HOST_PATRON_ID, getHostId());
        goldAppRequest.send(new GuestListCallback(this));
    }

    /**
     * Safe from any thread: the dialog is closed on the UI thread.
     */
    final void dismissProgress() {
        if (progressDialog != null) {
            runOnUiThread(new GuestListDismissRunnable(this));
        }
    }

    private void openAddGuest() {
        openedGuestEdit = true;
        // Add mode passes only the host id and the add flag, with no guest record.
        Intent intent = new Intent(this, GuestEditActivity.class);
        Bundle args = new Bundle();
        args.putString(GuestEditActivity.EXTRA_HOST_ID, getHostId());
        args.putBoolean(GuestEditActivity.EXTRA_IS_ADD, true);
        intent.putExtras(args);
        startActivity(intent);
    }

    private String getHostId() {
        // Cast from the session's stored value; a stored value that is not a String throws
        // ClassCastException.
        return (String) getSessionManager().getValue(SettingsKeys.KEY_HOST_ID);
    }

    /**
     * A reply is good when it carries no application error text.
     */
    static boolean isSuccessResponse(GuestListActivity activity, JSONObject json) {
        // optString gives "" for a missing key, so a reply without Error counts as success, and a
        // null reply never does. Example: {"Error":""} succeeds; {"Error":"No host"} fails.
        return json != null && json.optString(JSON_ERROR).isEmpty();
    }

    /**
     * The error text of a failed reply, or its message when it has no error text.
     */
    static String extractMessage(GuestListActivity activity, JSONObject json) {
        if (json == null) {
            // A null reply gives "" rather than null, so callers can show the result directly.
            return "";
        }
        String message = json.optString(JSON_ERROR);
        if (message.isEmpty()) {
            // Example: {"Message":"Timeout"} gives "Timeout"; with both keys missing the result is
            // "".
            message = json.optString(JSON_MESSAGE);
        }
        return message;
    }

    /**
     * Keeps the reply's records in guestList, one row each in the same order (the click listener
     * reads the record at the row's position), then closes the progress dialog.
     */
    static void showGuestList(GuestListActivity activity, JSONObject json) {
        JSONArray records = json.optJSONArray(JSON_GUEST_LIST);
        // A reply without a GuestList array shows an empty list instead of failing.
        if (records == null) {
            records = new JSONArray();
        }
        ArrayList<GuestListItem> items = new ArrayList<>();
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.optJSONObject(i);
            // An entry that is not an object becomes an empty record, so row and record positions
            // stay aligned; such a row shows empty text.
            if (record == null) {
                record = new JSONObject();
            }
            items.add(new GuestListItem(buildGuestName(record),
                    record.optString(GuestEditActivity.RESPONSE_PHONE),
                    record.optString(GuestEditActivity.RESPONSE_STATUS)));
        }
        // Assigned before the adapter is posted, so the records are in place by the time the new
        // rows can be tapped.
        activity.guestList = records;
        // The adapter is built here but set on the UI thread by SetAdapterRunnable.
        activity.runOnUiThread(new SetAdapterRunnable(activity, new GuestListAdapter(activity, items)));
        // Reached for every reply that gets here, including an empty one, so the progress always
        // closes on this path.
        activity.dismissProgress();
    }

    /**
     * "First Last"; an empty first name or the text "null" leaves only the last name.
     */
    private static String buildGuestName(JSONObject record) {
        String firstName = record.optString(GuestEditActivity.RESPONSE_FIRST_NAME);
        String lastName = record.optString(GuestEditActivity.RESPONSE_LAST_NAME);
        // Example: first "null" and last "Lee" give "Lee"; "Ann" and "Lee" give "Ann Lee". An
        // empty last name leaves a trailing space.
        if (firstName.isEmpty() || firstName.equals("null")) {
            return lastName;
        }
        return firstName + " " + lastName;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.guestlist_activity;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.guestlist_activity;
    }
}
