/*
 * Builds the settings screen from the preferences resource and a custom layout with sign-in and
 * revoke buttons. onCreate loads the preferences, fills in the version summary, hooks click
 * listeners, and shows a server selection dialog when the session manager's default value is
 * empty. onViewCreated wires the two buttons. Authentication and server URL entry run as separate
 * activities whose results come back through onActivityResult, keyed by REQUEST_AUTH and
 * REQUEST_SERVER_URL, and update the session manager and the buttons.
 */
package com.solsalor.csg.mobileid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthenticateActivity;

public class SettingsFragment extends PreferenceFragment {

    static final String TAG = SettingsFragment.class.getName();
    static final String PRIVACY_URL = "https://www.acme.example/about/privacy";
    private static final int REQUEST_AUTH = 1;
    /**
     * Request code that onActivityResult matches for the server URL activity.
     */
    static final int REQUEST_SERVER_URL = 2;
    MyPreferencesActivity activity;
    Shared shared;
    Button authButton;
    Button revokeButton;
    int versionPressCounter;
    ServerURLPref serverUrlPref;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these two request codes are handled; other results, including RESULT_CANCELED for
        // either request, are ignored.
        if (requestCode == REQUEST_AUTH) {
            if (resultCode == Activity.RESULT_OK) {
                updateAuthButtons();
                activity.getSessionManager().setValue(SettingsKeys.KEY_FORCE_REFRESH, "2");
            } else if (resultCode == AuthenticateActivity.RESULT_FAILURE) {
                // The failure message is read from the returned intent, so data is expected to be
                // non-null for RESULT_FAILURE.
                showError(String.format(getString(R.string.authFail),
                        data.getStringExtra(AuthenticateActivity.EXTRA_FAILURE_MESSAGE)));
            }
        }else if (requestCode == REQUEST_SERVER_URL) {
            if (resultCode == Activity.RESULT_OK) {

                String str = data.getStringExtra(ServerURLActivity.TOKEN_EXTRA);
                // A missing TOKEN_EXTRA leaves both the stored base URL and the preference text
                // unchanged.
                if ( str != null) {
                    str = String.format("Server URL Retrieved: %s", str);
                    // The value is stored in the session manager and also shown in the preference,
                    // so the screen matches what was saved.
                    activity.getSessionManager().setValue(SettingsKeys.KEY_SERVER_BASE_URL, data.getStringExtra(ServerURLActivity.TOKEN_EXTRA));
                    serverUrlPref.setText(data.getStringExtra(ServerURLActivity.TOKEN_EXTRA));
                }
            } else if (resultCode == AuthenticateActivity.RESULT_FAILURE) {
                // The server URL request uses AuthenticateActivity.RESULT_FAILURE as its failure
                // code too.
                showError(getString(R.string.serverURLProblem));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MyPreferencesActivity) getActivity();
        shared = (Shared) activity.getApplication();
        // Clearing any existing preferences first keeps a repeated onCreate from adding the
        // resource's entries twice.
        if (getPreferenceScreen() != null) {
            getPreferenceScreen().removeAll();
        }
        addPreferencesFromResource(R.xml.preferences);

        Preference version = this.getPreferenceScreen().findPreference("version");
        String versionName = "";
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // The summary reads like "3.2 rev 41"; if the package lookup fails it stays empty.
            versionName = info.versionName + " rev " + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        version.setSummary(versionName);


        version.setOnPreferenceClickListener(new VersionPreferenceClickListener(this));
        serverUrlPref = (ServerURLPref)this.getPreferenceScreen().findPreference(SettingsKeys.KEY_SERVER_BASE_URL);
        // The findPreference result is cast, so the preferences resource must define
        // KEY_SERVER_BASE_URL as a ServerURLPref.
        serverUrlPref.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_URI);

        serverUrlPref.setOnPreferenceClickListener(new ServerUrlPreferenceClickListener(this));

        // When the session manager's default value is empty, the selection dialog opens as soon as
        // the fragment is created.
        if ( activity.getSessionManager().getDefaultValue().isEmpty()) {
            showServerSelectDialog();
        }

        Preference privacyPreference = findPreference("privacyPolicy");
        privacyPreference.setOnPreferenceClickListener(new PrivacyPolicyClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the default preference layout with custom_prefs, which holds the auth and
        // revoke buttons looked up in onViewCreated.
        return LayoutInflater.from(activity).inflate(R.layout.custom_prefs, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the button references lets the destroyed view be collected; onViewCreated looks
        // them up again.
        authButton = null;
        revokeButton = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        revokeButton = view.findViewById(R.id.revoke_auth_btn);
        revokeButton.setOnClickListener(new RevokeAuthClickListener(this));

        authButton = view.findViewById(R.id.auth_btn);
        authButton.setOnClickListener(new AuthClickListener(this));
        updateAuthButtons();

        versionPressCounter = 0;
    }

    final void launchAuthentication() {
        Intent launchIntent = new Intent(shared, AuthenticateActivity.class);
        // The session manager's default value is passed as the URL, and the outcome returns to
        // onActivityResult under REQUEST_AUTH.
        launchIntent.putExtra(AuthenticateActivity.EXTRA_URL, activity.getSessionManager().getDefaultValue());
        startActivityForResult(launchIntent, REQUEST_AUTH);
    }

    protected void updateAuthButtons() {
        // The sign-in state is read now on the calling thread; runOnUiThread runs the update
        // immediately when already on the UI thread and posts it otherwise.
        boolean signedIn = activity.isSignedIn();
        activity.runOnUiThread(new UpdateButtonsTask(this, signedIn));
    }

    void sendConnectionLog() {
        try {
            // The mail body is the string form of Shared.INSTANCE, preceded by two blank lines.
            String logText = "\n\n" + Shared.INSTANCE.toString();
            Intent executeIntent = new Intent(android.content.Intent.ACTION_SEND);
            executeIntent.setType("message/rfc822");
            executeIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.support_email)});
            executeIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Acme Mobile ID connection log");
            executeIntent.putExtra(android.content.Intent.EXTRA_TEXT, logText);
            // The chooser lets the user pick a mail app; if starting it throws
            // ActivityNotFoundException, a short toast reports the failure.
            startActivity(Intent.createChooser(executeIntent, getResources().getString(R.string.send_email_intent)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, getString(R.string.send_email_failed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wraps target and errHandler in a RunWhenReadyTask and hands it to the session manager's
     * resetSettings; the session manager must be a SettingsKeys, or the cast throws.
     */
    final void runAfterAuth(Runnable target, AuthErrorHandler errHandler) {
        ((SettingsKeys) activity.getSessionManager()).resetSettings(new RunWhenReadyTask(this, target, errHandler));
    }

    private void showError(String message) {
        // A single OK button with a null listener, which just dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create().show();
    }

    public void showServerSelectDialog() {
        // Offers three choices: the neutral button goes to ServerUrlClickListener, the positive
        // one opens the server URL preference dialog through ServerDialogEnterListener, and the
        // negative one uses NoOpDialogListener.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.selectServerDialogTitle)
                .setMessage(getString(R.string.selectServerDialogMessage))
                .setNeutralButton(getString(R.string.selectServerDialogSelect), new ServerUrlClickListener(this))
                .setPositiveButton(getString(R.string.selectServerDialogEnter), new ServerDialogEnterListener(this))
                .setNegativeButton(getString(R.string.cancel), new NoOpDialogListener(this))
        .create().show();
    }
}
