/*
 * A dialog button handler that, whichever button was pressed, starts a browser view of a fixed
 * page through the activity held by the prompt.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a browser page, so that a network that needs a sign-in of its own shows its login page.
 */
class OpenBrowserClickListener implements DialogInterface.OnClickListener {
    final BrowserPromptRunnable prompt;

    OpenBrowserClickListener(BrowserPromptRunnable prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
        // FLAG_ACTIVITY_NEW_TASK opens the browser in its own task, not on top of this app's back
        // stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.prompt.activity.startActivity(intent);
    }
}
