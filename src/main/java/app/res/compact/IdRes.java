/*
 * Holds twenty-eight int constants in an uninstantiable class, and each of the values also appears
 * in app.res.base.IdRes. The same name does not carry the same value in both classes: id_1 here is
 * 2131231113, which base calls id_7.
 */
package app.res.compact;

public final class IdRes {
    public static final int id_1 = 2131231113;
    public static final int id_2 = 2131231115;
    public static final int id_3 = 2131230781;
    public static final int id_4 = 2131230783;
    public static final int id_5 = 2131230784;
    public static final int id_6 = 2131230791;
    public static final int id_7 = 2131230792;
    public static final int id_8 = 2131230806;
    public static final int id_9 = 2131230819;
    public static final int id_10 = 2131230835;
    public static final int id_11 = 2131230913;
    public static final int id_12 = 2131230955;
    public static final int id_13 = 2131230956;
    public static final int id_14 = 2131230960;
    public static final int id_15 = 2131230963;
    public static final int id_16 = 2131230980;
    public static final int id_17 = 2131230981;
    public static final int id_18 = 2131231017;
    public static final int id_19 = 2131231018;
    public static final int id_20 = 2131231019;
    public static final int id_21 = 2131231020;
    public static final int id_22 = 2131231042;
    public static final int id_23 = 2131231043;
    /**
     * The values 2131231100 to 2131231104, which base lists early as id_2 to id_6, come last here
     * as id_24 to id_28.
     */
    public static final int id_24 = 2131231100;
    public static final int id_25 = 2131231101;
    public static final int id_26 = 2131231102;
    public static final int id_27 = 2131231103;
    public static final int id_28 = 2131231104;

    private IdRes() {}
}
