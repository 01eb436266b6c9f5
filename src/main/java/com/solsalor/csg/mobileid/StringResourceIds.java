/*
 * Defines 523 int constants in one final class that has no methods, so other code reads them by
 * name. The values form one unbroken ascending run from 2131623936 to 2131624458, and each
 * constant is exactly one greater than the one declared before it, so no two values are equal. The
 * constants come in blocks of 26. An unsuffixed Lower block and an unsuffixed Upper block come
 * first, then a Lower and Upper pair for each suffix 0 through 8, and finally a three-constant
 * suffix-9 Lower run. Each field is static final with a literal initializer, which makes it a
 * compile-time constant that javac copies into any class reading it, so changing a value means
 * recompiling those callers too.
 */
package com.solsalor.csg.mobileid;

/**
 * Constant resource identifiers.
 */
public final class StringResourceIds {

    /**
     * The whole sequence starts here at 2131623936, and each following constant in this block adds
     * one. resIdLowerZ, the 26th entry, is therefore 2131623936 + 25 = 2131623961. Subtracting
     * 2131623936 from any value in this block gives its position from 0 through 25, and every
     * later value in the class is this same base plus a larger offset.
     */
    public static final int resIdLowerA = 2131623936;
    public static final int resIdLowerB = 2131623937;
    public static final int resIdLowerC = 2131623938;
    public static final int resIdLowerD = 2131623939;
    public static final int resIdLowerE = 2131623940;
    public static final int resIdLowerF = 2131623941;
    public static final int resIdLowerG = 2131623942;
    public static final int resIdLowerH = 2131623943;
    public static final int resIdLowerI = 2131623944;
    public static final int resIdLowerJ = 2131623945;
    public static final int resIdLowerK = 2131623946;
    public static final int resIdLowerL = 2131623947;
    public static final int resIdLowerM = 2131623948;
    public static final int resIdLowerN = 2131623949;
    public static final int resIdLowerO = 2131623950;
    public static final int resIdLowerP = 2131623951;
    public static final int resIdLowerQ = 2131623952;
    public static final int resIdLowerR = 2131623953;
    public static final int resIdLowerS = 2131623954;
    public static final int resIdLowerT = 2131623955;
    public static final int resIdLowerU = 2131623956;
    public static final int resIdLowerV = 2131623957;
    public static final int resIdLowerW = 2131623958;
    public static final int resIdLowerX = 2131623959;
    public static final int resIdLowerY = 2131623960;
    public static final int resIdLowerZ = 2131623961;

    /**
     * The Upper block follows the Lower block with no gap, so resIdUpperA is 2131623961 + 1 =
     * 2131623962. Any resIdUpper constant equals the resIdLower constant with the same letter plus
     * 26. For example, resIdUpperZ is 2131623961 + 26 = 2131623987, the last unsuffixed value.
     */
    public static final int resIdUpperA = 2131623962;
    public static final int resIdUpperB = 2131623963;
    public static final int resIdUpperC = 2131623964;
    public static final int resIdUpperD = 2131623965;
    public static final int resIdUpperE = 2131623966;
    public static final int resIdUpperF = 2131623967;
    public static final int resIdUpperG = 2131623968;
    public static final int resIdUpperH = 2131623969;
    public static final int resIdUpperI = 2131623970;
    public static final int resIdUpperJ = 2131623971;
    public static final int resIdUpperK = 2131623972;
    public static final int resIdUpperL = 2131623973;
    public static final int resIdUpperM = 2131623974;
    public static final int resIdUpperN = 2131623975;
    public static final int resIdUpperO = 2131623976;
    public static final int resIdUpperP = 2131623977;
    public static final int resIdUpperQ = 2131623978;
    public static final int resIdUpperR = 2131623979;
    public static final int resIdUpperS = 2131623980;
    public static final int resIdUpperT = 2131623981;
    public static final int resIdUpperU = 2131623982;
    public static final int resIdUpperV = 2131623983;
    public static final int resIdUpperW = 2131623984;
    public static final int resIdUpperX = 2131623985;
    public static final int resIdUpperY = 2131623986;
    public static final int resIdUpperZ = 2131623987;

