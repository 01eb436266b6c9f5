/*
 * Holds named int constants in two forms. Some are set where they are declared, so they are
 * compile-time constants that the compiler copies into reading code. The rest are blank finals
 * that get their values only in the static block. A blank final is read from this class at run
 * time, so the first read starts class initialization. Such a field also cannot serve as a switch
 * case label or an annotation value. The class has no instances, and callers only read its static
 * fields.
 */
package app.resources;

public final class DimenIds
{
	/**
	 * Blank final: it has no value here, so Java requires the static block to assign it exactly
	 * once. Removing that assignment, or adding a second one, makes compilation fail.
	 */
	public static final int dimen_7f070006;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070007 = 2131165191;

	/**
	 * Its value, 2131165192, comes only from the static block, and readers fetch it from this
	 * class instead of holding a copied literal. Changing the number there therefore reaches
	 * callers without recompiling them, which is not true for the initialized fields.
	 */
	public static final int dimen_7f070008;

	public static final int dimen_7f070009;

	public static final int dimen_7f07000a;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07000b = 2131165195;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07000c = 2131165196;

	public static final int dimen_7f07000d;

	public static final int dimen_7f07000e;

	public static final int dimen_7f07000f;

	public static final int dimen_7f070010;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070011 = 2131165201;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070012 = 2131165202;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070013 = 2131165203;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070014 = 2131165204;

	public static final int dimen_7f070015;

	public static final int dimen_7f070016;

	public static final int dimen_7f070017;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070018 = 2131165208;

	public static final int dimen_7f070019;

	public static final int dimen_7f07001a;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07004e = 2131165262;

	/**
	 * Declared after dimen_7f07004e even though its suffix is smaller. Where a field sits in the
	 * class has no effect on any value, because every number is written out as a literal and none
	 * is derived from order.
	 */
	public static final int dimen_7f07001b;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07001c = 2131165212;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07001d = 2131165213;

	public static final int dimen_7f07001e;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07001f = 2131165215;

	/**
	 * Declared here but assigned by the last statement of the static block. The order of the
	 * assignments there does not matter, because no assignment reads another field.
	 */
	public static final int dimen_7f070053;

	public static final int dimen_7f070020;

	public static final int dimen_7f070054;

	public static final int dimen_7f070021;

	public static final int dimen_7f070055;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070022 = 2131165218;

	public static final int dimen_7f070056;

	public static final int dimen_7f070023;

	public static final int dimen_7f070057;

	public static final int dimen_7f070024;

	public static final int dimen_7f070058;

	public static final int dimen_7f070025;

	public static final int dimen_7f070059;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070026 = 2131165222;

	public static final int dimen_7f07005a;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070027 = 2131165223;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07005b = 2131165275;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070028 = 2131165224;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07005f = 2131165279;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070029 = 2131165225;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070060 = 2131165280;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07002a = 2131165226;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070061 = 2131165281;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07002b = 2131165227;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070062 = 2131165282;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07002c = 2131165228;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070063 = 2131165283;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07002d = 2131165229;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070064 = 2131165284;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07002e = 2131165230;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070065 = 2131165285;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07002f = 2131165231;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070066 = 2131165286;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070030 = 2131165232;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700dc = 2131165404;

	/**
	 * Worked example: 0x7f070031 is 2131165184 + 49 = 2131165233, which is the value the static
	 * block assigns. The suffix, read as hexadecimal, matches the decimal value.
	 */
	public static final int dimen_7f070031;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700dd = 2131165405;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070032 = 2131165234;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700de = 2131165406;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070033 = 2131165235;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700df = 2131165407;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070034 = 2131165236;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e0 = 2131165408;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070035 = 2131165237;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e1 = 2131165409;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070036 = 2131165238;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e2 = 2131165410;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070037 = 2131165239;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e3 = 2131165411;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070038 = 2131165240;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e4 = 2131165412;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070039 = 2131165241;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e5 = 2131165413;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07003a = 2131165242;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e6 = 2131165414;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f07003b = 2131165243;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700e7 = 2131165415;

	/**
	 * A blank final among compile-time constants. Giving it an initializer here would make it a
	 * constant that callers inline, and its assignment in the static block would then have to be
	 * deleted, because assigning an already initialized final does not compile.
	 */
	public static final int dimen_7f07003c;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700ec = 2131165420;

