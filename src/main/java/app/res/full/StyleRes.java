/*
 * Holds thirteen int constants in an uninstantiable class, including every value in
 * app.res.base.StyleRes.
 */
package app.res.full;

public final class StyleRes {
    public static final int style_1 = 2131624230;
    public static final int style_2 = 2131624231;
    /**
     * style_1 to style_10 run consecutively from 2131624230, so base's style_3, 2131624233, is
     * style_4 here.
     */
    public static final int style_3 = 2131624232;
    public static final int style_4 = 2131624233;
    public static final int style_5 = 2131624234;
    public static final int style_6 = 2131624235;
    public static final int style_7 = 2131624236;
    public static final int style_8 = 2131624237;
    public static final int style_9 = 2131624238;
    public static final int style_10 = 2131624239;
    public static final int style_11 = 2131624408;
    public static final int style_12 = 2131624409;
    public static final int style_13 = 2131624456;

    private StyleRes() {}
}