    /**
     * Suffixed groups start here, and each suffix adds a Lower and Upper pair of 52 values. For
     * suffix k, the Lower A value is 2131623936 + 52 * (k + 1). With k = 0 that gives 2131623936 +
     * 52 = 2131623988, which matches resIdLowerA0 and sits one above resIdUpperZ at 2131623987.
     */
    public static final int resIdLowerA0 = 2131623988;
    public static final int resIdLowerB0 = 2131623989;
    public static final int resIdLowerC0 = 2131623990;
    public static final int resIdLowerD0 = 2131623991;
    public static final int resIdLowerE0 = 2131623992;
    public static final int resIdLowerF0 = 2131623993;
    public static final int resIdLowerG0 = 2131623994;
    public static final int resIdLowerH0 = 2131623995;
    public static final int resIdLowerI0 = 2131623996;
    public static final int resIdLowerJ0 = 2131623997;
    public static final int resIdLowerK0 = 2131623998;
    public static final int resIdLowerL0 = 2131623999;
    public static final int resIdLowerM0 = 2131624000;
    public static final int resIdLowerN0 = 2131624001;
    public static final int resIdLowerO0 = 2131624002;
    public static final int resIdLowerP0 = 2131624003;
    public static final int resIdLowerQ0 = 2131624004;
    public static final int resIdLowerR0 = 2131624005;
    public static final int resIdLowerS0 = 2131624006;
    public static final int resIdLowerT0 = 2131624007;
    public static final int resIdLowerU0 = 2131624008;
    public static final int resIdLowerV0 = 2131624009;
    public static final int resIdLowerW0 = 2131624010;
    public static final int resIdLowerX0 = 2131624011;
    public static final int resIdLowerY0 = 2131624012;
    public static final int resIdLowerZ0 = 2131624013;

    /**
     * Inside every suffix group the Upper block sits 26 above the Lower block. So resIdUpperA0 is
     * 2131623988 + 26 = 2131624014, and resIdUpperZ0 at 2131624039 closes the suffix-0 pair.
     */
    public static final int resIdUpperA0 = 2131624014;
    public static final int resIdUpperB0 = 2131624015;
    public static final int resIdUpperC0 = 2131624016;
    public static final int resIdUpperD0 = 2131624017;
    public static final int resIdUpperE0 = 2131624018;
    public static final int resIdUpperF0 = 2131624019;
    public static final int resIdUpperG0 = 2131624020;
    public static final int resIdUpperH0 = 2131624021;
    public static final int resIdUpperI0 = 2131624022;
    public static final int resIdUpperJ0 = 2131624023;
    public static final int resIdUpperK0 = 2131624024;
    public static final int resIdUpperL0 = 2131624025;
    public static final int resIdUpperM0 = 2131624026;
    public static final int resIdUpperN0 = 2131624027;
    public static final int resIdUpperO0 = 2131624028;
    public static final int resIdUpperP0 = 2131624029;
    public static final int resIdUpperQ0 = 2131624030;
    public static final int resIdUpperR0 = 2131624031;
    public static final int resIdUpperS0 = 2131624032;
    public static final int resIdUpperT0 = 2131624033;
    public static final int resIdUpperU0 = 2131624034;
    public static final int resIdUpperV0 = 2131624035;
    public static final int resIdUpperW0 = 2131624036;
    public static final int resIdUpperX0 = 2131624037;
    public static final int resIdUpperY0 = 2131624038;
    public static final int resIdUpperZ0 = 2131624039;

    /**
     * For suffix 1 the formula gives 2131623936 + 52 * 2 = 2131624040. That is exactly one above
     * resIdUpperZ0 at 2131624039, so suffix groups follow each other with no gap between them.
     */
    public static final int resIdLowerA1 = 2131624040;
    public static final int resIdLowerB1 = 2131624041;
    public static final int resIdLowerC1 = 2131624042;
    public static final int resIdLowerD1 = 2131624043;
    public static final int resIdLowerE1 = 2131624044;
    public static final int resIdLowerF1 = 2131624045;
    public static final int resIdLowerG1 = 2131624046;
    public static final int resIdLowerH1 = 2131624047;
    public static final int resIdLowerI1 = 2131624048;
    public static final int resIdLowerJ1 = 2131624049;
    public static final int resIdLowerK1 = 2131624050;
    public static final int resIdLowerL1 = 2131624051;
    public static final int resIdLowerM1 = 2131624052;
    public static final int resIdLowerN1 = 2131624053;
    public static final int resIdLowerO1 = 2131624054;
    public static final int resIdLowerP1 = 2131624055;
    public static final int resIdLowerQ1 = 2131624056;
    public static final int resIdLowerR1 = 2131624057;
    public static final int resIdLowerS1 = 2131624058;
    public static final int resIdLowerT1 = 2131624059;
    public static final int resIdLowerU1 = 2131624060;
    public static final int resIdLowerV1 = 2131624061;
    public static final int resIdLowerW1 = 2131624062;
    public static final int resIdLowerX1 = 2131624063;
    public static final int resIdLowerY1 = 2131624064;
    public static final int resIdLowerZ1 = 2131624065;

