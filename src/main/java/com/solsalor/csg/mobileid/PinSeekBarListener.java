/*
 * Turns the PIN seek bar into a slide-to-confirm control. Forward jumps of more than 25 are
 * refused, so the thumb must be dragged. Letting go at 85 or more goes to the location directly,
 * or opens a PIN dialog first. Letting go below 85 snaps the bar back to 0. activity.swipeProgress
 * holds the last accepted position.
 */
package com.solsalor.csg.mobileid;

import android.widget.SeekBar;

/**
 * Listener for PIN seek bar
 */
class PinSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final CardActivity activity;

    PinSeekBarListener(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // For example, with swipeProgress at 10, a jump to 50 (a change of 40) snaps back to 10,
        // while 30 is accepted. Backward moves are always accepted. The snap-back calls this
        // method again with a change of 0.
        if (progress - activity.swipeProgress > 25)
            seekBar.setProgress(activity.swipeProgress);
        else
            activity.swipeProgress = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Letting go below 85 snaps to 0. Because that change is negative, onProgressChanged
        // stores 0 as the new swipeProgress.
        if (seekBar.getProgress() < 85)
            seekBar.setProgress(0);
        else {
            seekBar.setProgress(100);

            // Navigation skips the PIN when the KEY_PIN_REQUIRED setting is "0" or a home location
            // is stored; otherwise the PIN dialog is shown.
            if (((String) activity.getSettings().getValue(SettingsKeys.KEY_PIN_REQUIRED)).equals("0")
                    || ((SettingsKeys) activity.getSettings()).hasHomeLocation())
                activity.navigateToLocation();
            else {
                // PIN required... prompt for PIN.
                PinChangeDialog pinDialog = new PinChangeDialog();
                pinDialog.show(activity.getSupportFragmentManager(),
                        activity.getString(R.string.dialogPinTitleSet));
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException ignored) {
            }

            // Resets the bar after a completed swipe. This also sets swipeProgress to 0 through
            // onProgressChanged.
            seekBar.setProgress(0);
        }
    }
}
