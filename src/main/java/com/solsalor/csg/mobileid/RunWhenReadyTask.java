/*
 * Packs an action and its AuthErrorHandler into a plain Runnable, so the pair can be handed on and
 * run later. Running it passes both to the activity of the settings fragment.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;

class RunWhenReadyTask implements Runnable {
    final SettingsFragment settings;
    final Runnable action;
    final AuthErrorHandler callback;

    RunWhenReadyTask(SettingsFragment settings, Runnable action, AuthErrorHandler callback) {
        this.settings = settings;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Defers the action until the activity is ready, with callback handling any authentication
        // error.
        settings.activity.runWhenReady(action, callback);
    }
}
