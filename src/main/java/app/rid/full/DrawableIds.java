/*
 * Holds thirty-six compile-time int constants that readers inline, in a final class with a private
 * constructor. By value the order is drawableA to drawableZ and then drawableBigA to drawableBigJ,
 * though the Big fields are declared first. The set holds every core and lite DrawableIds value
 * plus eight more, so the same name carries different numbers across the packages.
 */
package app.rid.full;

public final class DrawableIds {
    /**
     * For example, drawableBigA here is 2131231043, the value named drawableU in the core set.
     * Core drawableBigA, 2131231113, appears here as drawableBigH.
     */
    public static final int drawableBigA = 2131231043;

    public static final int drawableBigB = 2131231085;

    public static final int drawableBigC = 2131231100;

    public static final int drawableBigD = 2131231101;

    public static final int drawableBigE = 2131231102;

    public static final int drawableBigF = 2131231103;

    public static final int drawableBigG = 2131231104;

    public static final int drawableBigH = 2131231113;

    public static final int drawableBigI = 2131231115;

    public static final int drawableBigJ = 2131231119;

    public static final int drawableA = 2131230781;

    public static final int drawableB = 2131230783;

    public static final int drawableC = 2131230784;

    public static final int drawableD = 2131230791;

    public static final int drawableE = 2131230792;

    public static final int drawableF = 2131230806;

    public static final int drawableG = 2131230819;

    /**
     * drawableH, 2131230820, is one of the eight extra values, so core drawableH, 2131230835,
     * becomes drawableI here.
     */
    public static final int drawableH = 2131230820;

    public static final int drawableI = 2131230835;

    public static final int drawableJ = 2131230895;

    public static final int drawableK = 2131230913;

    public static final int drawableL = 2131230955;

    public static final int drawableM = 2131230956;

    public static final int drawableN = 2131230960;

    public static final int drawableO = 2131230963;

    public static final int drawableP = 2131230964;

    public static final int drawableQ = 2131230977;

    public static final int drawableR = 2131230980;

    public static final int drawableS = 2131230981;

    public static final int drawableT = 2131231016;

    public static final int drawableU = 2131231017;

    public static final int drawableV = 2131231018;

    public static final int drawableW = 2131231019;

    public static final int drawableX = 2131231020;

    public static final int drawableY = 2131231041;

    public static final int drawableZ = 2131231042;

    private DrawableIds() {}
}
