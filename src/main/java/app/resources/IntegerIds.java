package app.resources;

/**
 * Prefix 0x7f0a, so integer_7f0a0006 is 2131361792 + 6 = 2131361798. All fields are compile-time
 * constants.
 */
public final class IntegerIds
{
	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0000 = 2131361792;

	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0001 = 2131361793;

	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0002 = 2131361794;

	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0003 = 2131361795;

	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0004 = 2131361796;

	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0005 = 2131361797;

	/**
	 * compile-time integer
	 */
	public static final int integer_7f0a0006 = 2131361798;

	private IntegerIds()
	{}
}
