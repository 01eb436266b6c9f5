/*
 * Holds twelve ascending int constants, each also a value in app.res.base.LayoutRes, in an
 * uninstantiable class.
 */
package app.res.compact;

public final class LayoutRes {
    public static final int layout_1 = 2130903079;
    /**
     * From here the names drift away from base: layout_2 is 2130903271, which base names layout_3.
     */
    public static final int layout_2 = 2130903271;
    public static final int layout_3 = 2130903273;
    public static final int layout_4 = 2130903274;
    public static final int layout_5 = 2130903275;
    public static final int layout_6 = 2130903276;
    public static final int layout_7 = 2130903277;
    public static final int layout_8 = 2130903278;
    public static final int layout_9 = 2130903279;
    public static final int layout_10 = 2130903280;
    public static final int layout_11 = 2130903281;
    public static final int layout_12 = 2130903584;

    private LayoutRes() {}
}
