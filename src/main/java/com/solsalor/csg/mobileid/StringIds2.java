/*
 * Eleven int constants whose values rise by one, from RES_ID_1 at 2131361792 to RES_ID_11 at
 * 2131361802, so RES_ID_n equals 2131361791 + n.
 */
package com.solsalor.csg.mobileid;

public final class StringIds2 {
    public static final int RES_ID_1 = 2131361792;
    public static final int RES_ID_2 = 2131361793;
    public static final int RES_ID_3 = 2131361794;
    public static final int RES_ID_4 = 2131361795;
    public static final int RES_ID_5 = 2131361796;
    public static final int RES_ID_6 = 2131361797;
    public static final int RES_ID_7 = 2131361798;
    public static final int RES_ID_8 = 2131361799;
    public static final int RES_ID_9 = 2131361800;
    public static final int RES_ID_10 = 2131361801;
    public static final int RES_ID_11 = 2131361802;
}
