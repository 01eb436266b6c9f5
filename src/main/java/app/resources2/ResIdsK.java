package app.resources2;

/**
 * Holds int constants in the 0x7F0Bxxxx range, each name spelling its value in hex. Fifteen of
 * them are blank finals assigned in the static initializer, so they are read at run time rather
 * than inlined. The rest are constant variables.
 */
public final class ResIdsK {
	/**
	 * Worked example: 0x7F0B0000 = 2130706432 + 0x0B0000 (720896) = 2131427328. The names rise by
	 * one through 7F0B001B.
	 */
	public static final int ID_7F0B0000 = 2131427328;
	public static final int ID_7F0B0001 = 2131427329;
	public static final int ID_7F0B0002 = 2131427330;
	public static final int ID_7F0B0003 = 2131427331;
	public static final int ID_7F0B0004 = 2131427332;
	public static final int ID_7F0B0005 = 2131427333;
	public static final int ID_7F0B0006 = 2131427334;
	public static final int ID_7F0B0007 = 2131427335;
	public static final int ID_7F0B0008 = 2131427336;
	public static final int ID_7F0B0009 = 2131427337;
	public static final int ID_7F0B000A = 2131427338;
	public static final int ID_7F0B000B = 2131427339;
	public static final int ID_7F0B000C = 2131427340;
	public static final int ID_7F0B000D = 2131427341;
	public static final int ID_7F0B000E = 2131427342;
	public static final int ID_7F0B000F = 2131427343;
	public static final int ID_7F0B0010 = 2131427344;
	public static final int ID_7F0B0011 = 2131427345;
	public static final int ID_7F0B0012 = 2131427346;
	public static final int ID_7F0B0013 = 2131427347;
	public static final int ID_7F0B0014 = 2131427348;
	public static final int ID_7F0B0015 = 2131427349;
	public static final int ID_7F0B0016 = 2131427350;
	public static final int ID_7F0B0017 = 2131427351;
	public static final int ID_7F0B0018 = 2131427352;
	public static final int ID_7F0B0019 = 2131427353;
	public static final int ID_7F0B001A = 2131427354;
	public static final int ID_7F0B001B = 2131427355;
	/**
	 * From 7F0B002B to 7F0B0038, every field is a blank final except 7F0B0031, which keeps its
	 * initializer (2131427377). Only 7F0B0031 of that run is a compile-time constant.
	 */
	public static final int ID_7F0B002B;
	public static final int ID_7F0B002C;
	public static final int ID_7F0B002D;
	public static final int ID_7F0B002E;
	public static final int ID_7F0B002F;
	public static final int ID_7F0B0030;
	public static final int ID_7F0B0031 = 2131427377;
	public static final int ID_7F0B0032;
	public static final int ID_7F0B0033;
	public static final int ID_7F0B0034;
	public static final int ID_7F0B0035;
	public static final int ID_7F0B0036;
	public static final int ID_7F0B0037;
	public static final int ID_7F0B0038;
	public static final int ID_7F0B0046;
	public static final int ID_7F0B0047;
	public static final int ID_7F0B0048 = 2131427400;
	public static final int ID_7F0B0049 = 2131427401;
	public static final int ID_7F0B0050 = 2131427408;
	public static final int ID_7F0B0051 = 2131427409;
	public static final int ID_7F0B0055 = 2131427413;
	public static final int ID_7F0B0056 = 2131427414;
	public static final int ID_7F0B0058 = 2131427416;
	public static final int ID_7F0B0059 = 2131427417;
	public static final int ID_7F0B005A = 2131427418;
	public static final int ID_7F0B005E = 2131427422;

	static {
		// Runs once at initialization of ResIdsK and sets the fifteen blank finals. For example,
		// 0x7F0B002B = 2131427328 + 43 = 2131427371. Each must be assigned exactly once for the
		// class to compile.
		ID_7F0B002B = 2131427371;
		ID_7F0B002C = 2131427372;
		ID_7F0B002D = 2131427373;
		ID_7F0B002E = 2131427374;
		ID_7F0B002F = 2131427375;
		ID_7F0B0030 = 2131427376;
		ID_7F0B0032 = 2131427378;
		ID_7F0B0033 = 2131427379;
		ID_7F0B0034 = 2131427380;
		ID_7F0B0035 = 2131427381;
		ID_7F0B0036 = 2131427382;
		ID_7F0B0037 = 2131427383;
		ID_7F0B0038 = 2131427384;
		ID_7F0B0046 = 2131427398;
		ID_7F0B0047 = 2131427399;
	}

	private ResIdsK() {
	}
}
