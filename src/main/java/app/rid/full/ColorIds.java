/*
 * Holds twenty-eight int constants under a class name that also appears in two sibling packages,
 * so importing two of them by wildcard makes an unqualified ColorIds reference ambiguous and stops
 * compilation. The fields are compile-time constants that readers inline, and their values rise
 * from colorA through colorZ to colorBigA and colorBigB.
 */
package app.rid.full;

public final class ColorIds {
    public static final int colorA = 2131099732;

    public static final int colorB = 2131099733;

    public static final int colorC = 2131099734;

    public static final int colorD = 2131099735;

    public static final int colorE = 2131099736;

    public static final int colorF = 2131099737;

    public static final int colorG = 2131099738;

    /**
     * Names do not line up across packages. colorH to colorM are six values not in the core or
     * lite ColorIds, so core colorH, 2131099849, is colorN here.
     */
    public static final int colorH = 2131099787;

    public static final int colorI = 2131099788;

    public static final int colorJ = 2131099789;

    public static final int colorK = 2131099798;

    public static final int colorL = 2131099799;

    public static final int colorM = 2131099800;

    public static final int colorN = 2131099849;

    public static final int colorO = 2131099850;

    public static final int colorP = 2131099851;

    public static final int colorQ = 2131099852;

    public static final int colorR = 2131099853;

    public static final int colorS = 2131099854;

    public static final int colorT = 2131099855;

    public static final int colorU = 2131099856;

    public static final int colorV = 2131099857;

    public static final int colorW = 2131099858;

    public static final int colorX = 2131099859;

    public static final int colorY = 2131099860;

    public static final int colorZ = 2131099861;

    public static final int colorBigA = 2131099862;

    public static final int colorBigB = 2131099863;

    private ColorIds() {}
}
