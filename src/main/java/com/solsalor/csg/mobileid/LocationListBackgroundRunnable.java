/*
 * Sets the background of the activity's main_list_layout view to the drawable the session manager
 * provides; it touches a view, so it must run on the UI thread.
 */
package com.solsalor.csg.mobileid;

class LocationListBackgroundRunnable implements Runnable {
    final LocationListActivity activity;

    LocationListBackgroundRunnable(LocationListActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        activity.findViewById(R.id.main_list_layout).setBackground(((SettingsKeys) activity.getSessionManager()).getBackgroundDrawable());
    }
}