    /**
     * This Upper block covers 2131624066 through 2131624091. The same letter in neighbouring
     * suffixes always differs by 52. For example, resIdUpperA1 minus resIdUpperA0 is 2131624066 -
     * 2131624014 = 52, and resIdLowerA1 minus resIdLowerA0 is 2131624040 - 2131623988 = 52.
     */
    public static final int resIdUpperA1 = 2131624066;
    public static final int resIdUpperB1 = 2131624067;
    public static final int resIdUpperC1 = 2131624068;
    public static final int resIdUpperD1 = 2131624069;
    public static final int resIdUpperE1 = 2131624070;
    public static final int resIdUpperF1 = 2131624071;
    public static final int resIdUpperG1 = 2131624072;
    public static final int resIdUpperH1 = 2131624073;
    public static final int resIdUpperI1 = 2131624074;
    public static final int resIdUpperJ1 = 2131624075;
    public static final int resIdUpperK1 = 2131624076;
    public static final int resIdUpperL1 = 2131624077;
    public static final int resIdUpperM1 = 2131624078;
    public static final int resIdUpperN1 = 2131624079;
    public static final int resIdUpperO1 = 2131624080;
    public static final int resIdUpperP1 = 2131624081;
    public static final int resIdUpperQ1 = 2131624082;
    public static final int resIdUpperR1 = 2131624083;
    public static final int resIdUpperS1 = 2131624084;
    public static final int resIdUpperT1 = 2131624085;
    public static final int resIdUpperU1 = 2131624086;
    public static final int resIdUpperV1 = 2131624087;
    public static final int resIdUpperW1 = 2131624088;
    public static final int resIdUpperX1 = 2131624089;
    public static final int resIdUpperY1 = 2131624090;
    public static final int resIdUpperZ1 = 2131624091;

    /**
     * For suffix 2 the Lower A value is 2131623936 + 52 * 3 = 2131624092. These fields are
     * constant variables whose values are all distinct, so any set of them can serve as case
     * labels in one switch statement without a duplicate-label compile error.
     */
    public static final int resIdLowerA2 = 2131624092;
    public static final int resIdLowerB2 = 2131624093;
    public static final int resIdLowerC2 = 2131624094;
    public static final int resIdLowerD2 = 2131624095;
    public static final int resIdLowerE2 = 2131624096;
    public static final int resIdLowerF2 = 2131624097;
    public static final int resIdLowerG2 = 2131624098;
    public static final int resIdLowerH2 = 2131624099;
    public static final int resIdLowerI2 = 2131624100;
    public static final int resIdLowerJ2 = 2131624101;
    public static final int resIdLowerK2 = 2131624102;
    public static final int resIdLowerL2 = 2131624103;
    public static final int resIdLowerM2 = 2131624104;
    public static final int resIdLowerN2 = 2131624105;
    public static final int resIdLowerO2 = 2131624106;
    public static final int resIdLowerP2 = 2131624107;
    public static final int resIdLowerQ2 = 2131624108;
    public static final int resIdLowerR2 = 2131624109;
    public static final int resIdLowerS2 = 2131624110;
    public static final int resIdLowerT2 = 2131624111;
    public static final int resIdLowerU2 = 2131624112;
    public static final int resIdLowerV2 = 2131624113;
    public static final int resIdLowerW2 = 2131624114;
    public static final int resIdLowerX2 = 2131624115;
    public static final int resIdLowerY2 = 2131624116;
    public static final int resIdLowerZ2 = 2131624117;

