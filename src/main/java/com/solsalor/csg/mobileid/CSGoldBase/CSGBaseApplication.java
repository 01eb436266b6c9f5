/*
 * Application base that owns the single AuthSession, the session PreferenceStore, and registries
 * of notification channels keyed by ID and permission requests keyed by request code. onCreate
 * fills the registries before anything looks them up, since hasPermissions and
 * getNotificationChannel read them directly. Subclasses supply the base URL, strings, icon and
 * channel details through abstract and overridable hooks. The PermissionHost prompt and request
 * methods are empty here, leaving UI to the activity and service bases.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.util.SparseArray;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.multidex.MultiDexApplication;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;
import com.solsalor.csg.mobileid.CSGoldCommNew.AuthSession;
import com.solsalor.csg.mobileid.CSGoldCommNew.CommunicatorErrors;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class CSGBaseApplication extends MultiDexApplication implements PermissionHost {
    /**
     * Code of the READ_PHONE_STATE request registered in initPermissionRequests; activities and
     * services request it again when communicator setup fails.
     */
    public static final int PHONE_STATE_REQUEST_CODE = 1;
    private ArrayMap<String, ChannelConfig> notificationChannels;
    /**
     * Maps request codes to PermissionRequest; a SparseArray keeps the int keys unboxed.
     */
    private SparseArray permissionRequests;
    private PreferenceStore sessionManager;
    private AuthSession communicator;

    public abstract String getBaseUrl();

    public abstract PreferenceStore createSessionManager();

    public abstract Class getMainActivityClass();

    public abstract String getAppTag();

    @NonNull
    protected abstract String getSettingsTitle();

    @NonNull
    protected abstract String getSettingsMessage();

    @NonNull
    protected abstract String getBrowserTitle();

    @NonNull
    protected abstract String getBrowserMessage();

    @NonNull
    protected abstract String getPermissionRationale();

    protected abstract int getSmallIconRes();

    public abstract String getServiceName();

    @Override
    public boolean hasPermissions(int requestCode) {
        // Unknown codes throw IllegalArgumentException; before onCreate the registry is still
        // null.
        PermissionRequest request = this.getPermissionRequest(requestCode);
        if (request == null) {
            throw new IllegalArgumentException(String.format("No PermissionRequest exists for code %s.", requestCode));
        } else {
            return EasyPermissions.hasPermissions(this, request.getPermissions());
        }
    }

    @Override
    public void requestPermissionsForCode(int requestCode) {
    }

    /**
     * All three channel hooks must return non-null for initNotificationChannels to register a
     * channel.
     */
    @Nullable
    protected String getChannelName() {
        return null;
    }

    @Nullable
    protected String getChannelDescription() {
        return null;
    }

    @Nullable
    protected String getChannelId() {
        return null;
    }

    @Override
    public void runWhenReady(Runnable action, AuthErrorHandler handler) {
        // If no communicator can be built, the action never runs and the handler is not called.
        AuthSession communicator = this.getCommunicator();
        if (communicator != null) {
            // The wrapper runs the action and then reloads the session preferences.
            communicator.runAuthenticated(this, new RunAndReleaseRunnable(this, action), handler);
        }

    }

    public PermissionRequest getPermissionRequest(int requestCode) {
        return (PermissionRequest)this.permissionRequests.get(requestCode);
    }

    @Override
    public void showSettingsPrompt() {
    }

    @Override
    public PreferenceStore getSessionManager() {
        return this.sessionManager;
    }

    @Override
    @Nullable
    public AuthSession getCommunicator() {
        try {
            return this.obtainCommunicator();
        } catch (CommunicatorErrors.SetupException | CommunicatorErrors.StateException commExc) {
            return null;
        }
    }

    private AuthSession createCommunicator() throws CommunicatorErrors.SetupException {
        return new AuthSession(this, this.getBaseUrl());
    }

    public AuthSession obtainCommunicator() throws CommunicatorErrors.SetupException {
        // Created lazily and then reused, so every caller shares one session; a SetupException
        // leaves the field null and the next call tries again.
        if (this.communicator == null) {
            this.communicator = this.createCommunicator();
        }

        return this.communicator;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Channels and permission requests are registered before the session manager is created,
        // and Android runs this before any activity or service starts.
        this.initNotificationChannels();
        this.initPermissionRequests();
        this.sessionManager = this.createSessionManager();
    }

    public boolean isSignedIn() {
        try {
            AuthSession communicator = this.obtainCommunicator();
            // Setup or state failures count as signed out instead of propagating.
            return communicator.isAuthenticated();
        } catch (CommunicatorErrors.SetupException | CommunicatorErrors.StateException commExc) {
            return false;
        }
    }

    @Override
    public void showBrowserPrompt() {
    }

    @Override
    public CSGBaseApplication getBaseApplication() {
        return this;
    }

    @Override
    public void sendBroadcast(Intent intent) {
    }

    @CallSuper
    public void initNotificationChannels() {
        // A fresh map is made on every call; subclass overrides must call super first so the map
        // exists before they register their own channels.
        this.notificationChannels = new ArrayMap<>();
        String channelName = this.getChannelName();
        String channelDescription = this.getChannelDescription();
        String channelId = this.getChannelId();
        if (channelName != null && channelDescription != null && channelId != null) {
            this.registerNotificationChannel(new ChannelConfig(channelName, channelDescription, channelId, Importance.IMPORTANCE_MAX));
        }

    }

    @CallSuper
    public void initPermissionRequests() {
        // Subclasses add their codes after calling super; registering code 1 again throws from
        // registerPermissionRequest.
        this.permissionRequests = new SparseArray();
        this.registerPermissionRequest(new PermissionRequest(PHONE_STATE_REQUEST_CODE, new String[]{"android.permission.READ_PHONE_STATE"}, this.getPermissionRationale()));
    }

    public ChannelConfig getNotificationChannel(String channelId) {
        return this.notificationChannels.get(channelId);
    }

    /**
     * The key is getChannelId(). Lookups through getNotificationChannel must pass that
     * same value.
     */
    protected void registerNotificationChannel(ChannelConfig channelConfig) {
        // Duplicate IDs throw before anything is stored, so this method never creates the same
        // system channel twice.
        if (this.notificationChannels.get(channelConfig.getChannelId()) != null) {
            throw new IllegalArgumentException("Notification channel IDs must be unique.");
        } else {
            this.notificationChannels.put(channelConfig.getChannelId(), channelConfig);
            // System channels exist only from API 26 (O); older versions keep only the map entry,
            // whose priority buildNotification uses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelConfig.getChannelId(), channelConfig.getChannelName(), channelConfig.getImportanceLevel());
                notificationChannel.setDescription(channelConfig.getChannelDescription());
                NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            }

        }
    }

    protected void registerPermissionRequest(PermissionRequest permissionRequest) {
        if (this.permissionRequests.get(permissionRequest.getRequestCode()) != null) {
            throw new IllegalArgumentException("Permission request codes must be unique.");
        } else {
            this.permissionRequests.put(permissionRequest.getRequestCode(), permissionRequest);
        }
    }
}
