/*
 * Holds forty int constants in an uninstantiable class. They cover every value in
 * app.res.base.IdRes plus five more: 2131231088, 2131230773, 2131230828, 2131230896 and
 * 2131231002. The names do not line up with base or compact: id_1 here is 2131231020, which base
 * calls id_32.
 */
package app.res.full;

public final class IdRes {
    /**
     * The order starts mid-range at 2131231020, climbs to 2131231119 at id_14, then restarts at
     * the lowest value, 2131230773, so suffix order and value order disagree.
     */
    public static final int id_1 = 2131231020;
    public static final int id_2 = 2131231041;
    public static final int id_3 = 2131231042;
    public static final int id_4 = 2131231043;
    public static final int id_5 = 2131231085;
    public static final int id_6 = 2131231088;
    public static final int id_7 = 2131231100;
    public static final int id_8 = 2131231101;
    public static final int id_9 = 2131231102;
    public static final int id_10 = 2131231103;
    public static final int id_11 = 2131231104;
    public static final int id_12 = 2131231113;
    public static final int id_13 = 2131231115;
    public static final int id_14 = 2131231119;
    /**
     * From here the values rise again up to id_40, 2131231019, which is one below id_1.
     */
    public static final int id_15 = 2131230773;
    public static final int id_16 = 2131230781;
    public static final int id_17 = 2131230783;
    public static final int id_18 = 2131230784;
    public static final int id_19 = 2131230791;
    public static final int id_20 = 2131230792;
    public static final int id_21 = 2131230806;
    public static final int id_22 = 2131230819;
    public static final int id_23 = 2131230820;
    public static final int id_24 = 2131230828;
    public static final int id_25 = 2131230835;
    public static final int id_26 = 2131230895;
    public static final int id_27 = 2131230896;
    public static final int id_28 = 2131230913;
    public static final int id_29 = 2131230955;
    public static final int id_30 = 2131230956;
    public static final int id_31 = 2131230960;
    public static final int id_32 = 2131230963;
    public static final int id_33 = 2131230977;
    public static final int id_34 = 2131230980;
    public static final int id_35 = 2131230981;
    public static final int id_36 = 2131231002;
    public static final int id_37 = 2131231016;
    public static final int id_38 = 2131231017;
    public static final int id_39 = 2131231018;
    public static final int id_40 = 2131231019;

    private IdRes() {}
}
