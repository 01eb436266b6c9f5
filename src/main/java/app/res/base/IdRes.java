/*
 * Holds thirty-five int constants in an uninstantiable class. The name suffixes do not follow the
 * order of the values: id_1 through id_9 hold the largest values, and id_10 restarts at the
 * smallest, 2131230781.
 */
package app.res.base;

public final class IdRes {
    /**
     * As constant variables, these ints are inlined into any class that reads them at compile
     * time, so changing a value means recompiling those readers.
     */
    public static final int id_1 = 2131231085;
    public static final int id_2 = 2131231100;
    public static final int id_3 = 2131231101;
    public static final int id_4 = 2131231102;
    public static final int id_5 = 2131231103;
    public static final int id_6 = 2131231104;
    public static final int id_7 = 2131231113;
    public static final int id_8 = 2131231115;
    public static final int id_9 = 2131231119;
    /**
     * The value drops here from 2131231119 to 2131230781, so a higher suffix does not imply a
     * higher value.
     */
    public static final int id_10 = 2131230781;
    public static final int id_11 = 2131230783;
    public static final int id_12 = 2131230784;
    public static final int id_13 = 2131230791;
    public static final int id_14 = 2131230792;
    public static final int id_15 = 2131230806;
    public static final int id_16 = 2131230819;
    public static final int id_17 = 2131230820;
    public static final int id_18 = 2131230835;
    public static final int id_19 = 2131230895;
    public static final int id_20 = 2131230913;
    public static final int id_21 = 2131230955;
    public static final int id_22 = 2131230956;
    public static final int id_23 = 2131230960;
    public static final int id_24 = 2131230963;
    public static final int id_25 = 2131230977;
    public static final int id_26 = 2131230980;
    public static final int id_27 = 2131230981;
    public static final int id_28 = 2131231016;
    public static final int id_29 = 2131231017;
    public static final int id_30 = 2131231018;
    public static final int id_31 = 2131231019;
    public static final int id_32 = 2131231020;
    public static final int id_33 = 2131231041;
    public static final int id_34 = 2131231042;
    public static final int id_35 = 2131231043;

    private IdRes() {}
}
