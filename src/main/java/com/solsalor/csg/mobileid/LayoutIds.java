/*
 * Holds four blocks of int constants named by letter and case: lowercase a to z, uppercase A to Z,
 * lowercase a to z with _ZERO, and uppercase A to S with _ZERO. The values form one unbroken run
 * that rises by one per constant, from 2131427328 for RES_LOWER_A to 2131427424 for
 * RES_UPPER_S_ZERO. Any constant's value therefore follows from its position in that run.
 */
package com.solsalor.csg.mobileid;

/**
 * Every member is a public static final int literal, so it is a compile-time constant copied into
 * each class that uses it; a changed value reaches those classes only when they are recompiled.
 */
public final class LayoutIds {
    // Lower Case A-Z
    public static final int RES_LOWER_A = 2131427328;
    /**
     * Each lowercase constant is the one before it plus one: RES_LOWER_A is 2131427328,
     * RES_LOWER_B is 2131427329, and so on in letter order.
     */
    public static final int RES_LOWER_B = 2131427329;
    public static final int RES_LOWER_C = 2131427330;
    public static final int RES_LOWER_D = 2131427331;
    public static final int RES_LOWER_E = 2131427332;
    public static final int RES_LOWER_F = 2131427333;
    public static final int RES_LOWER_G = 2131427334;
    public static final int RES_LOWER_H = 2131427335;
    public static final int RES_LOWER_I = 2131427336;
    public static final int RES_LOWER_J = 2131427337;
    public static final int RES_LOWER_K = 2131427338;
    public static final int RES_LOWER_L = 2131427339;
    public static final int RES_LOWER_M = 2131427340;
    public static final int RES_LOWER_N = 2131427341;
    public static final int RES_LOWER_O = 2131427342;
    public static final int RES_LOWER_P = 2131427343;
    public static final int RES_LOWER_Q = 2131427344;
    public static final int RES_LOWER_R = 2131427345;
    public static final int RES_LOWER_S = 2131427346;
    public static final int RES_LOWER_T = 2131427347;
    public static final int RES_LOWER_U = 2131427348;
    public static final int RES_LOWER_V = 2131427349;
    public static final int RES_LOWER_W = 2131427350;
    public static final int RES_LOWER_X = 2131427351;
    public static final int RES_LOWER_Y = 2131427352;
    /**
     * RES_LOWER_Z closes the first block at 2131427328 + 25 = 2131427353, the 26th value.
     */
    public static final int RES_LOWER_Z = 2131427353;

    // Upper Case A-Z
    public static final int RES_UPPER_A = 2131427354;
    /**
     * The uppercase block picks up right after RES_LOWER_Z: RES_UPPER_A is 2131427328 + 26 =
     * 2131427354, and RES_UPPER_Z ends at 2131427379.
     */
    public static final int RES_UPPER_B = 2131427355;
    public static final int RES_UPPER_C = 2131427356;
    public static final int RES_UPPER_D = 2131427357;
    public static final int RES_UPPER_E = 2131427358;
    public static final int RES_UPPER_F = 2131427359;
    public static final int RES_UPPER_G = 2131427360;
    public static final int RES_UPPER_H = 2131427361;
    public static final int RES_UPPER_I = 2131427362;
    public static final int RES_UPPER_J = 2131427363;
    public static final int RES_UPPER_K = 2131427364;
    public static final int RES_UPPER_L = 2131427365;
    public static final int RES_UPPER_M = 2131427366;
    public static final int RES_UPPER_N = 2131427367;
    public static final int RES_UPPER_O = 2131427368;
    public static final int RES_UPPER_P = 2131427369;
    public static final int RES_UPPER_Q = 2131427370;
    public static final int RES_UPPER_R = 2131427371;
    public static final int RES_UPPER_S = 2131427372;
    public static final int RES_UPPER_T = 2131427373;
    public static final int RES_UPPER_U = 2131427374;
    public static final int RES_UPPER_V = 2131427375;
    public static final int RES_UPPER_W = 2131427376;
    public static final int RES_UPPER_X = 2131427377;
    public static final int RES_UPPER_Y = 2131427378;
    public static final int RES_UPPER_Z = 2131427379;

