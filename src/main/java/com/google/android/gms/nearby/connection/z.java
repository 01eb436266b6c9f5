package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

public abstract class z {
  /**
   * Subclasses must implement both overloads, which are told apart by the type of the second
   * argument.
   */
  public abstract void a(@k0 String id, @k0 y data);

  public abstract void a(@k0 String id, @k0 PayloadTransferUpdate update);
}
