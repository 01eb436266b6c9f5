package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

@Deprecated
public interface n {
    @Deprecated
    long a = 0L;
    @Deprecated
    int b = 1168;
    @Deprecated
    int c = 4096;
    int d = 32768;

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, long timeout);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, long timeout, @NonNull k listener);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String serviceId, @NonNull AppMetadata appMetadata, long timeout, @NonNull i callback);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String serviceId, @NonNull u callback, @NonNull DiscoveryOptions options);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull y payload);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull z callback);

    /**
     * name may be null here, but the overload below that takes AdvertisingOptions requires a
     * non-null name.
     */
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @Nullable String name, @NonNull String serviceId, @NonNull e callback);

    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String name, @NonNull String serviceId, @NonNull e callback, @NonNull AdvertisingOptions options);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String name, @NonNull String endpointId, @NonNull byte[] data, @NonNull j callback, @NonNull l listener);

    @Deprecated
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull byte[] data, @NonNull l listener);

    /**
     * This is a raw List, so the compiler does not check the element type. Callers must pass
     * endpoint id strings.
     */
    @NonNull
    com.google.android.gms.common.api.PendingResult a(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull List endpointIds, @NonNull y payload);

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

    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);

    @Deprecated
    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId, @NonNull byte[] data);

    @Deprecated
    void b(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull List endpointIds, @NonNull byte[] data);

    void c(@NonNull com.google.android.gms.common.api.GoogleApiClient client);

    @Deprecated
    void c(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);

    @NonNull
    com.google.android.gms.common.api.PendingResult d(@NonNull com.google.android.gms.common.api.GoogleApiClient client, @NonNull String endpointId);
}
