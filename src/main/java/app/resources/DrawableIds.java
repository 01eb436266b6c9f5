/*
 * Maps names to int constants in two forms. Values written at the declaration are compile-time
 * constants that the compiler copies into every reader. Blank finals get their numbers from the
 * static block when the class initializes. Reading a blank final therefore loads this class and
 * fetches the current value, while a constant's value stays fixed in already-compiled callers
 * until they are rebuilt. The class only stores values and has no methods or instances.
 */
package app.resources;

public final class DrawableIds
{
	/**
	 * compile-time int
	 */
	public static final int drawable_7f08002e = 2131230766;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080104 = 2131230980;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080180 = 2131231104;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08002f = 2131230767;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080105 = 2131230981;

	/**
	 * First blank final in this class. Its value, 2131231105, equals 0x7f080181, that is
	 * 2131230720 plus 385, and it is set by the first statement of the static block.
	 */
	public static final int drawable_7f080181;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080030 = 2131230768;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080108 = 2131230984;

	/**
	 * Next to drawable_7f080181 by suffix, but different in form from drawable_7f080180 above,
	 * which is inlined. A switch over these values can use drawable_7f080180 as a case label but
	 * not this field.
	 */
	public static final int drawable_7f080182;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080031 = 2131230769;

	/**
	 * Its neighbours drawable_7f080108 and drawable_7f080189 are constants, but this one is a
	 * blank final. Its number lives in the static block, not here.
	 */
	public static final int drawable_7f080109;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080189 = 2131231113;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080032 = 2131230770;

	/**
	 * Two blank finals in a row. Each needs exactly one assignment in the static block, and the
	 * compiler reports an error if either is missing.
	 */
	public static final int drawable_7f08011b;

	public static final int drawable_7f08018b;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080033 = 2131230771;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080120 = 2131231008;

	public static final int drawable_7f08018c;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080034 = 2131230772;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080128 = 2131231016;

	/**
	 * From here, low, middle and high suffixes alternate in declaration order. This affects only
	 * reading order and changes no value.
	 */
	public static final int drawable_7f08018d;

	/**
	 * drawable_7f080036 = 2131230774, that is 2131230720 + 54. No drawable_7f080035 is declared,
	 * so the suffixes have gaps, and adding 1 to one value does not always reach another declared
	 * field.
	 */
	public static final int drawable_7f080036;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080129 = 2131231017;

	public static final int drawable_7f080190;

	public static final int drawable_7f080037;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08012a = 2131231018;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080198 = 2131231128;

	public static final int drawable_7f080038;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08012b = 2131231019;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080199 = 2131231129;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080039 = 2131230777;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08012c = 2131231020;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08019b = 2131231131;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08003a = 2131230778;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08012d = 2131231021;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0801a5 = 2131231141;

	public static final int drawable_7f08003b;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08012e = 2131231022;

	public static final int drawable_7f08003c;

	/**
	 * Assigned 2131231027 in the static block, which is 2131230720 plus 0x133 (307).
	 */
	public static final int drawable_7f080133;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08003d = 2131230781;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08013a = 2131231034;

	public static final int drawable_7f08003e;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08013b = 2131231035;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08003f = 2131230783;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08013c = 2131231036;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080040 = 2131230784;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080142 = 2131231042;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080041 = 2131230785;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080143 = 2131231043;

	public static final int drawable_7f080042;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080147 = 2131231047;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080043 = 2131230787;

	/**
	 * Blank finals for suffixes 0x149 to 0x14b alternate here with 0x044 and 0x045. The static
	 * block sets all five in the same alternating order.
	 */
	public static final int drawable_7f080149;

	public static final int drawable_7f080044;

	public static final int drawable_7f08014a;

	public static final int drawable_7f080045;

	public static final int drawable_7f08014b;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080047 = 2131230791;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08014d = 2131231053;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080048 = 2131230792;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08014e = 2131231054;

	/**
	 * drawable_7f080049 and drawable_7f08014f come just before the constants drawable_7f080014 and
	 * drawable_7f08004a. Reading those two constants never runs the static block, while reading
	 * either of these fields does.
	 */
	public static final int drawable_7f080049;

	public static final int drawable_7f08014f;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080014 = 2131230740;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08004a = 2131230794;

	public static final int drawable_7f080150;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080015 = 2131230741;

	/**
	 * drawable_7f080053 is 2131230803, that is 2131230720 plus 83. It sits between
	 * drawable_7f080015 and drawable_7f080151, so declarations are not grouped by suffix.
	 */
	public static final int drawable_7f080053;

	public static final int drawable_7f080151;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080016 = 2131230742;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080056 = 2131230806;

	public static final int drawable_7f080152;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080017 = 2131230743;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080063 = 2131230819;

	public static final int drawable_7f080153;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080018 = 2131230744;

	/**
	 * A blank final among constants such as drawable_7f080063 = 2131230819. Changing that
	 * constant's literal needs every class that reads it to be recompiled, but changing this
	 * field's assignment does not.
	 */
	public static final int drawable_7f080065;

	public static final int drawable_7f080154;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080019 = 2131230745;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080071 = 2131230833;

	public static final int drawable_7f080155;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08001a = 2131230746;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080072 = 2131230834;

	public static final int drawable_7f080156;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08001b = 2131230747;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080073 = 2131230835;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080159 = 2131231065;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08001c = 2131230748;

