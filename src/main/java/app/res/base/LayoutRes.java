/*
 * Holds twenty-one int constants in ascending order, in a class that cannot be instantiated.
 */
package app.res.base;

public final class LayoutRes {
    public static final int layout_1 = 2130903079;
    public static final int layout_2 = 2130903212;
    /**
     * The value jumps from 2130903212 to 2130903271 here. From layout_4 through layout_12 the
     * values then rise by one each, after a step of two from layout_3 to layout_4.
     */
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
    public static final int layout_13 = 2130903327;
    public static final int layout_14 = 2130903332;
    public static final int layout_15 = 2130903333;
    public static final int layout_16 = 2130903334;
    public static final int layout_17 = 2130903378;
    public static final int layout_18 = 2130903387;
    public static final int layout_19 = 2130903388;
    public static final int layout_20 = 2130903485;
    public static final int layout_21 = 2130903584;

    /**
     * The constructor is private, so the class is used only through its static fields.
     */
    private LayoutRes() {}
}
