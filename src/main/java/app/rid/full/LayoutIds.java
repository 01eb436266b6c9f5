/*
 * Holds thirty int constants whose values rise from layoutA through layoutZ and on to layoutBigA
 * through layoutBigD. Each is a compile-time constant that readers inline, and the private
 * constructor stops instances. The set contains every value of the core and lite LayoutIds plus
 * eighteen more, so equal names differ in value across the packages.
 */
package app.rid.full;

public final class LayoutIds {
    public static final int layoutA = 2130903079;

    public static final int layoutB = 2130903212;

    public static final int layoutC = 2130903264;

    public static final int layoutD = 2130903265;

    public static final int layoutE = 2130903266;

    public static final int layoutF = 2130903267;

    public static final int layoutG = 2130903268;

    /**
     * For example, layoutH, 2130903271, is core layoutB, and layoutQ, 2130903281, is core layoutK.
     * layoutBigD, 2130903584, matches core layoutL.
     */
    public static final int layoutH = 2130903271;

    public static final int layoutI = 2130903273;

    public static final int layoutJ = 2130903274;

    public static final int layoutK = 2130903275;

    public static final int layoutL = 2130903276;

    public static final int layoutM = 2130903277;

    public static final int layoutN = 2130903278;

    public static final int layoutO = 2130903279;

    public static final int layoutP = 2130903280;

    public static final int layoutQ = 2130903281;

    public static final int layoutR = 2130903327;

    public static final int layoutS = 2130903331;

    public static final int layoutT = 2130903332;

    public static final int layoutU = 2130903333;

    public static final int layoutV = 2130903334;

    public static final int layoutW = 2130903378;

    public static final int layoutX = 2130903387;

    public static final int layoutY = 2130903388;

    public static final int layoutZ = 2130903451;

    public static final int layoutBigA = 2130903473;

    public static final int layoutBigB = 2130903479;

    public static final int layoutBigC = 2130903485;

    public static final int layoutBigD = 2130903584;

    private LayoutIds() {}
}
