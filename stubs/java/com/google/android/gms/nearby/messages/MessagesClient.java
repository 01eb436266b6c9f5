// Stand-in for Google Play Services' com.google.android.gms.nearby.messages.MessagesClient (not
// served by any registry): publishes messages and subscribes to them. Nearby.getMessagesClient
// hands out the in-process LocalMessagesClient.
package com.google.android.gms.nearby.messages;

import com.google.android.gms.tasks.Task;

public abstract class MessagesClient {

    public abstract Task<Void> publish(Message message, PublishOptions options);

    public abstract Task<Void> unpublish(Message message);

    public abstract Task<Void> subscribe(MessageListener listener, SubscribeOptions options);

    public abstract Task<Void> unsubscribe(MessageListener listener);
}
