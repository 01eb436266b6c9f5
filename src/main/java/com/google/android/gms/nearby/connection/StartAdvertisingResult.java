/*
 * Adds a single string-returning method to the Play services Result interface, so implementers
 * supply it along with Result's own methods.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

public interface StartAdvertisingResult extends com.google.android.gms.common.api.Result {
    /**
     * Annotated non-null, so implementations must always return a value.
     */
    @NonNull
    String C();
}
