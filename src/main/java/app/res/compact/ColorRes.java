/*
 * Holds twelve consecutive int constants, 2131165404 through 2131165415, with the same names and
 * values as app.res.base.ColorRes, in an uninstantiable class.
 */
package app.res.compact;

public final class ColorRes {
    public static final int color_1 = 2131165404;
    public static final int color_2 = 2131165405;
    public static final int color_3 = 2131165406;
    public static final int color_4 = 2131165407;
    public static final int color_5 = 2131165408;
    public static final int color_6 = 2131165409;
    public static final int color_7 = 2131165410;
    public static final int color_8 = 2131165411;
    public static final int color_9 = 2131165412;
    public static final int color_10 = 2131165413;
    public static final int color_11 = 2131165414;
    /**
     * color_12 ends the run at 2131165404 plus 11.
     */
    public static final int color_12 = 2131165415;

    private ColorRes() {}
}
