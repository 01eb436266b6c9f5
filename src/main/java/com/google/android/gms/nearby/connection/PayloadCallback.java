/*
 * An abstract callback with no state or code; the caller's static argument type, Payload or
 * PayloadTransferUpdate, decides which overload Java binds the call to.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

public abstract class PayloadCallback {
  /**
   * Subclasses must implement both overloads, which are told apart by the type of the second
   * argument.
   */
  public abstract void a(@NonNull String id, @NonNull Payload data);

  public abstract void a(@NonNull String id, @NonNull PayloadTransferUpdate update);
}
