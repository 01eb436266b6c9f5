/*
 * Copies the activity's statusMessage into the given TextView each time it runs, then invalidates
 * the view so it redraws with that latest text.
 */
package com.solsalor.csg.mobileid;

import android.widget.TextView;

class CardStatusUpdater implements Runnable {
    final CardActivity activity;
    final TextView statusView;

    CardStatusUpdater(CardActivity cardActivity, TextView statusView) {
        this.activity = cardActivity;
        this.statusView = statusView;
    }

    @Override
    public void run() {
        statusView.setText(activity.statusMessage);
        statusView.invalidate();
    }
}