    // Lower Case Zeroes
    public static final int RES_LOWER_A_ZERO = 2131427380;
    /**
     * The lowercase _ZERO block starts one past RES_UPPER_Z, at 2131427380, which is 52 above
     * RES_LOWER_A. It keeps the same letter order, so RES_LOWER_M_ZERO is 2131427380 + 12 =
     * 2131427392.
     */
    public static final int RES_LOWER_B_ZERO = 2131427381;
    public static final int RES_LOWER_C_ZERO = 2131427382;
    public static final int RES_LOWER_D_ZERO = 2131427383;
    public static final int RES_LOWER_E_ZERO = 2131427384;
    public static final int RES_LOWER_F_ZERO = 2131427385;
    public static final int RES_LOWER_G_ZERO = 2131427386;
    public static final int RES_LOWER_H_ZERO = 2131427387;
    public static final int RES_LOWER_I_ZERO = 2131427388;
    public static final int RES_LOWER_J_ZERO = 2131427389;
    public static final int RES_LOWER_K_ZERO = 2131427390;
    public static final int RES_LOWER_L_ZERO = 2131427391;
    public static final int RES_LOWER_M_ZERO = 2131427392;
    public static final int RES_LOWER_N_ZERO = 2131427393;
    public static final int RES_LOWER_O_ZERO = 2131427394;
    public static final int RES_LOWER_P_ZERO = 2131427395;
    public static final int RES_LOWER_Q_ZERO = 2131427396;
    public static final int RES_LOWER_R_ZERO = 2131427397;
    public static final int RES_LOWER_S_ZERO = 2131427398;
    public static final int RES_LOWER_T_ZERO = 2131427399;
    public static final int RES_LOWER_U_ZERO = 2131427400;
    public static final int RES_LOWER_V_ZERO = 2131427401;
    public static final int RES_LOWER_W_ZERO = 2131427402;
    public static final int RES_LOWER_X_ZERO = 2131427403;
    public static final int RES_LOWER_Y_ZERO = 2131427404;
    /**
     * RES_LOWER_Z_ZERO closes the third block at 2131427405.
     */
    public static final int RES_LOWER_Z_ZERO = 2131427405;

    // Upper Case Zeroes
    public static final int RES_UPPER_A_ZERO = 2131427406;
    /**
     * The uppercase _ZERO block begins at 2131427406, right after RES_LOWER_Z_ZERO, and rises by
     * one per letter.
     */
    public static final int RES_UPPER_B_ZERO = 2131427407;
    public static final int RES_UPPER_C_ZERO = 2131427408;
    public static final int RES_UPPER_D_ZERO = 2131427409;
    public static final int RES_UPPER_E_ZERO = 2131427410;
    public static final int RES_UPPER_F_ZERO = 2131427411;
    public static final int RES_UPPER_G_ZERO = 2131427412;
    public static final int RES_UPPER_H_ZERO = 2131427413;
    public static final int RES_UPPER_I_ZERO = 2131427414;
    public static final int RES_UPPER_J_ZERO = 2131427415;
    public static final int RES_UPPER_K_ZERO = 2131427416;
    public static final int RES_UPPER_L_ZERO = 2131427417;
    public static final int RES_UPPER_M_ZERO = 2131427418;
    public static final int RES_UPPER_N_ZERO = 2131427419;
    public static final int RES_UPPER_O_ZERO = 2131427420;
    public static final int RES_UPPER_P_ZERO = 2131427421;
    public static final int RES_UPPER_Q_ZERO = 2131427422;
    public static final int RES_UPPER_R_ZERO = 2131427423;
    /**
     * RES_UPPER_S_ZERO, the 19th letter of this block, is 2131427406 + 18 = 2131427424, the
     * highest value in the class. No two constants here share a value, so each value maps back to
     * exactly one name.
     */
    public static final int RES_UPPER_S_ZERO = 2131427424;
}
