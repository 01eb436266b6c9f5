/*
 * Handles a tap on the guest row of the web action list. When the user is signed in, it records
 * that row as the adapter's current selection and opens the guest list screen with the item's id.
 * Otherwise it shows a login toast.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class GuestActionClickListener implements View.OnClickListener {

    final WebActionAdapter adapter;
    final int position;

    GuestActionClickListener(WebActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.activity.isSignedIn()) {
            // The selection is recorded before the item is looked up, so it changes even when
            // getItem returns null.
            adapter.currentWebActionId = position;
            WebAction item = (WebAction) adapter.getItem(position);
            if (item != null) {
                Intent intent = new Intent(adapter.activity, GuestListActivity.class);
                // SINGLE_TOP reuses a guest list screen that is already on top instead of stacking
                // another copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra(WebAction.EXTRA_WEB_ACTION_ID, item.getItemId());
                adapter.activity.startActivity(intent);
            }
        } else {
            Toast.makeText(adapter.activity, "You must be logged in", Toast.LENGTH_SHORT).show();
        }
    }
}
