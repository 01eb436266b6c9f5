/*
 * Click handler for one adapter row. When the user is signed in, it records the row as the current
 * web action and opens WebActivity with that item's ID; otherwise it shows a short toast.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class MenuItemClickListener implements View.OnClickListener {
    final WebActionAdapter owner;
    final int position;

    MenuItemClickListener(WebActionAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        boolean signedIn = this.owner.activity.isSignedIn();
        if (signedIn) {
            // The position is stored before the lookup, so it changes even when no item is found.
            this.owner.currentWebActionId = this.position;
            WebAction item = (WebAction) this.owner.getItem(this.position);

            if (item != null) {
                Intent intent = new Intent(this.owner.activity, WebActivity.class);
                intent.putExtra(WebAction.EXTRA_WEB_ACTION_ID, item.getItemId());
                this.owner.activity.startActivity(intent);
            }
        } else {
            Toast.makeText(this.owner.activity, "You must be logged in", Toast.LENGTH_SHORT).show();
        }
    }
}