	public static final int dimen_7f07003d;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f0700ed = 2131165421;

	public static final int dimen_7f07003e;

	public static final int dimen_7f07003f;

	public static final int dimen_7f070040;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070041 = 2131165249;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070042 = 2131165250;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070043 = 2131165251;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070044 = 2131165252;

	/**
	 * compile-time int
	 */
	public static final int dimen_7f070045 = 2131165253;

	/**
	 * Start of a run of blank finals. The compiler rejects any blank static final that is still
	 * unassigned when static initialization ends, so the static block must set every one of them.
	 */
	public static final int dimen_7f070046;

	public static final int dimen_7f070047;

	public static final int dimen_7f070048;

	public static final int dimen_7f070049;

	public static final int dimen_7f07004a;

	public static final int dimen_7f07004b;

	public static final int dimen_7f07004c;

	public static final int dimen_7f07004d;

	/**
	 * dimen_7f07004e falls between 004d and 004f by suffix, but it is declared far above as a
	 * constant. Searching only the static block will not find its value.
	 */
	public static final int dimen_7f07004f;

	public static final int dimen_7f070050;

	public static final int dimen_7f070051;

	public static final int dimen_7f070052;

	/**
	 * Runs once, when the class is first initialized, for example on the first read of any blank
	 * final. Reading a compile-time constant from another class does not run it, because that
	 * value is already copied into the reader.
	 */
	static
	{
		// Worked example: 2131165216 is 0x7f070000 (2131165184) plus 0x20 (32). The assignments
		// follow neither declaration order nor suffix order, and since each one is a plain
		// literal, any order gives the same result.
		dimen_7f070020 = 2131165216;
		dimen_7f070054 = 2131165268;
		dimen_7f070021 = 2131165217;
		dimen_7f070055 = 2131165269;
		dimen_7f070056 = 2131165270;
		dimen_7f070023 = 2131165219;
		dimen_7f070057 = 2131165271;
		dimen_7f070024 = 2131165220;
		dimen_7f070058 = 2131165272;
		dimen_7f070025 = 2131165221;
		dimen_7f070059 = 2131165273;
		dimen_7f07005a = 2131165274;
		dimen_7f070031 = 2131165233;
		// dimen_7f070006 has the lowest suffix but is assigned midway through the block. The
		// compiler would reject a second assignment to it placed anywhere in this block.
		dimen_7f070006 = 2131165190;
		dimen_7f070008 = 2131165192;
		dimen_7f07003c = 2131165244;
		dimen_7f070009 = 2131165193;
		dimen_7f07003d = 2131165245;
		dimen_7f07000a = 2131165194;
		dimen_7f07003e = 2131165246;
		dimen_7f07003f = 2131165247;
		dimen_7f070040 = 2131165248;
		dimen_7f07000d = 2131165197;
		dimen_7f07000e = 2131165198;
		dimen_7f07000f = 2131165199;
		dimen_7f070010 = 2131165200;
		dimen_7f070046 = 2131165254;
		dimen_7f070047 = 2131165255;
		dimen_7f070048 = 2131165256;
		dimen_7f070015 = 2131165205;
		dimen_7f070049 = 2131165257;
		dimen_7f070016 = 2131165206;
		dimen_7f07004a = 2131165258;
		dimen_7f070017 = 2131165207;
		dimen_7f07004b = 2131165259;
		dimen_7f07004c = 2131165260;
		dimen_7f070019 = 2131165209;
		dimen_7f07004d = 2131165261;
		dimen_7f07001a = 2131165210;
		dimen_7f07001b = 2131165211;
		dimen_7f07004f = 2131165263;
		dimen_7f070050 = 2131165264;
		dimen_7f070051 = 2131165265;
		dimen_7f07001e = 2131165214;
		dimen_7f070052 = 2131165266;
		// Last assignment. Once it runs, the class is fully initialized and every blank final
		// holds its value.
		dimen_7f070053 = 2131165267;
	}

	/**
	 * Private and empty, so the class cannot be created from outside and is used only through its
	 * static fields.
	 */
	private DimenIds()
	{}
}
