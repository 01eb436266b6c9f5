/*
 * Groups three int constants, 0 through 2, under an annotation whose SOURCE retention keeps it out
 * of class files.
 */
package com.google.android.gms.nearby.connection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface h {

    public static final int l = 0;
    public static final int m = 1;
    public static final int n = 2;
}
