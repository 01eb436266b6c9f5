/*
 * Attaches the given adapter to the activity's listView when run; as a Runnable it can be posted
 * to the UI thread, where view changes belong.
 */
package com.solsalor.csg.mobileid;

class SetAdapterRunnable implements Runnable {
    final GuestListActivity activity;
    final GuestListAdapter adapter;

    SetAdapterRunnable(GuestListActivity guestListActivity, GuestListAdapter listAdapter) {
        this.activity = guestListActivity;
        this.adapter = listAdapter;
    }

    @Override
    public void run() {
        this.activity.listView.setAdapter(this.adapter);
    }
}