    /**
     * This block runs from 2131624118, which is resIdUpperA2 = 2131624092 + 26, up to resIdUpperZ2
     * = 2131624143. The next suffix therefore has to begin at 2131624144.
     */
    public static final int resIdUpperA2 = 2131624118;
    public static final int resIdUpperB2 = 2131624119;
    public static final int resIdUpperC2 = 2131624120;
    public static final int resIdUpperD2 = 2131624121;
    public static final int resIdUpperE2 = 2131624122;
    public static final int resIdUpperF2 = 2131624123;
    public static final int resIdUpperG2 = 2131624124;
    public static final int resIdUpperH2 = 2131624125;
    public static final int resIdUpperI2 = 2131624126;
    public static final int resIdUpperJ2 = 2131624127;
    public static final int resIdUpperK2 = 2131624128;
    public static final int resIdUpperL2 = 2131624129;
    public static final int resIdUpperM2 = 2131624130;
    public static final int resIdUpperN2 = 2131624131;
    public static final int resIdUpperO2 = 2131624132;
    public static final int resIdUpperP2 = 2131624133;
    public static final int resIdUpperQ2 = 2131624134;
    public static final int resIdUpperR2 = 2131624135;
    public static final int resIdUpperS2 = 2131624136;
    public static final int resIdUpperT2 = 2131624137;
    public static final int resIdUpperU2 = 2131624138;
    public static final int resIdUpperV2 = 2131624139;
    public static final int resIdUpperW2 = 2131624140;
    public static final int resIdUpperX2 = 2131624141;
    public static final int resIdUpperY2 = 2131624142;
    public static final int resIdUpperZ2 = 2131624143;

    /**
     * For suffix 3 the Lower A value is 2131623936 + 52 * 4 = 2131624144. A value can be traced
     * back to its name by taking offset = value - 2131623936, then group = offset / 52 and slot =
     * offset % 52. Take 2131624150: the offset is 214, the group is 4 and the slot is 6. Group 0
     * is unsuffixed, so group 4 means suffix 3, and slot 6 is below 26, so the value is the Lower
     * block's seventh entry, resIdLowerG3.
     */
    public static final int resIdLowerA3 = 2131624144;
    public static final int resIdLowerB3 = 2131624145;
    public static final int resIdLowerC3 = 2131624146;
    public static final int resIdLowerD3 = 2131624147;
    public static final int resIdLowerE3 = 2131624148;
    public static final int resIdLowerF3 = 2131624149;
    public static final int resIdLowerG3 = 2131624150;
    public static final int resIdLowerH3 = 2131624151;
    public static final int resIdLowerI3 = 2131624152;
    public static final int resIdLowerJ3 = 2131624153;
    public static final int resIdLowerK3 = 2131624154;
    public static final int resIdLowerL3 = 2131624155;
    public static final int resIdLowerM3 = 2131624156;
    public static final int resIdLowerN3 = 2131624157;
    public static final int resIdLowerO3 = 2131624158;
    public static final int resIdLowerP3 = 2131624159;
    public static final int resIdLowerQ3 = 2131624160;
    public static final int resIdLowerR3 = 2131624161;
    public static final int resIdLowerS3 = 2131624162;
    public static final int resIdLowerT3 = 2131624163;
    public static final int resIdLowerU3 = 2131624164;
    public static final int resIdLowerV3 = 2131624165;
    public static final int resIdLowerW3 = 2131624166;
    public static final int resIdLowerX3 = 2131624167;
    public static final int resIdLowerY3 = 2131624168;
    public static final int resIdLowerZ3 = 2131624169;

    /**
     * The same reverse trace works for Upper names. Take 2131624195: the offset is 259, 259 / 52
     * is 4 with remainder 51, and 51 - 26 = 25 picks the Upper block's last entry, resIdUpperZ3.
     * The first value in this block, resIdUpperA3, is 2131624144 + 26 = 2131624170.
     */
    public static final int resIdUpperA3 = 2131624170;
    public static final int resIdUpperB3 = 2131624171;
    public static final int resIdUpperC3 = 2131624172;
    public static final int resIdUpperD3 = 2131624173;
    public static final int resIdUpperE3 = 2131624174;
    public static final int resIdUpperF3 = 2131624175;
    public static final int resIdUpperG3 = 2131624176;
    public static final int resIdUpperH3 = 2131624177;
    public static final int resIdUpperI3 = 2131624178;
    public static final int resIdUpperJ3 = 2131624179;
    public static final int resIdUpperK3 = 2131624180;
    public static final int resIdUpperL3 = 2131624181;
    public static final int resIdUpperM3 = 2131624182;
    public static final int resIdUpperN3 = 2131624183;
    public static final int resIdUpperO3 = 2131624184;
    public static final int resIdUpperP3 = 2131624185;
    public static final int resIdUpperQ3 = 2131624186;
    public static final int resIdUpperR3 = 2131624187;
    public static final int resIdUpperS3 = 2131624188;
    public static final int resIdUpperT3 = 2131624189;
    public static final int resIdUpperU3 = 2131624190;
    public static final int resIdUpperV3 = 2131624191;
    public static final int resIdUpperW3 = 2131624192;
    public static final int resIdUpperX3 = 2131624193;
    public static final int resIdUpperY3 = 2131624194;
    public static final int resIdUpperZ3 = 2131624195;

