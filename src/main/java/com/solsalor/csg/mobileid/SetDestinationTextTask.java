/*
 * Writes the text captured at construction into the CardActivity destinationText view and
 * invalidates the view so it is redrawn.
 */
package com.solsalor.csg.mobileid;

import android.widget.TextView;

class SetDestinationTextTask implements Runnable {

    final String text;
    final CardActivity activity;

    SetDestinationTextTask(CardActivity cardActivity, String text) {
        this.activity = cardActivity;
        this.text = text;
    }

    @Override
    public void run() {
        TextView textView = (TextView) this.activity.findViewById(R.id.destinationText);
        textView.setText(this.text);
        textView.invalidate();
    }
}
