/*
 * Declares the Task-based counterpart to Connections: the same kinds of operations without a
 * GoogleApiClient argument. Each asynchronous method returns a raw Task, and a few methods return
 * void. Because it extends HasApiKey, every implementation also has to provide that interface's
 * API-key accessor. Overloads are told apart only by parameter types, so the order and type of
 * arguments decide which operation runs.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

import java.util.List;

public interface ConnectionsClient extends com.google.android.gms.common.api.HasApiKey {
    int a = 1047552;

    /**
     * This is the only overload whose sole argument is a long.
     */
    @NonNull
    com.google.android.gms.tasks.Task a(@androidx.annotation.c0 long timeout);

    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull String serviceId, @NonNull EndpointDiscoveryCallback callback, @NonNull DiscoveryOptions options);

    /**
     * This overload and the next share a String first argument and differ only by Payload versus
     * PayloadCallback.
     */
    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull String endpointId, @NonNull Payload payload);

    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull String endpointId, @NonNull PayloadCallback callback);

    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull String name, @NonNull String serviceId, @NonNull ConnectionLifecycleCallback callback);

    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull String name, @NonNull String serviceId, @NonNull ConnectionLifecycleCallback callback, @NonNull AdvertisingOptions options);

    /**
     * name and endpointId are both Strings, so swapping them still compiles.
     */
    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull String name, @NonNull String endpointId, @NonNull ConnectionLifecycleCallback callback, @NonNull ConnectionOptions options);

    /**
     * This is a raw List, so the compiler does not check element types.
     */
    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull List endpointIds, @NonNull Payload payload);

    /**
     * These byte[] overloads mirror the String overloads above, with bytes as the first argument.
     */
    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull byte[] value, @NonNull String serviceId, @NonNull ConnectionLifecycleCallback callback);

    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull byte[] value, @NonNull String serviceId, @NonNull ConnectionLifecycleCallback callback, @NonNull AdvertisingOptions options);

    /**
     * This has the same shape as the String overload taking ConnectionOptions, but uses bytes
     * where that overload takes a name.
     */
    @NonNull
    com.google.android.gms.tasks.Task a(@NonNull byte[] value, @NonNull String endpointId, @NonNull ConnectionLifecycleCallback callback, @NonNull ConnectionOptions options);

    /**
     * a(endpointId) returns nothing, while c(endpointId) below takes the same single String and
     * returns a Task.
     */
    void a(@NonNull String endpointId);

    @NonNull
    com.google.android.gms.tasks.Task c(@NonNull String endpointId);

    /**
     * k, n and p take no arguments and return nothing.
     */
    void k();

    void n();

    void p();
}
