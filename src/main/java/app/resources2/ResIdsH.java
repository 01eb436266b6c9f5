/*
 * Holds int constants in the 0x7F08xxxx range, each name spelling its value in hex. They are
 * declared in an order that does not follow their numbers. Most are constant variables inlined by
 * the compiler. Sixteen are blank finals set in the static initializer, so reading them from
 * elsewhere forces ResIdsH to initialize.
 */
package app.resources2;

public final class ResIdsH {
	/**
	 * Worked example: 0x7F08006D = 2130706432 + 0x080000 (524288) + 0x6D (109) = 2131230829.
	 */
	public static final int ID_7F08006D = 2131230829;
	public static final int ID_7F080071 = 2131230833;
	public static final int ID_7F080073 = 2131230835;
	public static final int ID_7F08008D = 2131230861;
	public static final int ID_7F08008E = 2131230862;
	public static final int ID_7F08008F = 2131230863;
	/**
	 * A blank final with no initializer. Its value, 0x7F080090 = 2131230864, is assigned in the
	 * static block, so it is not a constant variable and cannot be a switch case label.
	 */
	public static final int ID_7F080090;
	public static final int ID_7F080096 = 2131230870;
	public static final int ID_7F080097 = 2131230871;
	public static final int ID_7F08009A = 2131230874;
	public static final int ID_7F08009B = 2131230875;
	public static final int ID_7F08009D;
	public static final int ID_7F08009E = 2131230878;
	public static final int ID_7F08009F;
	public static final int ID_7F0800A0;
	public static final int ID_7F0800A1 = 2131230881;
	public static final int ID_7F0800AE = 2131230894;
	public static final int ID_7F0800AF = 2131230895;
	public static final int ID_7F0800B4 = 2131230900;
	public static final int ID_7F0800B5 = 2131230901;
	public static final int ID_7F0800B7 = 2131230903;
	public static final int ID_7F0800BA = 2131230906;
	public static final int ID_7F0800BF = 2131230911;
	public static final int ID_7F0800C1 = 2131230913;
	public static final int ID_7F0800C5 = 2131230917;
	public static final int ID_7F0800C8 = 2131230920;
	/**
	 * From here on, declarations alternate between a low series starting at 7F080036 and a high
	 * series starting at 7F0800E9. Because each value is set independently, source order does not
	 * change any value. Sorting or regrouping these lines is behaviour-neutral as long as every
	 * name keeps its value.
	 */
	public static final int ID_7F080036 = 2131230774;
	public static final int ID_7F0800E9 = 2131230953;
	public static final int ID_7F080037 = 2131230775;
	/**
	 * A blank final placed within the interleaved run. 0xEB = 235 gives 2131230720 + 235 =
	 * 2131230955, set in the static block.
	 */
	public static final int ID_7F0800EB;
	public static final int ID_7F080038 = 2131230776;
	public static final int ID_7F0800EC = 2131230956;
	public static final int ID_7F080039 = 2131230777;
	public static final int ID_7F0800EF = 2131230959;
	public static final int ID_7F08003A = 2131230778;
	public static final int ID_7F0800F0 = 2131230960;
	public static final int ID_7F08003B = 2131230779;
	public static final int ID_7F0800F3 = 2131230963;
	public static final int ID_7F08003C = 2131230780;
	public static final int ID_7F0800F4 = 2131230964;
	public static final int ID_7F08003D = 2131230781;
	public static final int ID_7F0800F6 = 2131230966;
	public static final int ID_7F08003E = 2131230782;
	public static final int ID_7F0800F7;
	public static final int ID_7F08003F = 2131230783;
	public static final int ID_7F080101 = 2131230977;
	public static final int ID_7F080040 = 2131230784;
	public static final int ID_7F080104 = 2131230980;
	public static final int ID_7F080041 = 2131230785;
	public static final int ID_7F080105 = 2131230981;
	public static final int ID_7F080042 = 2131230786;
	public static final int ID_7F080108 = 2131230984;
	public static final int ID_7F080043 = 2131230787;
	public static final int ID_7F080109 = 2131230985;
	public static final int ID_7F080044 = 2131230788;
	public static final int ID_7F080119 = 2131231001;
	public static final int ID_7F080045 = 2131230789;
	public static final int ID_7F08011B = 2131231003;
	/**
	 * The low series skips 7F080046, so 7F080045 (2131230789) is followed by 7F080047
	 * (2131230791).
	 */
	public static final int ID_7F080047 = 2131230791;
	public static final int ID_7F08011D = 2131231005;
	public static final int ID_7F080048 = 2131230792;
	public static final int ID_7F08011E;
	public static final int ID_7F080049 = 2131230793;
	public static final int ID_7F08011F;
	public static final int ID_7F08004A = 2131230794;
	public static final int ID_7F080120 = 2131231008;
	public static final int ID_7F080053 = 2131230803;
	public static final int ID_7F080124 = 2131231012;
	public static final int ID_7F080056 = 2131230806;
	public static final int ID_7F080128 = 2131231016;
	public static final int ID_7F080059 = 2131230809;
	public static final int ID_7F080129 = 2131231017;
	public static final int ID_7F080063 = 2131230819;
	public static final int ID_7F08012A = 2131231018;
	public static final int ID_7F080064 = 2131230820;
	public static final int ID_7F08012B = 2131231019;
	public static final int ID_7F080065 = 2131230821;
	public static final int ID_7F08012C = 2131231020;
	public static final int ID_7F08012F = 2131231023;
	public static final int ID_7F080131 = 2131231025;
	public static final int ID_7F080133 = 2131231027;
	public static final int ID_7F080134 = 2131231028;
	public static final int ID_7F080137 = 2131231031;
	public static final int ID_7F08013A = 2131231034;
	public static final int ID_7F08013B = 2131231035;
	public static final int ID_7F08013C = 2131231036;
	public static final int ID_7F080141 = 2131231041;
	public static final int ID_7F080142 = 2131231042;
	public static final int ID_7F080143 = 2131231043;
	public static final int ID_7F080144 = 2131231044;
	public static final int ID_7F080145 = 2131231045;
	public static final int ID_7F080146 = 2131231046;
	public static final int ID_7F080147 = 2131231047;
	public static final int ID_7F080149 = 2131231049;
	public static final int ID_7F08014A = 2131231050;
	public static final int ID_7F08014B = 2131231051;
	public static final int ID_7F08014C = 2131231052;
	public static final int ID_7F08014D = 2131231053;
	public static final int ID_7F08014E = 2131231054;
	public static final int ID_7F08014F = 2131231055;
	public static final int ID_7F080150 = 2131231056;
	public static final int ID_7F080151 = 2131231057;
	public static final int ID_7F080152 = 2131231058;
	public static final int ID_7F080153 = 2131231059;
	public static final int ID_7F080154 = 2131231060;
	public static final int ID_7F080155 = 2131231061;
	public static final int ID_7F080156 = 2131231062;
	public static final int ID_7F080159 = 2131231065;
	public static final int ID_7F08015A = 2131231066;
	public static final int ID_7F08015C = 2131231068;
	/**
	 * Three consecutive blank finals, 7F080160 to 7F080162, take the values 2131231072 to
	 * 2131231074 from the static block.
	 */
	public static final int ID_7F080160;
	public static final int ID_7F080161;
	public static final int ID_7F080162;
	public static final int ID_7F080165 = 2131231077;
	public static final int ID_7F080166 = 2131231078;
	public static final int ID_7F080169 = 2131231081;
	public static final int ID_7F08016A = 2131231082;
	public static final int ID_7F08016B = 2131231083;
	public static final int ID_7F08016D = 2131231085;
	public static final int ID_7F080172 = 2131231090;
	public static final int ID_7F080173 = 2131231091;
	public static final int ID_7F080174 = 2131231092;
	public static final int ID_7F080176 = 2131231094;
	public static final int ID_7F08017C = 2131231100;
	public static final int ID_7F08017D = 2131231101;
	public static final int ID_7F08017E = 2131231102;
	public static final int ID_7F08017F = 2131231103;
	public static final int ID_7F080180 = 2131231104;
	public static final int ID_7F080181 = 2131231105;
	public static final int ID_7F080182 = 2131231106;
	public static final int ID_7F080185 = 2131231109;
	/**
	 * Another run of three blank finals, 7F080186 to 7F080188, follows the initialized 7F080185
	 * (2131231109).
	 */
	public static final int ID_7F080186;
	public static final int ID_7F080187;
	public static final int ID_7F080188;
	public static final int ID_7F080189 = 2131231113;
	public static final int ID_7F08018B = 2131231115;
	public static final int ID_7F08018C = 2131231116;
	public static final int ID_7F08018D = 2131231117;
	public static final int ID_7F08018F = 2131231119;
	public static final int ID_7F080190 = 2131231120;
	public static final int ID_7F080192;
	public static final int ID_7F080193 = 2131231123;
	public static final int ID_7F080194 = 2131231124;
	public static final int ID_7F080195 = 2131231125;
	public static final int ID_7F080196 = 2131231126;
	public static final int ID_7F080197 = 2131231127;
	public static final int ID_7F080199 = 2131231129;
	public static final int ID_7F08019A = 2131231130;
	public static final int ID_7F08019B = 2131231131;
	/**
	 * A blank final set to 2131231133. Like the others, it becomes readable only after ResIdsH has
	 * been initialized.
	 */
	public static final int ID_7F08019D;
	public static final int ID_7F08019E = 2131231134;
	public static final int ID_7F0801A5 = 2131231141;

	static {
		// Assigns all sixteen blank finals once when ResIdsH initializes. The assignments are
		// independent, so their shuffled order has no effect. Any blank final left out, or
		// assigned a second time, stops the class from compiling.
		ID_7F080186 = 2131231110;
		ID_7F080187 = 2131231111;
		ID_7F080188 = 2131231112;
		// Worked example: 0x7F080090 is 2131230720 + 144 = 2131230864. The name and value agree
		// even though this line sits between higher-numbered assignments.
		ID_7F080090 = 2131230864;
		ID_7F080192 = 2131231122;
		ID_7F08009D = 2131230877;
		ID_7F08009F = 2131230879;
		ID_7F0800A0 = 2131230880;
		ID_7F08019D = 2131231133;
		ID_7F0800EB = 2131230955;
		ID_7F080160 = 2131231072;
		ID_7F080161 = 2131231073;
		ID_7F0800F7 = 2131230967;
		ID_7F080162 = 2131231074;
		ID_7F08011E = 2131231006;
		ID_7F08011F = 2131231007;
	}

	/**
	 * Private, so ResIdsH serves only as a holder of static values.
	 */
	private ResIdsH() {
	}
}
