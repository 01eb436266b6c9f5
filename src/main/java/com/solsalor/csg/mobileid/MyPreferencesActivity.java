/*
 * Settings screen that shows SettingsFragment as its whole content and supplies the base class's
 * not-authenticated dialog.
 */
package com.solsalor.csg.mobileid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBasePreferenceActivity;

public class MyPreferencesActivity extends CSGBasePreferenceActivity {

	/** Called when the activity is first created. */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // replace rather than add keeps a single SettingsFragment when the activity is recreated.
        getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }
    
    /**
     * Single OK button; its null listener means a tap only dismisses the dialog.
     */
    @Override
	public void showNotAuthenticatedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		AlertDialog alert;
		alert = builder.create();
		alert.setTitle(R.string.notAuthenticated);
		alert.setMessage(getString(R.string.mustAuthenticate));
		alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), (DialogInterface.OnClickListener) null);
		alert.show();
		
	}

}
