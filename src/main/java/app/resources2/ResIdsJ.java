/*
 * Holds four inlined int constants in the 0x7F0Axxxx range, such as 0x7F0A0007 = 2131361799.
 */
package app.resources2;

public final class ResIdsJ {
	public static final int ID_7F0A0007 = 2131361799;
	public static final int ID_7F0A0008 = 2131361800;
	public static final int ID_7F0A0009 = 2131361801;
	public static final int ID_7F0A000A = 2131361802;

	private ResIdsJ() {
	}
}
