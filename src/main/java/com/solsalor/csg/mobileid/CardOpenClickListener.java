/*
 * Click listener that remembers one card index. On click it writes that index into the adapter's
 * shared currentWebActionId and starts CardActivity, so the index travels only through that field,
 * not as an intent extra.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.view.View;

class CardOpenClickListener implements View.OnClickListener {
    final WebActionAdapter owner;
    final int cardIndex;

    CardOpenClickListener(WebActionAdapter owner, int webActionIndex) {
        this.owner = owner;
        this.cardIndex = webActionIndex;
    }

    public void onClick(View view) {
        owner.currentWebActionId = this.cardIndex;
        Intent intCard = new Intent(owner.activity, CardActivity.class);
        // SINGLE_TOP reuses a CardActivity already at the top of the stack instead of creating
        // another.
        intCard.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        owner.activity.startActivity(intCard);
    }
}
