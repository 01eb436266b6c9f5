/*
 * Declares an annotation type carrying three int constants with the values one to three.
 */
package com.google.android.gms.nearby.connection;

public @interface x {
  public static final int q = 3;
  public static final int o = 1;
  public static final int p = 2;
}