    /**
     * For suffix 4 the Lower A value is 2131623936 + 52 * 5 = 2131624196, and resIdLowerZ4 is
     * 2131624196 + 25 = 2131624221.
     */
    public static final int resIdLowerA4 = 2131624196;
    public static final int resIdLowerB4 = 2131624197;
    public static final int resIdLowerC4 = 2131624198;
    public static final int resIdLowerD4 = 2131624199;
    public static final int resIdLowerE4 = 2131624200;
    public static final int resIdLowerF4 = 2131624201;
    public static final int resIdLowerG4 = 2131624202;
    public static final int resIdLowerH4 = 2131624203;
    public static final int resIdLowerI4 = 2131624204;
    public static final int resIdLowerJ4 = 2131624205;
    public static final int resIdLowerK4 = 2131624206;
    public static final int resIdLowerL4 = 2131624207;
    public static final int resIdLowerM4 = 2131624208;
    public static final int resIdLowerN4 = 2131624209;
    public static final int resIdLowerO4 = 2131624210;
    public static final int resIdLowerP4 = 2131624211;
    public static final int resIdLowerQ4 = 2131624212;
    public static final int resIdLowerR4 = 2131624213;
    public static final int resIdLowerS4 = 2131624214;
    public static final int resIdLowerT4 = 2131624215;
    public static final int resIdLowerU4 = 2131624216;
    public static final int resIdLowerV4 = 2131624217;
    public static final int resIdLowerW4 = 2131624218;
    public static final int resIdLowerX4 = 2131624219;
    public static final int resIdLowerY4 = 2131624220;
    public static final int resIdLowerZ4 = 2131624221;

    /**
     * This block spans 2131624222 through 2131624247. The start is resIdLowerA4 + 26 and the end
     * is resIdLowerZ4 + 26, so 2131624221 + 26 = 2131624247.
     */
    public static final int resIdUpperA4 = 2131624222;
    public static final int resIdUpperB4 = 2131624223;
    public static final int resIdUpperC4 = 2131624224;
    public static final int resIdUpperD4 = 2131624225;
    public static final int resIdUpperE4 = 2131624226;
    public static final int resIdUpperF4 = 2131624227;
    public static final int resIdUpperG4 = 2131624228;
    public static final int resIdUpperH4 = 2131624229;
    public static final int resIdUpperI4 = 2131624230;
    public static final int resIdUpperJ4 = 2131624231;
    public static final int resIdUpperK4 = 2131624232;
    public static final int resIdUpperL4 = 2131624233;
    public static final int resIdUpperM4 = 2131624234;
    public static final int resIdUpperN4 = 2131624235;
    public static final int resIdUpperO4 = 2131624236;
    public static final int resIdUpperP4 = 2131624237;
    public static final int resIdUpperQ4 = 2131624238;
    public static final int resIdUpperR4 = 2131624239;
    public static final int resIdUpperS4 = 2131624240;
    public static final int resIdUpperT4 = 2131624241;
    public static final int resIdUpperU4 = 2131624242;
    public static final int resIdUpperV4 = 2131624243;
    public static final int resIdUpperW4 = 2131624244;
    public static final int resIdUpperX4 = 2131624245;
    public static final int resIdUpperY4 = 2131624246;
    public static final int resIdUpperZ4 = 2131624247;

