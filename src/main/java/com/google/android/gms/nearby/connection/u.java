package com.google.android.gms.nearby.connection;

import androidx.annotation.k0;

public abstract class u {
  /**
   * Subclasses must implement both overloads, which differ only in the second argument.
   */
  public abstract void a(@k0 String id, @k0 s info);

  public abstract void a(@k0 String id);
}
