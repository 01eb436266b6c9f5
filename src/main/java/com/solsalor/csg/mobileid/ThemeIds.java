/*
 * Four public int constants with consecutive values from 2130968576 to 2130968579.
 */
package com.solsalor.csg.mobileid;

public final class ThemeIds {
    public static final int iconIdA = 2130968576;
    public static final int iconIdB = 2130968577;
    public static final int iconIdC = 2130968578;
    public static final int iconIdD = 2130968579;
}
