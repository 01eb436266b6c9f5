/*
 * Base activity that routes permission requests, sign-in prompts and communicator access through
 * the shared CSGBaseApplication, caching it on first use. Permission results go to
 * EasyPermissions, which calls back onPermissionsDenied. A denied phone-state code is requested
 * again, while a permanent denial opens the app settings dialog. onStart shows the settings prompt
 * when the user is not signed in. The settingsPromptShown and browserPromptShown flags limit each
 * prompt to once per visible period, because onStop clears them.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.content.ComponentName;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommunicatorErrors;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class CSGBaseActivity extends AppCompatActivity implements PermissionHost, EasyPermissions.PermissionCallbacks {
    private CSGBaseApplication application;
    private boolean settingsPromptShown;
    private boolean browserPromptShown;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List list) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List list) {
        // A permanent denial cannot be asked again in-app, so the user is sent to system settings;
        // after an ordinary denial only the phone-state code is retried and other codes stay
        // denied.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            (new AppSettingsDialog.Builder(this)).build().show();
        } else if (requestCode == CSGBaseApplication.PHONE_STATE_REQUEST_CODE) {
            this.requestPermissionsForCode(CSGBaseApplication.PHONE_STATE_REQUEST_CODE);
        }

    }

    @Override
    public void requestPermissionsForCode(int requestCode) {
        // Unregistered codes throw instead of requesting nothing, e.g. code 2 when only code 1 has
        // been registered.
        PermissionRequest request = this.getBaseApplication().getPermissionRequest(requestCode);
        if (request == null) {
            throw new IllegalArgumentException(String.format("No PermissionRequest exists for code %s.", requestCode));
        } else {
            EasyPermissions.requestPermissions(this, request.getRationale(), request.getRequestCode(), request.getPermissions());
        }
    }

    @Override
    public PreferenceStore getSessionManager() {
        return this.getBaseApplication().getSessionManager();
    }

    public PreferenceStore getSettings() {
        return this.getSessionManager();
    }

    /**
     * Stores the session's access token and secret; (null, null) forgets them, which signs out.
     */
    public void setCredentials(String token, String secret) {
        AuthSession communicator = this.getCommunicator();
        // getCommunicator returns null after starting a phone-state permission request; in that
        // case this call does nothing.
        if (communicator != null) {
            communicator.setCredentials(token, secret);
        }
    }

    @Override
    public void showSettingsPrompt() {
        // The flag is set right after posting, not when the dialog appears, so later calls before
        // the UI thread runs the task still post only one dialog.
        if (!this.settingsPromptShown) {
            this.runOnUiThread(new SettingsPromptRunnable(this));
            this.settingsPromptShown = true;
        }

    }

    @Override
    @Nullable
    public AuthSession getCommunicator() {
        try {
            // Setup or state errors are treated as a missing phone-state permission: the request
            // is started and callers get null.
            return this.getBaseApplication().obtainCommunicator();
        } catch (CommunicatorErrors.SetupException | CommunicatorErrors.StateException commExc) {
            this.requestPermissionsForCode(CSGBaseApplication.PHONE_STATE_REQUEST_CODE);
            return null;
        }
    }

    @Override
    public void showBrowserPrompt() {
        if (!this.browserPromptShown) {
            this.runOnUiThread(new BrowserPromptRunnable(this));
            this.browserPromptShown = true;
        }

    }

    @Override
    public CSGBaseApplication getBaseApplication() {
        // The cast is cached on first call; the manifest's application must be a
        // CSGBaseApplication or the cast throws ClassCastException.
        if (this.application == null) {
            this.application = (CSGBaseApplication)this.getApplication();
        }

        return this.application;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Notifications built by CSGBaseService carry the request code in this extra; -1 means
        // none, so plain launches request nothing.
        int requestCode = intent.getIntExtra(PermissionRequest.EXTRA_REQUEST_CODE, -1);
        if (requestCode >= 0 && !this.hasPermissions(requestCode)) {
            this.requestPermissionsForCode(requestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantRes) {
        super.onRequestPermissionsResult(requestCode, permissions, grantRes);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantRes, this);
    }

    @Override
    public void onStart() {
        super.onStart();
        boolean showPrompt = true;
        Class mainActivityClass = this.getBaseApplication().getMainActivityClass();
        // Prompt for settings unless signed in, already on the main activity, or directly below it
        if (!this.isSignedIn() && this.getClass() != mainActivityClass) {
            Intent parentIntent = this.getParentActivityIntent();
            // With no parent, or a parent class that cannot be loaded, showPrompt stays true
            // and the prompt is shown.
            if (parentIntent != null) {
                ComponentName comp = parentIntent.getComponent();
                if (comp != null) {
                    try {
                        // Example: a child activity whose declared parent is the main activity
                        // resolves that class here, sets showPrompt to false and skips the prompt.
                        Class parentClass = Class.forName(comp.getClassName());
                        showPrompt = parentClass != mainActivityClass;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
            }
        } else {
            showPrompt = false;
        }

        if (showPrompt) {
            this.showSettingsPrompt();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing both flags lets each prompt appear again once the activity comes back to the
        // foreground.
        this.settingsPromptShown = false;
        this.browserPromptShown = false;
    }

    public boolean isSignedIn() {
        return this.getBaseApplication().isSignedIn();
    }

    @Override
    public boolean hasPermissions(int requestCode) {
        return this.getBaseApplication().hasPermissions(requestCode);
    }

    public void runWhenSignedIn(Runnable action) {
        // When signed out the action is dropped, not queued; the user only sees the settings
        // prompt.
        if (this.isSignedIn()) {
            action.run();
        } else {
            this.showSettingsPrompt();
        }

    }

    @Override
    public void runWhenReady(Runnable action, AuthErrorHandler handler) {
        this.getBaseApplication().runWhenReady(action, handler);
    }
}
