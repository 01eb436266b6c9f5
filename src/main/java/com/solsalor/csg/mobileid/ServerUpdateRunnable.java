package com.solsalor.csg.mobileid;

import android.text.TextUtils;
import android.widget.Toast;

class ServerUpdateRunnable implements Runnable {
	final CardActivity activity;
	final String message; 
	ServerUpdateRunnable(CardActivity select,String msg){
		activity=select;
		message=msg;
	}
	@Override
	public void run() {
		activity.getSettings().setValue(SettingsKeys.KEY_SERVER_BASE_URL, message);
		if(!TextUtils.isEmpty(message))
		      Toast.makeText(activity.getApplicationContext(), "Server Updated", Toast.LENGTH_SHORT).show();
	}

}
