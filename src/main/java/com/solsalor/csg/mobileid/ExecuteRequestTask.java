package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;

class ExecuteRequestTask implements Runnable {
    final SettingsFragment settings;
    final Runnable action;
    final AuthErrorHandler callback;

    ExecuteRequestTask(SettingsFragment owner, Runnable act, AuthErrorHandler cb) {
        settings = owner;
        action = act;
        callback = cb;
    }

    @Override
    public void run() {
        // Defers the action until the activity is ready, with callback handling any authentication
        // error.
        settings.activity.runWhenReady(action, callback);
    }
}
