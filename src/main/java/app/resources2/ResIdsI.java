/*
 * Holds int constants in the 0x7F09xxxx range whose names spell their values in hex. Only 7F090002
 * is a blank final set at class initialization.
 */
package app.resources2;

public final class ResIdsI {
	public static final int ID_7F090000 = 2131296256;
	public static final int ID_7F090001 = 2131296257;
	public static final int ID_7F090002;
	public static final int ID_7F090003 = 2131296259;
	public static final int ID_7F090004 = 2131296260;
	public static final int ID_7F090005 = 2131296261;
	public static final int ID_7F090006 = 2131296262;
	public static final int ID_7F090007 = 2131296263;
	public static final int ID_7F090009 = 2131296265;
	public static final int ID_7F09000A = 2131296266;
	public static final int ID_7F09000B = 2131296267;
	public static final int ID_7F09000C = 2131296268;
	public static final int ID_7F09000D = 2131296269;
	public static final int ID_7F09000E = 2131296270;
	public static final int ID_7F09000F = 2131296271;

	static {
		// 0x7F090002 = 2131296256 + 2 = 2131296258. The name skips 7F090008 further up.
		ID_7F090002 = 2131296258;
	}

	private ResIdsI() {
	}
}