    /**
     * For suffix 5 the Lower A value is 2131623936 + 52 * 6 = 2131624248. If a constant is
     * inserted, removed or renumbered anywhere in the class, the offset formulas above stop
     * holding for every later name. The one-step ascent that keeps all values distinct would then
     * need checking again by hand.
     */
    public static final int resIdLowerA5 = 2131624248;
    public static final int resIdLowerB5 = 2131624249;
    public static final int resIdLowerC5 = 2131624250;
    public static final int resIdLowerD5 = 2131624251;
    public static final int resIdLowerE5 = 2131624252;
    public static final int resIdLowerF5 = 2131624253;
    public static final int resIdLowerG5 = 2131624254;
    public static final int resIdLowerH5 = 2131624255;
    public static final int resIdLowerI5 = 2131624256;
    public static final int resIdLowerJ5 = 2131624257;
    public static final int resIdLowerK5 = 2131624258;
    public static final int resIdLowerL5 = 2131624259;
    public static final int resIdLowerM5 = 2131624260;
    public static final int resIdLowerN5 = 2131624261;
    public static final int resIdLowerO5 = 2131624262;
    public static final int resIdLowerP5 = 2131624263;
    public static final int resIdLowerQ5 = 2131624264;
    public static final int resIdLowerR5 = 2131624265;
    public static final int resIdLowerS5 = 2131624266;
    public static final int resIdLowerT5 = 2131624267;
    public static final int resIdLowerU5 = 2131624268;
    public static final int resIdLowerV5 = 2131624269;
    public static final int resIdLowerW5 = 2131624270;
    public static final int resIdLowerX5 = 2131624271;
    public static final int resIdLowerY5 = 2131624272;
    public static final int resIdLowerZ5 = 2131624273;

    /**
     * This block spans 2131624274 through 2131624299, which is resIdLowerA5 plus 26 through
     * resIdLowerZ5 plus 26.
     */
    public static final int resIdUpperA5 = 2131624274;
    public static final int resIdUpperB5 = 2131624275;
    public static final int resIdUpperC5 = 2131624276;
    public static final int resIdUpperD5 = 2131624277;
    public static final int resIdUpperE5 = 2131624278;
    public static final int resIdUpperF5 = 2131624279;
    public static final int resIdUpperG5 = 2131624280;
    public static final int resIdUpperH5 = 2131624281;
    public static final int resIdUpperI5 = 2131624282;
    public static final int resIdUpperJ5 = 2131624283;
    public static final int resIdUpperK5 = 2131624284;
    public static final int resIdUpperL5 = 2131624285;
    public static final int resIdUpperM5 = 2131624286;
    public static final int resIdUpperN5 = 2131624287;
    public static final int resIdUpperO5 = 2131624288;
    public static final int resIdUpperP5 = 2131624289;
    public static final int resIdUpperQ5 = 2131624290;
    public static final int resIdUpperR5 = 2131624291;
    public static final int resIdUpperS5 = 2131624292;
    public static final int resIdUpperT5 = 2131624293;
    public static final int resIdUpperU5 = 2131624294;
    public static final int resIdUpperV5 = 2131624295;
    public static final int resIdUpperW5 = 2131624296;
    public static final int resIdUpperX5 = 2131624297;
    public static final int resIdUpperY5 = 2131624298;
    public static final int resIdUpperZ5 = 2131624299;

    /**
     * For suffix 6 the Lower A value is 2131623936 + 52 * 7 = 2131624300, one above resIdUpperZ5
     * at 2131624299.
     */
    public static final int resIdLowerA6 = 2131624300;
    public static final int resIdLowerB6 = 2131624301;
    public static final int resIdLowerC6 = 2131624302;
    public static final int resIdLowerD6 = 2131624303;
    public static final int resIdLowerE6 = 2131624304;
    public static final int resIdLowerF6 = 2131624305;
    public static final int resIdLowerG6 = 2131624306;
    public static final int resIdLowerH6 = 2131624307;
    public static final int resIdLowerI6 = 2131624308;
    public static final int resIdLowerJ6 = 2131624309;
    public static final int resIdLowerK6 = 2131624310;
    public static final int resIdLowerL6 = 2131624311;
    public static final int resIdLowerM6 = 2131624312;
    public static final int resIdLowerN6 = 2131624313;
    public static final int resIdLowerO6 = 2131624314;
    public static final int resIdLowerP6 = 2131624315;
    public static final int resIdLowerQ6 = 2131624316;
    public static final int resIdLowerR6 = 2131624317;
    public static final int resIdLowerS6 = 2131624318;
    public static final int resIdLowerT6 = 2131624319;
    public static final int resIdLowerU6 = 2131624320;
    public static final int resIdLowerV6 = 2131624321;
    public static final int resIdLowerW6 = 2131624322;
    public static final int resIdLowerX6 = 2131624323;
    public static final int resIdLowerY6 = 2131624324;
    public static final int resIdLowerZ6 = 2131624325;

