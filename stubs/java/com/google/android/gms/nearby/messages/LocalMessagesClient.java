// Stand-in for the Google Play Services Nearby Messages service (not served by any registry): one
// in-process medium per application (that is, per process). A publication reaches every subscriber
// of this process (onFound, and onLost when it is unpublished or expires); a new subscriber finds
// every message already published.
// Calls fail as on a device when Bluetooth is missing (BLE_*_UNSUPPORTED) or off (BLUETOOTH_OFF).
// Callbacks and expiries run on the main looper.
package com.google.android.gms.nearby.messages;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LocalMessagesClient extends MessagesClient {
    private static final Map<Context, Medium> MEDIA = new WeakHashMap<>();

    private final Context context;
    private final Medium medium;

    public LocalMessagesClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (MEDIA) {
            Medium found = MEDIA.get(this.context);
            if (found == null) {
                found = new Medium();
                MEDIA.put(this.context, found);
            }
            this.medium = found;
        }
    }

    @Override
    public Task<Void> publish(Message message, PublishOptions options) {
        // Only Bluetooth is checked here. Play Services also fails a Nearby Messages call when the
        // app has no valid Nearby API key, and this stub makes no such check.
        int failure = bluetoothFailure(NearbyMessagesStatusCodes.BLE_ADVERTISING_UNSUPPORTED);
        if (failure != 0) {
            return failed(failure);
        }
        Publication publication = new Publication(medium, message, options.getCallback());
        synchronized (medium) {
            medium.removePublication(message, false);
            medium.publications.add(publication);
        }
        // As on a device, the task's listeners hear of the success before anyone finds the message.
        medium.main.post(() -> {
            synchronized (medium) {
                for (Subscription subscription : medium.subscriptions) {
                    medium.deliver(subscription, publication, true);
                }
            }
        });
        schedule(publication, options.getStrategy());
        // The returned task is already complete. In Play Services, the publish, subscribe and
        // unsubscribe tasks complete later, once the Nearby service has answered.
        return succeeded();
    }

    @Override
    public Task<Void> unpublish(Message message) {
        synchronized (medium) {
            medium.removePublication(message, true);
        }
        return succeeded();
    }

    @Override
    public Task<Void> subscribe(MessageListener listener, SubscribeOptions options) {
        int failure = bluetoothFailure(NearbyMessagesStatusCodes.BLE_SCANNING_UNSUPPORTED);
        if (failure != 0) {
            return failed(failure);
        }
        Subscription subscription = new Subscription(medium, listener, options.getCallback());
        synchronized (medium) {
            medium.removeSubscription(listener);
            medium.subscriptions.add(subscription);
        }
        // As on a device, the task's listeners hear of the success before any message is found.
        medium.main.post(() -> {
            synchronized (medium) {
                for (Publication publication : medium.publications) {
                    medium.deliver(subscription, publication, true);
                }
            }
        });
        schedule(subscription, options.getStrategy());
        return succeeded();
    }

    @Override
    public Task<Void> unsubscribe(MessageListener listener) {
        synchronized (medium) {
            medium.removeSubscription(listener);
        }
        return succeeded();
    }

    /** 0 when Bluetooth is on, else the status code of the failure. */
    private int bluetoothFailure(int unsupportedCode) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null) {
            return unsupportedCode;
        }
        return adapter.isEnabled() ? 0 : NearbyMessagesStatusCodes.BLUETOOTH_OFF;
    }

    /** The publications and subscriptions of one process; callers hold its lock. */
    private static final class Medium {
        final Handler main = new Handler(Looper.getMainLooper());
        final List<Publication> publications = new ArrayList<>();
        final List<Subscription> subscriptions = new ArrayList<>();

        void removePublication(Message message, boolean tellSubscribers) {
            for (int i = publications.size() - 1; i >= 0; i--) {
                Publication publication = publications.get(i);
                if (publication.message.equals(message)) {
                    publications.remove(i);
                    main.removeCallbacks(publication);
                    if (tellSubscribers) {
                        for (Subscription subscription : subscriptions) {
                            deliver(subscription, publication, false);
                        }
                    }
                }
            }
        }

        void removeSubscription(MessageListener listener) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                Subscription subscription = subscriptions.get(i);
                if (subscription.listener == listener) {
                    subscriptions.remove(i);
                    main.removeCallbacks(subscription);
                }
            }
        }

        /**
         * Posts onFound or onLost. A subscription finds a publication once, and loses only what it
         * found; nothing reaches a subscription that has ended by then.
         */
        void deliver(final Subscription subscription, final Publication publication, final boolean found) {
            main.post(() -> {
                synchronized (this) {
                    if (!subscriptions.contains(subscription)) {
                        return;
                    }
                    if (found ? !publications.contains(publication) || !subscription.found.add(publication)
                            : !subscription.found.remove(publication)) {
                        return;
                    }
                }
                if (found) {
                    subscription.listener.onFound(publication.message);
                } else {
                    subscription.listener.onLost(publication.message);
                }
            });
        }
    }

    private void schedule(Runnable expiry, Strategy strategy) {
        if (strategy.getTtlSeconds() != Strategy.TTL_SECONDS_INFINITE) {
            medium.main.postDelayed(expiry, strategy.getTtlSeconds() * 1000L);
        }
    }

    private static Task<Void> succeeded() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }

    private static Task<Void> failed(int statusCode) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new ApiException(new Status(statusCode,
                NearbyMessagesStatusCodes.getStatusCodeString(statusCode))));
        return source.getTask();
    }

    /** A published message; run as its expiry. */
    private static final class Publication implements Runnable {
        final Medium medium;
        final Message message;
        final PublishCallback callback;

        Publication(Medium medium, Message message, PublishCallback callback) {
            this.medium = medium;
            this.message = message;
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized (medium) {
                if (!medium.publications.contains(this)) {
                    return;
                }
                medium.removePublication(message, true);
            }
            if (callback != null) {
                callback.onExpired();
            }
        }
    }

    /** A subscribed listener; run as its expiry. */
    private static final class Subscription implements Runnable {
        final Medium medium;
        final MessageListener listener;
        final SubscribeCallback callback;
        final Set<Publication> found = new HashSet<>();

        Subscription(Medium medium, MessageListener listener, SubscribeCallback callback) {
            this.medium = medium;
            this.listener = listener;
            this.callback = callback;
        }

        @Override
        public void run() {
            synchronized (medium) {
                if (!medium.subscriptions.contains(this)) {
                    return;
                }
                medium.removeSubscription(listener);
            }
            if (callback != null) {
                callback.onExpired();
            }
        }
    }
}
