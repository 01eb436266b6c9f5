/*
 * Stores a new server base URL in the CardActivity's settings. A short "Server Updated" toast
 * appears only when the URL is non-empty; an empty or null URL is still saved, without a toast.
 */
package com.solsalor.csg.mobileid;

import android.text.TextUtils;
import android.widget.Toast;

class ServerUpdateRunnable implements Runnable {
	final CardActivity activity;
	final String serverUrl;
	ServerUpdateRunnable(CardActivity activity,String serverUrl){
		this.activity=activity;
		this.serverUrl=serverUrl;
	}
	@Override
	public void run() {
		activity.getSettings().setValue(SettingsKeys.KEY_SERVER_BASE_URL, serverUrl);
		if(!TextUtils.isEmpty(serverUrl))
		      Toast.makeText(activity.getApplicationContext(), "Server Updated", Toast.LENGTH_SHORT).show();
	}

}
