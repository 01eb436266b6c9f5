/*
 * Builds a PayloadTransferUpdate by changing one instance in place; each fluent setter returns the
 * builder for chaining. The instance starts at all zeros, or, through the second constructor, with
 * another update's values.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

@com.google.android.gms.common.internal.safeparcel.SafeParcelable.Reserved(1000)
public final class PayloadTransferUpdateBuilder {

    /**
     * Created once per builder; every setter changes it and a() hands out this same object.
     */
    private final PayloadTransferUpdate a = new PayloadTransferUpdate(null);

    public PayloadTransferUpdateBuilder() {
    }

    @NonNull
    public PayloadTransferUpdateBuilder a(long value) {
        // A long argument reaches the totalBytes setter, while an int reaches the status overload,
        // so write a(100L), not a(100), to set the total.
        PayloadTransferUpdate.a(this.a, value);
        return this;
    }

    @NonNull
    public PayloadTransferUpdateBuilder c(long value) {
        // Sets bytesTransferred on the shared instance.
        PayloadTransferUpdate.c(this.a, value);
        return this;
    }

    @NonNull
    public PayloadTransferUpdateBuilder a(int status) {
        PayloadTransferUpdate.a(this.a, status);
        return this;
    }

    @NonNull
    public PayloadTransferUpdateBuilder b(long value) {
        // Sets payloadId on the shared instance.
        PayloadTransferUpdate.b(this.a, value);
        return this;
    }

    /**
     * Returns the builder's own instance, not a copy, so later setter calls still change it.
     */
    @NonNull
    public PayloadTransferUpdate a() {
        return this.a;
    }

    /**
     * Copy constructor: copies the four values of the given update into a fresh instance.
     */
    public PayloadTransferUpdateBuilder(@NonNull PayloadTransferUpdate payloadTransferUpdate) {
        // Copies in field-id order: payloadId, status, bytesTransferred, totalBytes. The source is
        // only read and stays independent of the builder.
        PayloadTransferUpdate.b(this.a, PayloadTransferUpdate.c(payloadTransferUpdate));
        PayloadTransferUpdate.a(this.a, PayloadTransferUpdate.a(payloadTransferUpdate));
        PayloadTransferUpdate.c(this.a, PayloadTransferUpdate.d(payloadTransferUpdate));
        PayloadTransferUpdate.a(this.a, PayloadTransferUpdate.b(payloadTransferUpdate));
    }
}
