/*
 * Declares the deprecated, GoogleApiClient-based set of connection operations. Every method takes
 * a GoogleApiClient first. Operations that report back return a raw PendingResult, while the void
 * ones return nothing to the caller. Most overloads share the names a, b, c and d, so only the
 * argument types, or the method name where the types match, select the operation. The constants a
 * to d are fixed values exposed to every implementer and caller.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@Deprecated
public interface Connections {
    @Deprecated
    long a = 0L;
    /**
     * As interface fields, these are implicitly public static final, so callers read them as
     * Connections.b and so on.
     */
    @Deprecated
    int b = 1168;
    @Deprecated
    int c = 4096;
    /**
     * d is the only constant here that is not marked deprecated.
     */
    int d = 32768;

    /**
     * PendingResult is used raw throughout, so the declared type does not say what kind of result
     * arrives.
     */
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, long timeout);

    /**
     * This has the same parameters as d(client, endpointId) at the end of the interface, and only
     * the method name tells them apart.
     */
    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);

    /**
     * This takes an EndpointDiscoveryListener, a different type from the EndpointDiscoveryCallback
     * used by the DiscoveryOptions overload, so the compiler keeps the two apart.
     */
    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, long timeout, @NonNull EndpointDiscoveryListener listener);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String serviceId, @NonNull AppMetadata appMetadata, long timeout, @NonNull ConnectionRequestListener callback);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String serviceId, @NonNull EndpointDiscoveryCallback callback, @NonNull DiscoveryOptions options);

    /**
     * This overload and the next both take (client, String, …) and differ only by the third
     * argument, Payload or PayloadCallback.
     */
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull Payload payload);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull PayloadCallback callback);

    /**
     * name may be null here, but the overload below that takes AdvertisingOptions requires a
     * non-null name.
     */
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @Nullable String name, @NonNull String serviceId, @NonNull ConnectionLifecycleCallback callback);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String name, @NonNull String serviceId, @NonNull ConnectionLifecycleCallback callback, @NonNull AdvertisingOptions options);

    /**
     * name and endpointId are adjacent Strings, so passing them in the wrong order still compiles.
     */
    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String name, @NonNull String endpointId, @NonNull byte[] data, @NonNull ConnectionResponseCallback callback, @NonNull MessageListener listener);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull byte[] data, @NonNull MessageListener listener);

    /**
     * This is a raw List, so the compiler does not check the element type. Callers must pass
     * endpoint id strings.
     */
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull List endpointIds, @NonNull Payload payload);

    /**
     * a(client), b(client) and c(client) each take only the client and return void, so any outcome
     * is not reported through the return value.
     */
    void a(@NonNull com.google.android.gms.common.api.GoogleApiClient client);

    /**
     * This has the same parameters as b(client, endpointId, data) below. Only the method name
     * tells the two apart.
     */
    @Deprecated
    void a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull byte[] data);

    /**
     * This is a raw List, so the compiler does not check element types. It has the same parameters
     * as the b overload below.
     */
    @Deprecated
    void a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull List endpointIds, @NonNull byte[] data);

    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client);

    /**
     * This has the same parameters as the deprecated c(client, endpointId) below, and only the
     * name distinguishes them.
     */
    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);

    @Deprecated
    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull byte[] data);

    @Deprecated
    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull List endpointIds, @NonNull byte[] data);

    /**
     * There is no overload of c taking (client, String, byte[]), unlike a and b.
     */
    void c(@NonNull com.google.android.gms.common.api.GoogleApiClient client);

    @Deprecated
    void c(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);

    @NonNull
    com.google.android.gms.common.api.PendingResult d(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);
}
