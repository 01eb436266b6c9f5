/*
 * Holds twenty-two int constants that match app.res.base.DimenRes name for name, statically in a
 * class that cannot be instantiated.
 */
package app.res.compact;

public final class DimenRes {
    /**
     * dimen_1 to dimen_7 run consecutively from 2131099732 to 2131099738.
     */
    public static final int dimen_1 = 2131099732;
    public static final int dimen_2 = 2131099733;
    public static final int dimen_3 = 2131099734;
    public static final int dimen_4 = 2131099735;
    public static final int dimen_5 = 2131099736;
    public static final int dimen_6 = 2131099737;
    public static final int dimen_7 = 2131099738;
    /**
     * A second consecutive run starts here at 2131099849 and ends at dimen_22, 2131099863, fifteen
     * values in all.
     */
    public static final int dimen_8 = 2131099849;
    public static final int dimen_9 = 2131099850;
    public static final int dimen_10 = 2131099851;
    public static final int dimen_11 = 2131099852;
    public static final int dimen_12 = 2131099853;
    public static final int dimen_13 = 2131099854;
    public static final int dimen_14 = 2131099855;
    public static final int dimen_15 = 2131099856;
    public static final int dimen_16 = 2131099857;
    public static final int dimen_17 = 2131099858;
    public static final int dimen_18 = 2131099859;
    public static final int dimen_19 = 2131099860;
    public static final int dimen_20 = 2131099861;
    public static final int dimen_21 = 2131099862;
    public static final int dimen_22 = 2131099863;

    private DimenRes() {}
}
