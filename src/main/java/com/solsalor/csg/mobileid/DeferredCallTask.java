/*
 * Runnable that, when run, asks the SeosNewCodeHandler's activity to update which buttons are
 * visible.
 */
package com.solsalor.csg.mobileid;

class DeferredCallTask implements Runnable {
    final SeosNewCodeHandler holder;

    DeferredCallTask(SeosNewCodeHandler owner) {
        holder = owner;
    }

    @Override
    public void run() {
        holder.activity.updateButtonVisibility();
    }
}
