/*
 * Holds eight ascending int constants in an uninstantiable class.
 */
package app.res.base;

public final class StyleRes {
    public static final int style_1 = 2131624230;
    public static final int style_2 = 2131624231;
    public static final int style_3 = 2131624233;
    public static final int style_4 = 2131624236;
    public static final int style_5 = 2131624238;
    /**
     * The value jumps from 2131624238 to 2131624408 here, so the group is not one consecutive run.
     */
    public static final int style_6 = 2131624408;
    public static final int style_7 = 2131624409;
    public static final int style_8 = 2131624456;

    private StyleRes() {}
}
