/*
 * Holds named int constants. Some are initialized where they are declared and are inlined by the
 * compiler into their readers. The others are blank finals that get their values in the static
 * block during class initialization and are always read from this class at run time.
 */
package app.resources;

public final class LayoutIds2
{
	/**
	 * Blank final assigned 2131427328 in the static block, that is 0x7f0b0000.
	 */
	public static final int layout_7f0b0000;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0001 = 2131427329;

	public static final int layout_7f0b0002;

	public static final int layout_7f0b0003;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0004 = 2131427332;

	public static final int layout_7f0b0005;

	public static final int layout_7f0b0006;

	public static final int layout_7f0b0007;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0008 = 2131427336;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0009 = 2131427337;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b000a = 2131427338;

	public static final int layout_7f0b000b;

	public static final int layout_7f0b000c;

	public static final int layout_7f0b000d;

	public static final int layout_7f0b000e;

	public static final int layout_7f0b000f;

	public static final int layout_7f0b0010;

	public static final int layout_7f0b0011;

	public static final int layout_7f0b0012;

	public static final int layout_7f0b0013;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0014 = 2131427348;

	public static final int layout_7f0b0015;

	public static final int layout_7f0b0016;

	public static final int layout_7f0b0017;

	public static final int layout_7f0b0018;

	public static final int layout_7f0b0019;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b001a = 2131427354;

	public static final int layout_7f0b001b;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0029 = 2131427369;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0048 = 2131427400;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0049 = 2131427401;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0050 = 2131427408;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0051 = 2131427409;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0055 = 2131427413;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0056 = 2131427414;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0058 = 2131427416;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b0059 = 2131427417;

	/**
	 * compile-time int
	 */
	public static final int layout_7f0b005a = 2131427418;

	/**
	 * Last declared field and a blank final. It is assigned second in the static block, which
	 * shows that assignment order does not follow declaration order.
	 */
	public static final int layout_7f0b005e;

	/**
	 * Runs once, at class initialization. The compiler requires it to assign every blank final
	 * above exactly once.
	 */
	static
	{
		// Worked example: 0x7f0b001b is 2131427328 + 27 = 2131427355.
		layout_7f0b001b = 2131427355;
		layout_7f0b005e = 2131427422;
		layout_7f0b0000 = 2131427328;
		layout_7f0b0002 = 2131427330;
		layout_7f0b0003 = 2131427331;
		layout_7f0b0005 = 2131427333;
		layout_7f0b0006 = 2131427334;
		layout_7f0b0007 = 2131427335;
		layout_7f0b000b = 2131427339;
		layout_7f0b000c = 2131427340;
		layout_7f0b000d = 2131427341;
		layout_7f0b000e = 2131427342;
		layout_7f0b000f = 2131427343;
		layout_7f0b0010 = 2131427344;
		layout_7f0b0011 = 2131427345;
		layout_7f0b0012 = 2131427346;
		layout_7f0b0013 = 2131427347;
		layout_7f0b0015 = 2131427349;
		layout_7f0b0016 = 2131427350;
		layout_7f0b0017 = 2131427351;
		layout_7f0b0018 = 2131427352;
		layout_7f0b0019 = 2131427353;
	}

	/**
	 * Private constructor, so the class is used only through its static fields.
	 */
	private LayoutIds2() {}
}
