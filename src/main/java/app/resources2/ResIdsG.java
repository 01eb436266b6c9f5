/*
 * Holds int constants in the 0x7F07xxxx range, each name spelling its value in hex. Two of them,
 * 7F0700AE and 7F0700DB, are blank finals assigned in the static block, so they are read at run
 * time. The rest are constant variables inlined into reading code.
 */
package app.resources2;

public final class ResIdsG {
	/**
	 * Worked example: 0x7F070006 = 2130706432 + 0x070000 (458752) + 6 = 2131165190. The first name
	 * in this class starts at entry 6, not 0.
	 */
	public static final int ID_7F070006 = 2131165190;
	public static final int ID_7F070007 = 2131165191;
	public static final int ID_7F070008 = 2131165192;
	public static final int ID_7F070009 = 2131165193;
	/**
	 * The names skip 7F07000A, so 7F070009 (2131165193) is followed by 7F07000B (2131165195). The
	 * same happens at 7F070010.
	 */
	public static final int ID_7F07000B = 2131165195;
	public static final int ID_7F07000C = 2131165196;
	public static final int ID_7F07000D = 2131165197;
	public static final int ID_7F07000E = 2131165198;
	public static final int ID_7F07000F = 2131165199;
	public static final int ID_7F070011 = 2131165201;
	public static final int ID_7F070012 = 2131165202;
	public static final int ID_7F070013 = 2131165203;
	public static final int ID_7F070014 = 2131165204;
	public static final int ID_7F070015 = 2131165205;
	public static final int ID_7F070016 = 2131165206;
	public static final int ID_7F070017 = 2131165207;
	public static final int ID_7F070018 = 2131165208;
	public static final int ID_7F070019 = 2131165209;
	public static final int ID_7F07001A = 2131165210;
	public static final int ID_7F07001B = 2131165211;
	public static final int ID_7F07001C = 2131165212;
	public static final int ID_7F07001D = 2131165213;
	public static final int ID_7F07001E = 2131165214;
	public static final int ID_7F07001F = 2131165215;
	public static final int ID_7F070020 = 2131165216;
	public static final int ID_7F070021 = 2131165217;
	public static final int ID_7F070022 = 2131165218;
	public static final int ID_7F070023 = 2131165219;
	public static final int ID_7F070024 = 2131165220;
	public static final int ID_7F070025 = 2131165221;
	public static final int ID_7F070026 = 2131165222;
	public static final int ID_7F070027 = 2131165223;
	public static final int ID_7F070028 = 2131165224;
	public static final int ID_7F070029 = 2131165225;
	public static final int ID_7F07002A = 2131165226;
	public static final int ID_7F07002B = 2131165227;
	public static final int ID_7F07002C = 2131165228;
	public static final int ID_7F07002D = 2131165229;
	public static final int ID_7F07002E = 2131165230;
	public static final int ID_7F07002F = 2131165231;
	public static final int ID_7F070030 = 2131165232;
	public static final int ID_7F070031 = 2131165233;
	public static final int ID_7F070032 = 2131165234;
	public static final int ID_7F070033 = 2131165235;
	public static final int ID_7F070034 = 2131165236;
	public static final int ID_7F070035 = 2131165237;
	public static final int ID_7F070036 = 2131165238;
	public static final int ID_7F070037 = 2131165239;
	public static final int ID_7F070038 = 2131165240;
	public static final int ID_7F070039 = 2131165241;
	public static final int ID_7F07003A = 2131165242;
	public static final int ID_7F07003B = 2131165243;
	public static final int ID_7F07003C = 2131165244;
	public static final int ID_7F07003D = 2131165245;
	public static final int ID_7F07003E = 2131165246;
	public static final int ID_7F07003F = 2131165247;
	public static final int ID_7F070040 = 2131165248;
	public static final int ID_7F070041 = 2131165249;
	public static final int ID_7F070042 = 2131165250;
	public static final int ID_7F070043 = 2131165251;
	public static final int ID_7F070044 = 2131165252;
	public static final int ID_7F070045 = 2131165253;
	public static final int ID_7F070046 = 2131165254;
	public static final int ID_7F070047 = 2131165255;
	public static final int ID_7F070048 = 2131165256;
	public static final int ID_7F070049 = 2131165257;
	public static final int ID_7F07004A = 2131165258;
	public static final int ID_7F07004B = 2131165259;
	public static final int ID_7F07004C = 2131165260;
	public static final int ID_7F07004D = 2131165261;
	public static final int ID_7F07004E = 2131165262;
	public static final int ID_7F07004F = 2131165263;
	public static final int ID_7F070050 = 2131165264;
	public static final int ID_7F070051 = 2131165265;
	public static final int ID_7F070052 = 2131165266;
	public static final int ID_7F070053 = 2131165267;
	public static final int ID_7F070054 = 2131165268;
	public static final int ID_7F070055 = 2131165269;
	public static final int ID_7F070056 = 2131165270;
	public static final int ID_7F070057 = 2131165271;
	public static final int ID_7F070058 = 2131165272;
	public static final int ID_7F070059 = 2131165273;
	public static final int ID_7F07005A = 2131165274;
	public static final int ID_7F07005B = 2131165275;
	public static final int ID_7F07005C = 2131165276;
	public static final int ID_7F07005D = 2131165277;
	/**
	 * After 7F07005D (2131165277), the names jump to 7F0700AE. This field is a blank final whose
	 * value, 2131165358, comes from the static block, so it is not a compile-time constant.
	 */
	public static final int ID_7F0700AE;
	public static final int ID_7F0700AF = 2131165359;
	public static final int ID_7F0700B0 = 2131165360;
	public static final int ID_7F0700B1 = 2131165361;
	public static final int ID_7F0700B2 = 2131165362;
	public static final int ID_7F0700B3 = 2131165363;
	/**
	 * The names jump from 7F0700B3 (2131165363) to 7F0700D0 (2131165392). Later they jump from D2
	 * to D9 and from E7 to EC.
	 */
	public static final int ID_7F0700D0 = 2131165392;
	public static final int ID_7F0700D1 = 2131165393;
	public static final int ID_7F0700D2 = 2131165394;
	public static final int ID_7F0700D9 = 2131165401;
	public static final int ID_7F0700DA = 2131165402;
	/**
	 * A blank final. 0xDB = 219 gives 2131165184 + 219 = 2131165403, assigned in the static block
	 * below.
	 */
	public static final int ID_7F0700DB;
	public static final int ID_7F0700DC = 2131165404;
	public static final int ID_7F0700DD = 2131165405;
	public static final int ID_7F0700DE = 2131165406;
	public static final int ID_7F0700DF = 2131165407;
	public static final int ID_7F0700E0 = 2131165408;
	public static final int ID_7F0700E1 = 2131165409;
	public static final int ID_7F0700E2 = 2131165410;
	public static final int ID_7F0700E3 = 2131165411;
	public static final int ID_7F0700E4 = 2131165412;
	public static final int ID_7F0700E5 = 2131165413;
	public static final int ID_7F0700E6 = 2131165414;
	public static final int ID_7F0700E7 = 2131165415;
	public static final int ID_7F0700EC = 2131165420;
	public static final int ID_7F0700ED = 2131165421;

	static {
		// Runs once at class initialization and assigns the two blank finals. Each one must be
		// assigned exactly once here for the class to compile.
		ID_7F0700AE = 2131165358;
		ID_7F0700DB = 2131165403;
	}

	/**
	 * Private so that ResIdsG is never instantiated.
	 */
	private ResIdsG() {
	}
}
