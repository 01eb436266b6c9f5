/*
 * Binds field names to int values from 2131034112 to 2131034260. Most have constant initializers;
 * seven are left blank and set by the static block when the class initializes. Constant fields are
 * copied into the reading code at compile time, while the blank ones are read through the class at
 * run time.
 */
package app.resources;

public final class StringIds {

    /**
     * No instances: the private constructor and the final class leave only the static fields.
     */
    private StringIds() {}

    /**
     * 2131034112 is 0x7F050000, and each value in this class equals its field's hex suffix; for
     * example, 0x7F050011 is 2131034112 + 17 = 2131034129.
     */
    public static final int ID_7F050000 = 2131034112;
    public static final int ID_7F050001 = 2131034113;
    public static final int ID_7F050002 = 2131034114;
    public static final int ID_7F050003 = 2131034115;
    public static final int ID_7F050004 = 2131034116;
    public static final int ID_7F050005 = 2131034117;
    public static final int ID_7F050006 = 2131034118;
    /**
     * A blank final in the middle of a constant run. It must get exactly one assignment in the
     * static block and cannot be used as a case label, while its neighbours can.
     */
    public static final int ID_7F050007;
    public static final int ID_7F050008 = 2131034120;
    public static final int ID_7F050009 = 2131034121;
    public static final int ID_7F05000A = 2131034122;
    public static final int ID_7F05000B = 2131034123;
    public static final int ID_7F05000C = 2131034124;
    public static final int ID_7F05000D = 2131034125;
    public static final int ID_7F05000E = 2131034126;
    public static final int ID_7F05000F = 2131034127;
    public static final int ID_7F050010 = 2131034128;
    public static final int ID_7F050011 = 2131034129;
    /**
     * Six consecutive blank finals, 0x12 through 0x17 (2131034130 to 2131034135); the constant run
     * resumes at 0x18.
     */
    public static final int ID_7F050012;
    public static final int ID_7F050013;
    public static final int ID_7F050014;
    public static final int ID_7F050015;
    public static final int ID_7F050016;
    public static final int ID_7F050017;
    public static final int ID_7F050018 = 2131034136;
    public static final int ID_7F050019 = 2131034137;
    public static final int ID_7F05001A = 2131034138;
    public static final int ID_7F05001B = 2131034139;
    public static final int ID_7F05001C = 2131034140;
    public static final int ID_7F05001D = 2131034141;
    public static final int ID_7F05001E = 2131034142;
    public static final int ID_7F05001F = 2131034143;
    public static final int ID_7F050020 = 2131034144;
    public static final int ID_7F050021 = 2131034145;
    public static final int ID_7F050022 = 2131034146;
    public static final int ID_7F050023 = 2131034147;
    public static final int ID_7F050024 = 2131034148;
    public static final int ID_7F050025 = 2131034149;
    /**
     * The sequence jumps from 0x25 to 0x4A, so the 36 values 0x26 through 0x49 have no field.
     */
    public static final int ID_7F05004A = 2131034186;
    public static final int ID_7F05004B = 2131034187;
    public static final int ID_7F05004C = 2131034188;
    public static final int ID_7F05004D = 2131034189;
    public static final int ID_7F05004E = 2131034190;
    public static final int ID_7F05004F = 2131034191;
    public static final int ID_7F050050 = 2131034192;
    public static final int ID_7F050051 = 2131034193;
    public static final int ID_7F050052 = 2131034194;
    public static final int ID_7F050053 = 2131034195;
    public static final int ID_7F050054 = 2131034196;
    public static final int ID_7F050055 = 2131034197;
    public static final int ID_7F050056 = 2131034198;
    public static final int ID_7F050057 = 2131034199;
    public static final int ID_7F050058 = 2131034200;
    public static final int ID_7F050059 = 2131034201;
    public static final int ID_7F05005A = 2131034202;
    public static final int ID_7F05005B = 2131034203;
    public static final int ID_7F05005C = 2131034204;
    public static final int ID_7F05005D = 2131034205;
    public static final int ID_7F05005E = 2131034206;
    public static final int ID_7F05005F = 2131034207;
    /**
     * Another jump, from 0x5F to 0x7C, skipping the 28 values in between.
     */
    public static final int ID_7F05007C = 2131034236;
    public static final int ID_7F05007D = 2131034237;
    /**
     * 0x7E is the only value skipped between 0x7C and the highest value, 0x7F050094 (2131034260).
     */
    public static final int ID_7F05007F = 2131034239;
    public static final int ID_7F050080 = 2131034240;
    public static final int ID_7F050081 = 2131034241;
    public static final int ID_7F050082 = 2131034242;
    public static final int ID_7F050083 = 2131034243;
    public static final int ID_7F050084 = 2131034244;
    public static final int ID_7F050085 = 2131034245;
    public static final int ID_7F050086 = 2131034246;
    public static final int ID_7F050087 = 2131034247;
    public static final int ID_7F050088 = 2131034248;
    public static final int ID_7F050089 = 2131034249;
    public static final int ID_7F05008A = 2131034250;
    public static final int ID_7F05008B = 2131034251;
    public static final int ID_7F05008C = 2131034252;
    public static final int ID_7F05008D = 2131034253;
    public static final int ID_7F05008E = 2131034254;
    public static final int ID_7F05008F = 2131034255;
    public static final int ID_7F050090 = 2131034256;
    public static final int ID_7F050091 = 2131034257;
    public static final int ID_7F050092 = 2131034258;
    public static final int ID_7F050093 = 2131034259;
    public static final int ID_7F050094 = 2131034260;

    // These ids are assigned at class initialization, so they are not compile-time constants
    static {
        // Each assignment runs once during class initialization and follows the hex rule; for
        // example, 0x7F050007 is 2131034112 + 7 = 2131034119.
        ID_7F050007 = 2131034119;
        ID_7F050012 = 2131034130;
        ID_7F050013 = 2131034131;
        ID_7F050014 = 2131034132;
        ID_7F050015 = 2131034133;
        ID_7F050016 = 2131034134;
        // Editing a constant field above requires rebuilding the classes that read it, since they
        // hold a copied value. Editing one of these assignments does not, because readers fetch
        // the field at run time.
        ID_7F050017 = 2131034135;
    }

}
