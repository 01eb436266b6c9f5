/*
 * A pure abstract callback with no fields; because it is a class and not an interface, an
 * implementer must extend it and cannot extend any other class.
 */
package com.google.android.gms.nearby.connection;

import androidx.annotation.NonNull;

public abstract class EndpointDiscoveryCallback {
  /**
   * Subclasses must implement both overloads, which differ only in the second argument.
   */
  public abstract void a(@NonNull String id, @NonNull DiscoveredEndpointInfo info);

  public abstract void a(@NonNull String id);
}