    /**
     * This block spans 2131624326 through 2131624351. Taking the last one as a check, the offset
     * is 2131624351 - 2131623936 = 415, and 415 / 52 is 7 with remainder 51. Group 7 means suffix
     * 6, and remainder 51 means Upper Z, which agrees with the name resIdUpperZ6.
     */
    public static final int resIdUpperA6 = 2131624326;
    public static final int resIdUpperB6 = 2131624327;
    public static final int resIdUpperC6 = 2131624328;
    public static final int resIdUpperD6 = 2131624329;
    public static final int resIdUpperE6 = 2131624330;
    public static final int resIdUpperF6 = 2131624331;
    public static final int resIdUpperG6 = 2131624332;
    public static final int resIdUpperH6 = 2131624333;
    public static final int resIdUpperI6 = 2131624334;
    public static final int resIdUpperJ6 = 2131624335;
    public static final int resIdUpperK6 = 2131624336;
    public static final int resIdUpperL6 = 2131624337;
    public static final int resIdUpperM6 = 2131624338;
    public static final int resIdUpperN6 = 2131624339;
    public static final int resIdUpperO6 = 2131624340;
    public static final int resIdUpperP6 = 2131624341;
    public static final int resIdUpperQ6 = 2131624342;
    public static final int resIdUpperR6 = 2131624343;
    public static final int resIdUpperS6 = 2131624344;
    public static final int resIdUpperT6 = 2131624345;
    public static final int resIdUpperU6 = 2131624346;
    public static final int resIdUpperV6 = 2131624347;
    public static final int resIdUpperW6 = 2131624348;
    public static final int resIdUpperX6 = 2131624349;
    public static final int resIdUpperY6 = 2131624350;
    public static final int resIdUpperZ6 = 2131624351;

    /**
     * For suffix 7 the Lower A value is 2131623936 + 52 * 8 = 2131624352, and this Lower block
     * ends at resIdLowerZ7 = 2131624377.
     */
    public static final int resIdLowerA7 = 2131624352;
    public static final int resIdLowerB7 = 2131624353;
    public static final int resIdLowerC7 = 2131624354;
    public static final int resIdLowerD7 = 2131624355;
    public static final int resIdLowerE7 = 2131624356;
    public static final int resIdLowerF7 = 2131624357;
    public static final int resIdLowerG7 = 2131624358;
    public static final int resIdLowerH7 = 2131624359;
    public static final int resIdLowerI7 = 2131624360;
    public static final int resIdLowerJ7 = 2131624361;
    public static final int resIdLowerK7 = 2131624362;
    public static final int resIdLowerL7 = 2131624363;
    public static final int resIdLowerM7 = 2131624364;
    public static final int resIdLowerN7 = 2131624365;
    public static final int resIdLowerO7 = 2131624366;
    public static final int resIdLowerP7 = 2131624367;
    public static final int resIdLowerQ7 = 2131624368;
    public static final int resIdLowerR7 = 2131624369;
    public static final int resIdLowerS7 = 2131624370;
    public static final int resIdLowerT7 = 2131624371;
    public static final int resIdLowerU7 = 2131624372;
    public static final int resIdLowerV7 = 2131624373;
    public static final int resIdLowerW7 = 2131624374;
    public static final int resIdLowerX7 = 2131624375;
    public static final int resIdLowerY7 = 2131624376;
    public static final int resIdLowerZ7 = 2131624377;

    /**
     * This block spans 2131624378 through 2131624403. The value 2131624400 falls on resIdUpperW7,
     * since its offset of 464 gives group 8, slot 48, and 48 - 26 = 22 is the 23rd Upper entry.
     */
    public static final int resIdUpperA7 = 2131624378;
    public static final int resIdUpperB7 = 2131624379;
    public static final int resIdUpperC7 = 2131624380;
    public static final int resIdUpperD7 = 2131624381;
    public static final int resIdUpperE7 = 2131624382;
    public static final int resIdUpperF7 = 2131624383;
    public static final int resIdUpperG7 = 2131624384;
    public static final int resIdUpperH7 = 2131624385;
    public static final int resIdUpperI7 = 2131624386;
    public static final int resIdUpperJ7 = 2131624387;
    public static final int resIdUpperK7 = 2131624388;
    public static final int resIdUpperL7 = 2131624389;
    public static final int resIdUpperM7 = 2131624390;
    public static final int resIdUpperN7 = 2131624391;
    public static final int resIdUpperO7 = 2131624392;
    public static final int resIdUpperP7 = 2131624393;
    public static final int resIdUpperQ7 = 2131624394;
    public static final int resIdUpperR7 = 2131624395;
    public static final int resIdUpperS7 = 2131624396;
    public static final int resIdUpperT7 = 2131624397;
    public static final int resIdUpperU7 = 2131624398;
    public static final int resIdUpperV7 = 2131624399;
    public static final int resIdUpperW7 = 2131624400;
    public static final int resIdUpperX7 = 2131624401;
    public static final int resIdUpperY7 = 2131624402;
    public static final int resIdUpperZ7 = 2131624403;

