/*
 * Holds named int constants, each set where it is declared, so the compiler copies its value into
 * any code that reads it.
 */
package app.resources;

public final class BoolIds
{
	public static final int bool_7f090000 = 2131296256;

	public static final int bool_7f090001 = 2131296257;

	public static final int bool_7f090004 = 2131296260;

	public static final int bool_7f090005 = 2131296261;

	public static final int bool_7f09000f = 2131296271;

	private BoolIds()
	{}
}
