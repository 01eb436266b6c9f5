/*
 * Holds twenty-one int constants identical, name for name, to app.res.base.LayoutRes, in an
 * uninstantiable class.
 */
package app.res.full;

public final class LayoutRes {
    public static final int layout_1 = 2130903079;
    /**
     * layout_2 is here and in base but not among app.res.compact.LayoutRes values, so compact's
     * layout_2 to layout_11 match layout_3 to layout_12 here.
     */
    public static final int layout_2 = 2130903212;
    public static final int layout_3 = 2130903271;
    public static final int layout_4 = 2130903273;
    public static final int layout_5 = 2130903274;
    public static final int layout_6 = 2130903275;
    public static final int layout_7 = 2130903276;
    public static final int layout_8 = 2130903277;
    public static final int layout_9 = 2130903278;
    public static final int layout_10 = 2130903279;
    public static final int layout_11 = 2130903280;
    public static final int layout_12 = 2130903281;
    /**
     * layout_13 to layout_20 likewise have no counterpart among compact's values.
     */
    public static final int layout_13 = 2130903327;
    public static final int layout_14 = 2130903332;
    public static final int layout_15 = 2130903333;
    public static final int layout_16 = 2130903334;
    public static final int layout_17 = 2130903378;
    public static final int layout_18 = 2130903387;
    public static final int layout_19 = 2130903388;
    public static final int layout_20 = 2130903485;
    public static final int layout_21 = 2130903584;

    private LayoutRes() {}
}
