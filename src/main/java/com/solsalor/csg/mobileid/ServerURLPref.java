/*
 * An edit-text preference whose summary always shows its current text. Its dialog opens only
 * through requestShowDialog: a showDialog call not preceded by it, such as the one the preference
 * makes when tapped, does nothing, and each request opens the dialog once.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

//This class is for the server URL preference
public class ServerURLPref extends EditTextPreference {
	static private final String TAG = ServerURLPref.class.getName();
	public static String DEFAULT_KEY = "2A98CF1C";
	private boolean showRequested = false;
	
	public ServerURLPref(Context context) {
		super(context);}
	
	public ServerURLPref(Context context, AttributeSet attrs) {
		super(context, attrs);}
	
//Show the current value as the summary
	@Override
	public void setText(String text) {
		super.setText(text);
		// Mirrors every stored value into the summary, so the settings list shows the current URL.
		setSummary(text);}
		
		public void requestShowDialog() {
			showRequested = true;
			showDialog(null);}
		
		@Override
		public void showDialog(Bundle state) {
			// The flag is cleared after showing, so the next tap is ignored again until
			// requestShowDialog is called.
			if (showRequested) {
				super.showDialog(state);
				showRequested = false;}}
		
		public ServerURLPref(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);
		}
}
