/*
 * Holds public int constants in six runs, each named by a letter with an optional 0 or 1 suffix.
 * Ordered by value, the runs are lowercase plain, uppercase plain, lowercase 0, uppercase 0,
 * lowercase 1 and uppercase 1. Each run is contiguous, and moving from one letter to the next adds
 * one. The first five runs cover all 26 letters, while the last stops at S.
 */
package com.solsalor.csg.mobileid;

/**
 * These static final ints are set from literals, so they are compile-time constants that javac
 * copies into each class that reads them. A changed value takes effect in those classes only after
 * they are recompiled.
 */
public final class StringIds {
    /**
     * resIdA sits 26 above resIdLowerA (2131034112 + 26 = 2131034138) because the uppercase plain
     * run follows all 26 lowercase plain letters.
     */
    public static final int resIdA = 2131034138;
    /**
     * Each 0 suffix is 52 above its plain letter, so resIdA0 = 2131034138 + 52 = 2131034190. This
     * matches the gap between resIdLowerA (2131034112) and resIdLowerA0 (2131034164).
     */
    public static final int resIdA0 = 2131034190;
    /**
     * Each uppercase 1 suffix is 52 above its 0 form, so resIdA1 = 2131034190 + 52 = 2131034242.
     * The lowercase 1 run lies between these two runs, starting at 2131034216.
     */
    public static final int resIdA1 = 2131034242;
    /**
     * Moving one letter adds one in every run, so resIdB = resIdA + 1 = 2131034139. A value added
     * outside this spacing can equal one in another run.
     */
    public static final int resIdB = 2131034139;
    public static final int resIdB0 = 2131034191;
    public static final int resIdB1 = 2131034243;
    public static final int resIdC = 2131034140;
    public static final int resIdC0 = 2131034192;
    public static final int resIdC1 = 2131034244;
    public static final int resIdD = 2131034141;
    public static final int resIdD0 = 2131034193;
    public static final int resIdD1 = 2131034245;
    public static final int resIdE = 2131034142;
    public static final int resIdE0 = 2131034194;
    public static final int resIdE1 = 2131034246;
    public static final int resIdF = 2131034143;
    public static final int resIdF0 = 2131034195;
    public static final int resIdF1 = 2131034247;
    public static final int resIdG = 2131034144;
    public static final int resIdG0 = 2131034196;
    public static final int resIdG1 = 2131034248;
    public static final int resIdH = 2131034145;
    public static final int resIdH0 = 2131034197;
    public static final int resIdH1 = 2131034249;
    public static final int resIdI = 2131034146;
    public static final int resIdI0 = 2131034198;
    public static final int resIdI1 = 2131034250;
    public static final int resIdJ = 2131034147;
    public static final int resIdJ0 = 2131034199;
    public static final int resIdJ1 = 2131034251;
    public static final int resIdK = 2131034148;
    public static final int resIdK0 = 2131034200;
    public static final int resIdK1 = 2131034252;
    public static final int resIdL = 2131034149;
    public static final int resIdL0 = 2131034201;
    public static final int resIdL1 = 2131034253;
    /**
     * As a midpoint check, M is the 13th letter, so resIdM = 2131034138 + 12 = 2131034150.
     */
    public static final int resIdM = 2131034150;
    public static final int resIdM0 = 2131034202;
    public static final int resIdM1 = 2131034254;
    public static final int resIdN = 2131034151;
    public static final int resIdN0 = 2131034203;
    public static final int resIdN1 = 2131034255;
    public static final int resIdO = 2131034152;
    public static final int resIdO0 = 2131034204;
    public static final int resIdO1 = 2131034256;
    public static final int resIdP = 2131034153;
    public static final int resIdP0 = 2131034205;
    public static final int resIdP1 = 2131034257;
    public static final int resIdQ = 2131034154;
    public static final int resIdQ0 = 2131034206;
    public static final int resIdQ1 = 2131034258;
    public static final int resIdR = 2131034155;
    public static final int resIdR0 = 2131034207;
    public static final int resIdR1 = 2131034259;
    public static final int resIdS = 2131034156;
    public static final int resIdS0 = 2131034208;
    public static final int resIdS1 = 2131034260;
    /**
     * From T onward the uppercase run has no 1 variant, so the highest value here is resIdS1,
     * 2131034260. The lowercase 1 run still covers a to z.
     */
    public static final int resIdT = 2131034157;
    public static final int resIdT0 = 2131034209;
    public static final int resIdU = 2131034158;
    public static final int resIdU0 = 2131034210;
    public static final int resIdV = 2131034159;
    public static final int resIdV0 = 2131034211;
    public static final int resIdW = 2131034160;
    public static final int resIdW0 = 2131034212;
    public static final int resIdX = 2131034161;
    public static final int resIdX0 = 2131034213;
    public static final int resIdY = 2131034162;
    public static final int resIdY0 = 2131034214;
    /**
     * resIdZ0 (2131034215) closes the uppercase 0 run, and the next value, 2131034216, is
     * resIdLowerA1.
     */
    public static final int resIdZ = 2131034163;
    public static final int resIdZ0 = 2131034215;
    /**
     * The lowercase plain run holds the lowest values: 2131034112 for a up to 2131034137 for z,
     * one below resIdA.
     */
    public static final int resIdLowerA = 2131034112;
    /**
     * Lowercase 0 values follow right after uppercase Z (2131034163), so resIdLowerA0 =
     * 2131034164.
     */
    public static final int resIdLowerA0 = 2131034164;
    /**
     * Lowercase 1 values start 104 above resIdLowerA, at 2131034216, and end with resIdLowerZ1 =
     * 2131034241, one below resIdA1.
     */
    public static final int resIdLowerA1 = 2131034216;
    public static final int resIdLowerB = 2131034113;
    public static final int resIdLowerB0 = 2131034165;
    public static final int resIdLowerB1 = 2131034217;
    public static final int resIdLowerC = 2131034114;
    public static final int resIdLowerC0 = 2131034166;
    public static final int resIdLowerC1 = 2131034218;
    public static final int resIdLowerD = 2131034115;
    public static final int resIdLowerD0 = 2131034167;
    public static final int resIdLowerD1 = 2131034219;
    public static final int resIdLowerE = 2131034116;
    public static final int resIdLowerE0 = 2131034168;
    public static final int resIdLowerE1 = 2131034220;
    public static final int resIdLowerF = 2131034117;
    public static final int resIdLowerF0 = 2131034169;
    public static final int resIdLowerF1 = 2131034221;
    public static final int resIdLowerG = 2131034118;
    public static final int resIdLowerG0 = 2131034170;
    public static final int resIdLowerG1 = 2131034222;
    public static final int resIdLowerH = 2131034119;
    public static final int resIdLowerH0 = 2131034171;
    public static final int resIdLowerH1 = 2131034223;
    public static final int resIdLowerI = 2131034120;
    public static final int resIdLowerI0 = 2131034172;
    public static final int resIdLowerI1 = 2131034224;
    public static final int resIdLowerJ = 2131034121;
    public static final int resIdLowerJ0 = 2131034173;
    public static final int resIdLowerJ1 = 2131034225;
    public static final int resIdLowerK = 2131034122;
    public static final int resIdLowerK0 = 2131034174;
    public static final int resIdLowerK1 = 2131034226;
    public static final int resIdLowerL = 2131034123;
    public static final int resIdLowerL0 = 2131034175;
    public static final int resIdLowerL1 = 2131034227;
    public static final int resIdLowerM = 2131034124;
    public static final int resIdLowerM0 = 2131034176;
    public static final int resIdLowerM1 = 2131034228;
    public static final int resIdLowerN = 2131034125;
    public static final int resIdLowerN0 = 2131034177;
    public static final int resIdLowerN1 = 2131034229;
    public static final int resIdLowerO = 2131034126;
    public static final int resIdLowerO0 = 2131034178;
    public static final int resIdLowerO1 = 2131034230;
    public static final int resIdLowerP = 2131034127;
    public static final int resIdLowerP0 = 2131034179;
    public static final int resIdLowerP1 = 2131034231;
    public static final int resIdLowerQ = 2131034128;
    public static final int resIdLowerQ0 = 2131034180;
    public static final int resIdLowerQ1 = 2131034232;
    public static final int resIdLowerR = 2131034129;
    public static final int resIdLowerR0 = 2131034181;
    public static final int resIdLowerR1 = 2131034233;
    public static final int resIdLowerS = 2131034130;
    public static final int resIdLowerS0 = 2131034182;
    public static final int resIdLowerS1 = 2131034234;
    public static final int resIdLowerT = 2131034131;
    public static final int resIdLowerT0 = 2131034183;
    public static final int resIdLowerT1 = 2131034235;
    public static final int resIdLowerU = 2131034132;
    public static final int resIdLowerU0 = 2131034184;
    public static final int resIdLowerU1 = 2131034236;
    public static final int resIdLowerV = 2131034133;
    public static final int resIdLowerV0 = 2131034185;
    public static final int resIdLowerV1 = 2131034237;
    public static final int resIdLowerW = 2131034134;
    public static final int resIdLowerW0 = 2131034186;
    public static final int resIdLowerW1 = 2131034238;
    public static final int resIdLowerX = 2131034135;
    public static final int resIdLowerX0 = 2131034187;
    public static final int resIdLowerX1 = 2131034239;
    public static final int resIdLowerY = 2131034136;
    public static final int resIdLowerY0 = 2131034188;
    public static final int resIdLowerY1 = 2131034240;
    /**
     * z is 25 steps after a, so resIdLowerZ = 2131034112 + 25 = 2131034137.
     */
    public static final int resIdLowerZ = 2131034137;
    public static final int resIdLowerZ0 = 2131034189;
    public static final int resIdLowerZ1 = 2131034241;
}
