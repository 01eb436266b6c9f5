/*
 * Wraps an authenticated action so the session preferences are reloaded after it runs, even when
 * the action is null.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

class RunAndReleaseRunnable implements Runnable {
    final CSGBaseApplication application;
    final Runnable action;

    RunAndReleaseRunnable(CSGBaseApplication application, Runnable action) {
        this.application = application;
        this.action = action;
    }

    @Override
    public void run() {
        if (this.action != null) {
            this.action.run();
        }

        this.application.getSessionManager().reloadPreferences();
    }
}
