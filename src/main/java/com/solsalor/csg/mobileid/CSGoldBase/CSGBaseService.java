/*
 * Service base that implements PermissionHost by turning prompts into foreground notifications
 * instead of dialogs. Each prompt builds a NotificationCompat builder on the application's
 * channel, with a PendingIntent to an activity. startForegroundNotification posts it under the
 * subclass's single notification ID, so a new prompt replaces the previous one. Permission
 * notifications open the target activity with the request code as an extra, which
 * CSGBaseActivity.onNewIntent uses to request the permission. The application field is set in
 * onCreate, so methods that read it depend on onCreate having run.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommunicatorErrors;
import com.solsalor.csg.mobileid.R;

public abstract class CSGBaseService extends Service implements PermissionHost {
    private CSGBaseApplication application;

    protected abstract int getNotificationId();

    @NonNull
    protected abstract Class getTargetActivity();

    private PendingIntent createMainPendingIntent() {
        return this.createActivityPendingIntent(this.getTargetActivity());
    }

    @Override
    public boolean hasPermissions(int requestCode) {
        return this.application.hasPermissions(requestCode);
    }

    @Override
    public void requestPermissionsForCode(int requestCode) {
        // Tapping opens getTargetActivity with the request code attached; passing false keeps the
        // service in the foreground.
        this.startForegroundNotification(this.createPermissionNotification(this.application.getPermissionRequest(requestCode)), false);
    }

    @Override
    public PreferenceStore getSessionManager() {
        return this.getBaseApplication().getSessionManager();
    }

    @Override
    public void showSettingsPrompt() {
        this.startForegroundNotification(this.buildNotification(this.application.getSettingsTitle(), this.application.getSettingsMessage(), this.createActivityPendingIntent(this.application.getMainActivityClass())), false);
    }

    @Override
    @Nullable
    public AuthSession getCommunicator() {
        try {
            return this.application.obtainCommunicator();
        } catch (CommunicatorErrors.SetupException | CommunicatorErrors.StateException commExc) {
            // As in the activity, setup or state errors become a phone-state permission
            // notification and a null result.
            this.requestPermissionsForCode(CSGBaseApplication.PHONE_STATE_REQUEST_CODE);
            return null;
        }
    }

    @Override
    public void showBrowserPrompt() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com"));
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is launched from outside an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // Request code 1 keeps this PendingIntent apart from the activity ones, which use 0;
        // FLAG_IMMUTABLE is added from API 23, and below that no flags are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 1, intent, 0);
        }
        this.startForegroundNotification(this.buildNotification(this.application.getBrowserTitle(), this.application.getBrowserMessage(), pendingIntent), false);
    }

    @Override
    public CSGBaseApplication getBaseApplication() {
        return (CSGBaseApplication)this.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.application = this.getBaseApplication();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void startForegroundNotification(NotificationCompat.Builder builder, boolean releaseForeground) {
        this.startForeground(this.getNotificationId(), builder.build());
        // With releaseForeground true, stopForeground(false) drops the foreground state but leaves
        // the notification visible.
        if (releaseForeground) {
            this.stopForeground(false);
        }

    }

    private PendingIntent createPermissionPendingIntent(PermissionRequest request) {
        return this.createActivityPendingIntent(this.getTargetActivity(), request);
    }

    protected NotificationCompat.Builder createPermissionNotification(PermissionRequest permissionRequest) {
        return this.buildNotification(this.getString(R.string.needsPermission), permissionRequest.getRationale(), this.createPermissionPendingIntent(permissionRequest));
    }

    protected NotificationCompat.Builder createNotification(String title) {
        return this.buildNotification(title, null, this.createMainPendingIntent());
    }

    protected NotificationCompat.Builder createNotification(String title, String message) {
        return this.buildNotification(title, message, this.createMainPendingIntent());
    }

    private NotificationCompat.Builder buildNotification(String title, String message, PendingIntent pendingIntent) {
        // Looks up the ChannelConfig registered under getChannelId; its priority matters on
        // versions without channels.
        ChannelConfig channelConfig = this.application.getNotificationChannel(this.application.getChannelId());
        // The ticker joins title and message with " - "; a null message, as from
        // createNotification(String), gives "Title - null".
        return (new NotificationCompat.Builder(this, channelConfig.getChannelId())).setSmallIcon(this.application.getSmallIconRes()).setContentTitle(title).setContentText(message).setTicker(title + " - " + message).setContentIntent(pendingIntent).setPriority(channelConfig.getPriority()).setAutoCancel(true);
    }

    private PendingIntent createActivityPendingIntent(Class targetActivity) {
        return this.createActivityPendingIntent(targetActivity, null);
    }

    private PendingIntent createActivityPendingIntent(Class targetActivity, PermissionRequest permissionRequest) {
        Intent intent = new Intent(this, targetActivity);
        if (permissionRequest != null) {
            // CSGBaseActivity.onNewIntent reads this extra back; without it the activity requests
            // nothing.
            intent.putExtra(PermissionRequest.EXTRA_REQUEST_CODE, permissionRequest.getRequestCode());

        }

        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent with request code 0, so the
        // newest extras are delivered; FLAG_IMMUTABLE is required from API 31 (S).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public void runWhenReady(Runnable action, AuthErrorHandler handler) {
        this.application.runWhenReady(action, handler);
    }
}
