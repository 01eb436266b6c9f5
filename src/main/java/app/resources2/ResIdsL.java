/*
 * Holds int constants in the 0x7F0Dxxxx range whose names spell their values in hex. Three of them
 * are blank finals assigned in the static initializer; the others are inlined by the compiler.
 */
package app.resources2;

public final class ResIdsL {
	/**
	 * Worked example: 0x7F0D0000 = 2130706432 + 0x0D0000 (851968) = 2131558400. After 7F0D001A,
	 * the names become sparse.
	 */
	public static final int ID_7F0D0000 = 2131558400;
	public static final int ID_7F0D0001 = 2131558401;
	public static final int ID_7F0D0002 = 2131558402;
	public static final int ID_7F0D0003 = 2131558403;
	public static final int ID_7F0D0004 = 2131558404;
	public static final int ID_7F0D0005 = 2131558405;
	public static final int ID_7F0D0006 = 2131558406;
	public static final int ID_7F0D0007 = 2131558407;
	public static final int ID_7F0D0008 = 2131558408;
	public static final int ID_7F0D0009 = 2131558409;
	public static final int ID_7F0D000A = 2131558410;
	public static final int ID_7F0D000B = 2131558411;
	public static final int ID_7F0D000C = 2131558412;
	public static final int ID_7F0D000D = 2131558413;
	public static final int ID_7F0D000E = 2131558414;
	public static final int ID_7F0D000F = 2131558415;
	public static final int ID_7F0D0010 = 2131558416;
	public static final int ID_7F0D0011 = 2131558417;
	public static final int ID_7F0D0012 = 2131558418;
	public static final int ID_7F0D0013 = 2131558419;
	public static final int ID_7F0D0014 = 2131558420;
	public static final int ID_7F0D0015 = 2131558421;
	public static final int ID_7F0D0016 = 2131558422;
	public static final int ID_7F0D0017 = 2131558423;
	public static final int ID_7F0D0018 = 2131558424;
	public static final int ID_7F0D0019 = 2131558425;
	public static final int ID_7F0D001A = 2131558426;
	public static final int ID_7F0D0022 = 2131558434;
	public static final int ID_7F0D0027 = 2131558439;
	/**
	 * 7F0D0033 and 7F0D0034 are blank finals, read at run time once ResIdsL is initialized.
	 */
	public static final int ID_7F0D0033;
	public static final int ID_7F0D0034;
	public static final int ID_7F0D006B = 2131558507;
	public static final int ID_7F0D006C = 2131558508;
	public static final int ID_7F0D0091 = 2131558545;
	public static final int ID_7F0D009C;
	public static final int ID_7F0D00AC = 2131558572;
	public static final int ID_7F0D00AD = 2131558573;
	public static final int ID_7F0D00AE = 2131558574;
	public static final int ID_7F0D00AF = 2131558575;
	public static final int ID_7F0D00B0 = 2131558576;
	public static final int ID_7F0D00CF = 2131558607;
	public static final int ID_7F0D00FD = 2131558653;

	static {
		// Sets the three blank finals. For example, 0x7F0D009C = 2131558400 + 156 = 2131558556.
		ID_7F0D0033 = 2131558451;
		ID_7F0D0034 = 2131558452;
		ID_7F0D009C = 2131558556;
	}

	private ResIdsL() {
	}
}
