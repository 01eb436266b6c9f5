/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. A message with a
 * notification payload has its data pairs scanned for a "location" entry, which is stored through
 * Shared's static intent location. A system notification is then posted that opens CardActivity
 * with every data pair as an extra. If a location arrived while Shared reports the attendance
 * screen showing, a PublishingToast is posted to the main thread; otherwise a location opens
 * CardActivity at once. New tokens are handed to the Shared application object.
 */
package com.solsalor.csg.mobileid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	private static final String TAG = "MyFirebaseMsgService";
	private static final String CHANNEL_ID = "push";

	/**
	 * The cast requires the app's Application class to be Shared; any other class throws
	 * ClassCastException here.
	 */
	private void sendRegistrationToServer(String token) {
		((Shared) getApplication()).updateFirebaseToken(token);
	}

	/**
	 * Data-only messages, with no notification payload, skip every branch below and are ignored.
	 */
	@Override
	public void onMessageReceived(RemoteMessage message) {
		Map<String, String> data = null;
		String key;
		String value;
		String intentLocation = "";

		boolean setThisLocation = false;

		// Check if message contains a notification payload.
		if (message.getNotification() != null) {
			// look for a location in the data payload
			data = message.getData();
			if (data != null && !data.isEmpty()) {
				for (Object o : data.keySet()) {
					key = (String) o;
					value = data.get(key);
					// A "location" key with a null value is skipped, so setThisLocation stays
					// false and neither the toast nor the activity launch happens.
					if (key.equals("location")) {
						if (value != null) {
							intentLocation = value;
							setThisLocation = true;
							// set the static intent location now
							Shared.setIntentLocation(intentLocation);
						}
					}
				}
			}

			// show the text with the notification now
			sendNotification(message);

			// The Handler posts onto the main looper because this callback is not run on the UI
			// thread, and the toast must be.
			if (setThisLocation && Shared.isAttendanceShowing()) {
				Handler handler = new Handler(Looper.getMainLooper());
				handler.post(new PublishingToast(this));
			}
			else {
				Intent intent = null;
				if (setThisLocation) {
					// bring up the card
					intent = new Intent(this, CardActivity.class);
					// NEW_TASK is needed to start an activity from a service context; SINGLE_TOP
					// reuses a CardActivity already on top instead of stacking another.
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			
					// Every data pair is copied as a string extra, so CardActivity gets the
					// location and any other fields under their original keys.
					data = message.getData();
					if (data != null && !data.isEmpty()) {
						for (Object o : data.keySet()) {
							key = (String) o;
							value = data.get(key);

							intent.putExtra(key, value);
						}
					}

					startActivity(intent);
				}
			}
		}
	}

	@Override
	public void onNewToken(String token) {
		sendRegistrationToServer(token);
	}

	/**
	 * Unlike onMessageReceived, a "location" key counts here even when its value is null.
	 */
	private void sendNotification(RemoteMessage messageIn) {
		// display the text to the user and pass the data on to the card screen
		String messageBody = messageIn.getNotification().getBody();
		String messageTitle = messageIn.getNotification().getTitle();

		Intent intent = new Intent(this, CardActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		String key;
		String value;
		boolean setThisLocation = false;

		Map<String, String> data = messageIn.getData();
		if (data != null && !data.isEmpty()) {
			for (Object o : data.keySet()) {
				key = (String) o;
				value = data.get(key);
				intent.putExtra(key, value);
				if (key.equals("location")) {
					setThisLocation = true;
				}
			}
		}

		Uri intentUri;
		// Both URIs use request code 0, and PendingIntents are matched by request code and Intent
		// data but not extras. Location and non-location notifications therefore get separate
		// PendingIntents, and FLAG_UPDATE_CURRENT refreshes the extras of a matching one.
		if (setThisLocation) {
			intentUri = Uri.parse(CardActivity.LOCATION_NOTIFICATION_URI);
		} else {
			intentUri = Uri.parse(CardActivity.IGNORE_NOTIFICATION_URI);
		}
		intent.setData(intentUri);

		PendingIntent pendingIntent;
		// From Android 12 (S) a mutability flag is required, so FLAG_IMMUTABLE is added. The flags
		// are distinct bits, so adding them gives the same value as OR-ing them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
					PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT +
							PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
					PendingIntent.FLAG_ONE_SHOT + PendingIntent.FLAG_UPDATE_CURRENT);
		}

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_stat_ic_notification)
				.setContentTitle(messageTitle)
				.setContentText(messageBody)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting to a channel requires it to exist from Android O; creating a channel that
		// already exists with this ID leaves it in place.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}

		// The fixed notification ID 0 makes each new push replace the previous notification rather
		// than add another.
		notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
	}

	private void doNothing() {
		
	}

	@Override
	public void onDeletedMessages() {
		super.onDeletedMessages();
	}

	@Override
	public void onMessageSent(String msgId) {
		super.onMessageSent(msgId);
	}

	@Override
	public void onSendError(String msgId, Exception e) {
		super.onSendError(msgId,e);
	}

	/**
	 * Posts a title and body that open CardActivity with no extras and no data URI. It shares
	 * notification ID 0 and the channel with the other overload, so each replaces the other's
	 * notification.
	 */
	private void sendNotification(String messageBody, String messageTitle) {
		Intent intent = new Intent(this, CardActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
					PendingIntent.FLAG_ONE_SHOT +
							PendingIntent.FLAG_IMMUTABLE);
		} else {
			pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
					PendingIntent.FLAG_ONE_SHOT);
		}

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.drawable.ic_stat_ic_notification)
				.setContentTitle(messageTitle)
				.setContentText(messageBody)
				.setAutoCancel(true)
				.setSound(defaultSoundUri)
				.setContentIntent(pendingIntent);

		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		}

		notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
	}
}
