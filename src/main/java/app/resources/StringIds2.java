/*
 * Holds named int constants. Those with an initializer are compile-time constants that readers
 * inline, and the rest are blank finals set in the static block when the class initializes.
 */
package app.resources;

public final class StringIds2
{
	public static final int string_7f0d0000 = 2131558400;

	/**
	 * Blank final. Its value, 2131558401, is set only in the static block.
	 */
	public static final int string_7f0d0001;

	public static final int string_7f0d0002 = 2131558402;

	public static final int string_7f0d0003 = 2131558403;

	public static final int string_7f0d0004;

	public static final int string_7f0d0005;

	public static final int string_7f0d0006 = 2131558406;

	public static final int string_7f0d0007 = 2131558407;

	public static final int string_7f0d0008;

	public static final int string_7f0d0009;

	public static final int string_7f0d000a;

	public static final int string_7f0d000b;

	public static final int string_7f0d000c;

	public static final int string_7f0d000d;

	public static final int string_7f0d000e;

	public static final int string_7f0d000f;

	public static final int string_7f0d0010;

	public static final int string_7f0d0011;

	public static final int string_7f0d0012 = 2131558418;

	public static final int string_7f0d0013 = 2131558419;

	public static final int string_7f0d0014 = 2131558420;

	public static final int string_7f0d0015;

	public static final int string_7f0d0016 = 2131558422;

	public static final int string_7f0d0017 = 2131558423;

	public static final int string_7f0d0018;

	public static final int string_7f0d0019;

	public static final int string_7f0d001a = 2131558426;

	/**
	 * Worked example: 0x7f0d00cf is 2131558400 + 207 = 2131558607.
	 */
	public static final int string_7f0d00cf = 2131558607;

	public static final int string_7f0d00fd = 2131558653;

	/**
	 * Assigns each blank final exactly once, which the compiler enforces. Order does not matter,
	 * since no statement reads another field.
	 */
	static
	{
		string_7f0d0001 = 2131558401;
		string_7f0d0004 = 2131558404;
		string_7f0d0005 = 2131558405;
		string_7f0d0008 = 2131558408;
		string_7f0d0009 = 2131558409;
		string_7f0d000a = 2131558410;
		string_7f0d000b = 2131558411;
		string_7f0d000c = 2131558412;
		string_7f0d000d = 2131558413;
		string_7f0d000e = 2131558414;
		string_7f0d000f = 2131558415;
		string_7f0d0010 = 2131558416;
		string_7f0d0011 = 2131558417;
		string_7f0d0015 = 2131558421;
		string_7f0d0018 = 2131558424;
		string_7f0d0019 = 2131558425;
	}

	private StringIds2() {}
}
