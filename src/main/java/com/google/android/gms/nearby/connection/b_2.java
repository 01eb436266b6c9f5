/*
 * Groups four int constants, numbered 0 through 3, under a source-only annotation that the
 * compiler leaves out of class files.
 */
package com.google.android.gms.nearby.connection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface b_2 {

    public static final int h = 0;
    public static final int i = 1;
    public static final int j = 2;
    public static final int k = 3;
}
