/*
 * Common contract for the application, activity and service bases. Through it, callers can check
 * and request permissions, show sign-in and browser prompts, and reach the session store and
 * communicator without knowing which component they hold.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;

public interface PermissionHost {
    boolean hasPermissions(int code);

    void requestPermissionsForCode(int requestCode);

    void runWhenReady(Runnable action, AuthErrorHandler handler);

    void showSettingsPrompt();

    void showBrowserPrompt();

    void sendBroadcast(Intent intent);

    PreferenceStore getSessionManager();

    @Nullable
    AuthSession getCommunicator();

    CSGBaseApplication getBaseApplication();
}
