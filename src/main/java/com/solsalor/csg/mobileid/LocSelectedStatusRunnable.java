package com.solsalor.csg.mobileid;

import android.widget.TextView;

/**
 * On Success or error update the status view.
*/
class LocSelectedStatusRunnable implements Runnable
{
    final LocSelectedActivity activity;

    LocSelectedStatusRunnable(LocSelectedActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Callers must set statusMessage before posting this, since it only displays the current
        // value.
        final TextView statusMessage = activity.findViewById(R.id.statusText);

        // just display whatever is the status message, our success and error responses will just have already set it correctly
        statusMessage.setText(activity.statusMessage);
    }
}
