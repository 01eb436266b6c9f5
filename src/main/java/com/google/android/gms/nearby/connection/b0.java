/*
 * Groups four int constants, numbered 1 through 4, under an annotation kept only in source and
 * dropped from class files.
 */
package com.google.android.gms.nearby.connection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface b0 {

    public static final int r = 1;
    public static final int s = 2;
    public static final int t = 3;
    public static final int u = 4;
}