    /**
     * For suffix 8 the Lower A value is 2131623936 + 52 * 9 = 2131624404. This is the last suffix
     * with a complete Lower and Upper pair.
     */
    public static final int resIdLowerA8 = 2131624404;
    public static final int resIdLowerB8 = 2131624405;
    public static final int resIdLowerC8 = 2131624406;
    public static final int resIdLowerD8 = 2131624407;
    public static final int resIdLowerE8 = 2131624408;
    public static final int resIdLowerF8 = 2131624409;
    public static final int resIdLowerG8 = 2131624410;
    public static final int resIdLowerH8 = 2131624411;
    public static final int resIdLowerI8 = 2131624412;
    public static final int resIdLowerJ8 = 2131624413;
    public static final int resIdLowerK8 = 2131624414;
    public static final int resIdLowerL8 = 2131624415;
    public static final int resIdLowerM8 = 2131624416;
    public static final int resIdLowerN8 = 2131624417;
    public static final int resIdLowerO8 = 2131624418;
    public static final int resIdLowerP8 = 2131624419;
    public static final int resIdLowerQ8 = 2131624420;
    public static final int resIdLowerR8 = 2131624421;
    public static final int resIdLowerS8 = 2131624422;
    public static final int resIdLowerT8 = 2131624423;
    public static final int resIdLowerU8 = 2131624424;
    public static final int resIdLowerV8 = 2131624425;
    public static final int resIdLowerW8 = 2131624426;
    public static final int resIdLowerX8 = 2131624427;
    public static final int resIdLowerY8 = 2131624428;
    public static final int resIdLowerZ8 = 2131624429;

    /**
     * This block spans 2131624430 through 2131624455. Counting the two unsuffixed blocks and the
     * eighteen blocks for suffixes 0 through 8 gives 20 blocks of 26, or 520 constants, and the
     * last of them is 2131623936 + 519 = 2131624455, matching resIdUpperZ8.
     */
    public static final int resIdUpperA8 = 2131624430;
    public static final int resIdUpperB8 = 2131624431;
    public static final int resIdUpperC8 = 2131624432;
    public static final int resIdUpperD8 = 2131624433;
    public static final int resIdUpperE8 = 2131624434;
    public static final int resIdUpperF8 = 2131624435;
    public static final int resIdUpperG8 = 2131624436;
    public static final int resIdUpperH8 = 2131624437;
    public static final int resIdUpperI8 = 2131624438;
    public static final int resIdUpperJ8 = 2131624439;
    public static final int resIdUpperK8 = 2131624440;
    public static final int resIdUpperL8 = 2131624441;
    public static final int resIdUpperM8 = 2131624442;
    public static final int resIdUpperN8 = 2131624443;
    public static final int resIdUpperO8 = 2131624444;
    public static final int resIdUpperP8 = 2131624445;
    public static final int resIdUpperQ8 = 2131624446;
    public static final int resIdUpperR8 = 2131624447;
    public static final int resIdUpperS8 = 2131624448;
    public static final int resIdUpperT8 = 2131624449;
    public static final int resIdUpperU8 = 2131624450;
    public static final int resIdUpperV8 = 2131624451;
    public static final int resIdUpperW8 = 2131624452;
    public static final int resIdUpperX8 = 2131624453;
    public static final int resIdUpperY8 = 2131624454;
    public static final int resIdUpperZ8 = 2131624455;

    /**
     * Suffix 9 holds three Lower constants. The formula gives 2131623936 + 52 * 10 = 2131624456
     * for resIdLowerA9, and resIdLowerC9 at 2131624458 is the highest value in the class, 522
     * above the first, for 523 constants in all. That top value is 15859189 below
     * Integer.MAX_VALUE (2147483647), so every value fits in an int.
     */
    public static final int resIdLowerA9 = 2131624456;
    public static final int resIdLowerB9 = 2131624457;
    public static final int resIdLowerC9 = 2131624458;

}