	/**
	 * drawable_7f08008e and drawable_7f08008f here, and the blank finals up to drawable_7f08009b
	 * further down, keep the same relative order in the static block.
	 */
	public static final int drawable_7f08008e;

	public static final int drawable_7f08015c;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08001d = 2131230749;

	public static final int drawable_7f08008f;

	public static final int drawable_7f080165;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08001e = 2131230750;

	public static final int drawable_7f080096;

	public static final int drawable_7f080166;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08001f = 2131230751;

	public static final int drawable_7f080097;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080169 = 2131231081;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080020 = 2131230752;

	public static final int drawable_7f08009a;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08016a = 2131231082;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080021 = 2131230753;

	public static final int drawable_7f08009b;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08016b = 2131231083;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080022 = 2131230754;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800a4 = 2131230884;

	public static final int drawable_7f080173;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080023 = 2131230755;

	public static final int drawable_7f0800ae;

	public static final int drawable_7f080174;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080024 = 2131230756;

	/**
	 * drawable_7f0800b4 = 2131230900 and the constant drawable_7f0800b5 = 2131230901 just below
	 * are consecutive numbers. Only the second can be used where Java demands a constant
	 * expression.
	 */
	public static final int drawable_7f0800b4;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080176 = 2131231094;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080025 = 2131230757;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800b5 = 2131230901;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080177 = 2131231095;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080026 = 2131230758;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800c1 = 2131230913;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080178 = 2131231096;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080027 = 2131230759;

	/**
	 * drawable_7f0800c8 is assigned 2131230920. Code in this class that read it before that
	 * assignment would see 0, but the static block reads no field.
	 */
	public static final int drawable_7f0800c8;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080179 = 2131231097;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080028 = 2131230760;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800e9 = 2131230953;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08017a = 2131231098;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f080029 = 2131230761;

	public static final int drawable_7f0800eb;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08017b = 2131231099;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08002a = 2131230762;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800ec = 2131230956;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08017c = 2131231100;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08002b = 2131230763;

	/**
	 * Last blank final declared. It also gets the last assignment in the static block.
	 */
	public static final int drawable_7f0800ef;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08017d = 2131231101;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08002c = 2131230764;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800f0 = 2131230960;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08017e = 2131231102;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08002d = 2131230765;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f0800f3 = 2131230963;

	/**
	 * compile-time int
	 */
	public static final int drawable_7f08017f = 2131231103;

	/**
	 * Runs once, on the first active use of the class, such as the first read of any blank final.
	 * Its statements only store literals, so their order has no effect on the result.
	 */
	static
	{
		// drawable_7f080181 and drawable_7f080182 are consecutive: 2131231105 and 2131231106.
		drawable_7f080181 = 2131231105;
		drawable_7f080182 = 2131231106;
		drawable_7f080109 = 2131230985;
		drawable_7f08011b = 2131231003;
		drawable_7f08018b = 2131231115;
		drawable_7f08018c = 2131231116;
		drawable_7f08018d = 2131231117;
		drawable_7f080036 = 2131230774;
		drawable_7f080190 = 2131231120;
		drawable_7f080037 = 2131230775;
		drawable_7f080038 = 2131230776;
		drawable_7f08003b = 2131230779;
		drawable_7f08003c = 2131230780;
		drawable_7f080133 = 2131231027;
		drawable_7f08003e = 2131230782;
		drawable_7f080042 = 2131230786;
		drawable_7f080149 = 2131231049;
		drawable_7f080044 = 2131230788;
		drawable_7f08014a = 2131231050;
		drawable_7f080045 = 2131230789;
		drawable_7f08014b = 2131231051;
		drawable_7f080049 = 2131230793;
		drawable_7f08014f = 2131231055;
		drawable_7f080150 = 2131231056;
		// drawable_7f080053 is the only field in the 0x05x range assigned here. Its neighbours
		// drawable_7f080056 and drawable_7f080063 are constants.
		drawable_7f080053 = 2131230803;
		drawable_7f080151 = 2131231057;
		drawable_7f080152 = 2131231058;
		drawable_7f080153 = 2131231059;
		drawable_7f080065 = 2131230821;
		drawable_7f080154 = 2131231060;
		drawable_7f080155 = 2131231061;
		drawable_7f080156 = 2131231062;
		drawable_7f08008e = 2131230862;
		drawable_7f08015c = 2131231068;
		drawable_7f08008f = 2131230863;
		drawable_7f080165 = 2131231077;
		drawable_7f080096 = 2131230870;
		drawable_7f080166 = 2131231078;
		drawable_7f080097 = 2131230871;
		drawable_7f08009a = 2131230874;
		drawable_7f08009b = 2131230875;
		drawable_7f080173 = 2131231091;
		drawable_7f0800ae = 2131230894;
		drawable_7f080174 = 2131231092;
		drawable_7f0800b4 = 2131230900;
		drawable_7f0800c8 = 2131230920;
		drawable_7f0800eb = 2131230955;
		// After this statement no blank final in the class is unassigned, and class initialization
		// completes.
		drawable_7f0800ef = 2131230959;
	}

	/**
	 * Private and empty, so no instance is created from outside and the fields are reached only
	 * statically.
	 */
	private DrawableIds()
	{}
}
