/*
 * Maps a long list of field names to int values from 2130903040 up to 2130903597, with many holes
 * in the sequence. Fields with a constant initializer are compile-time constants that the compiler
 * copies into each reading class. The rest are blank finals, set once by the static block at the
 * bottom when the JVM initializes the class. Nothing here computes or checks anything. The rules
 * are the ones the declarations keep: every value equals its name's hex suffix, so no two fields
 * share a value, and each blank final is assigned exactly once.
 */
package app.resources;

public final class LayoutIds {

    /**
     * Blocks instantiation; with the class final, the type serves only as a holder of static
     * fields.
     */
    private LayoutIds() {}

    /**
     * 2130903040 is 0x7F030000, and every later value is this base plus the suffix's last four hex
     * digits; for example, 0x7F030004 is 2130903040 + 4 = 2130903044.
     */
    public static final int ID_7F030000 = 2130903040;
    public static final int ID_7F030001 = 2130903041;
    /**
     * First of the blank finals; its value, 2130903042, comes from the static block. A reading
     * class therefore sees it only after LayoutIds has been initialized, whereas the two fields
     * above are inlined and need no initialization.
     */
    public static final int ID_7F030002;
    public static final int ID_7F030003;
    public static final int ID_7F030004 = 2130903044;
    /**
     * Six blank finals in a row (0x05 through 0x0A). None has an initializer, so removing any
     * matching line from the static block would fail compilation on definite assignment.
     */
    public static final int ID_7F030005;
    public static final int ID_7F030006;
    public static final int ID_7F030007;
    public static final int ID_7F030008;
    public static final int ID_7F030009;
    public static final int ID_7F03000A;
    /**
     * A constant initializer again. Because the compiler inlines it, changing 2130903051 here
     * leaves classes compiled earlier holding the old number until they are rebuilt.
     */
    public static final int ID_7F03000B = 2130903051;
    public static final int ID_7F03000C;
    public static final int ID_7F03000D = 2130903053;
    public static final int ID_7F03000E = 2130903054;
    public static final int ID_7F03000F = 2130903055;
    public static final int ID_7F030010 = 2130903056;
    public static final int ID_7F030011 = 2130903057;
    public static final int ID_7F030012 = 2130903058;
    public static final int ID_7F030013 = 2130903059;
    public static final int ID_7F030014 = 2130903060;
    public static final int ID_7F030015 = 2130903061;
    public static final int ID_7F030016 = 2130903062;
    /**
     * Blank finals such as this one cannot label a case in a switch statement or serve as an
     * annotation element value, since both need constant expressions; only the initialized fields
     * can.
     */
    public static final int ID_7F030017;
    public static final int ID_7F030018 = 2130903064;
    public static final int ID_7F030019;
    public static final int ID_7F03001A = 2130903066;
    public static final int ID_7F03001B;
    public static final int ID_7F03001C = 2130903068;
    public static final int ID_7F03001D;
    public static final int ID_7F03001E;
    public static final int ID_7F03001F = 2130903071;
    public static final int ID_7F030020 = 2130903072;
    public static final int ID_7F030021 = 2130903073;
    public static final int ID_7F030022 = 2130903074;
    public static final int ID_7F030023;
    public static final int ID_7F030024;
    public static final int ID_7F030025;
    public static final int ID_7F030026 = 2130903078;
    public static final int ID_7F030027 = 2130903079;
    public static final int ID_7F030028 = 2130903080;
    public static final int ID_7F030029 = 2130903081;
    public static final int ID_7F03002A = 2130903082;
    public static final int ID_7F03002B;
    public static final int ID_7F03002C = 2130903084;
    public static final int ID_7F03002D = 2130903085;
    public static final int ID_7F03002E = 2130903086;
    public static final int ID_7F03002F = 2130903087;
    public static final int ID_7F030030 = 2130903088;
    public static final int ID_7F030031 = 2130903089;
    public static final int ID_7F030032 = 2130903090;
    public static final int ID_7F030033 = 2130903091;
    public static final int ID_7F030034 = 2130903092;
    public static final int ID_7F030035 = 2130903093;
    public static final int ID_7F030036 = 2130903094;
    /**
     * The run stops at 0x7F030036 and the next field is 0x7F030040, so the nine values 0x37
     * through 0x3F have no field.
     */
    public static final int ID_7F030040 = 2130903104;
    /**
     * Another hole: the thirteen values 0x41 through 0x4D are skipped before 0x7F03004E.
     */
    public static final int ID_7F03004E = 2130903118;
    public static final int ID_7F03004F = 2130903119;
    public static final int ID_7F030050 = 2130903120;
    public static final int ID_7F030051 = 2130903121;
    public static final int ID_7F030052 = 2130903122;
    public static final int ID_7F030053 = 2130903123;
    public static final int ID_7F030054 = 2130903124;
    public static final int ID_7F030055 = 2130903125;
    public static final int ID_7F030056 = 2130903126;
    /**
     * 0x57 is skipped here, so 0x7F030056 is followed directly by this blank final, 0x7F030058
     * (2130903128).
     */
    public static final int ID_7F030058;
    public static final int ID_7F030059 = 2130903129;
    public static final int ID_7F03005A = 2130903130;
    public static final int ID_7F03005B = 2130903131;
    /**
     * A lone blank final after a jump from 0x5B to 0x64; the static block sets it to 2130903140.
     */
    public static final int ID_7F030064;
    public static final int ID_7F030069 = 2130903145;
    /**
     * Gaps widen through this stretch: 0x69, then 0x81, then 0x88. A value such as 2130903150
     * (0x6E) falls between fields and matches none of them.
     */
    public static final int ID_7F030081 = 2130903169;
    public static final int ID_7F030088 = 2130903176;
    public static final int ID_7F030089 = 2130903177;
    public static final int ID_7F03008A = 2130903178;
    public static final int ID_7F03008D = 2130903181;
    /**
     * Constant and blank finals alternate here (0x8E blank, 0x8F constant, 0x90 to 0x93 blank).
     * Whether a field is constant depends only on whether it has an initializer, not on its
     * position.
     */
    public static final int ID_7F03008E;
    public static final int ID_7F03008F = 2130903183;
    public static final int ID_7F030090;
    public static final int ID_7F030091;
    public static final int ID_7F030092;
    public static final int ID_7F030093;
    public static final int ID_7F030094 = 2130903188;
    public static final int ID_7F030095;
    public static final int ID_7F030096 = 2130903190;
    /**
     * Blank final 0x7F030099 comes after a skip of 0x97 and 0x98.
     */
    public static final int ID_7F030099;
    public static final int ID_7F03009A = 2130903194;
    public static final int ID_7F03009E = 2130903198;
    public static final int ID_7F03009F = 2130903199;
    public static final int ID_7F0300A0 = 2130903200;
    public static final int ID_7F0300A1 = 2130903201;
    public static final int ID_7F0300A2 = 2130903202;
    public static final int ID_7F0300A3 = 2130903203;
    public static final int ID_7F0300A4 = 2130903204;
    /**
     * 0x7F0300AB stands alone between 0x7F0300A4 and 0x7F0300B2, with six values skipped on each
     * side.
     */
    public static final int ID_7F0300AB = 2130903211;
    public static final int ID_7F0300B2 = 2130903218;
    public static final int ID_7F0300B3 = 2130903219;
    public static final int ID_7F0300B4 = 2130903220;
    public static final int ID_7F0300B5 = 2130903221;
    /**
     * One of four blank finals in the 0xB2 to 0xCB stretch, with 0xC5, 0xC6 and 0xCA; all four get
     * their values in the static block.
     */
    public static final int ID_7F0300B6;
    public static final int ID_7F0300B7 = 2130903223;
    public static final int ID_7F0300B8 = 2130903224;
    public static final int ID_7F0300B9 = 2130903225;
    public static final int ID_7F0300BA = 2130903226;
    public static final int ID_7F0300BB = 2130903227;
    public static final int ID_7F0300BC = 2130903228;
    public static final int ID_7F0300BD = 2130903229;
    public static final int ID_7F0300BE = 2130903230;
    public static final int ID_7F0300BF = 2130903231;
    public static final int ID_7F0300C0 = 2130903232;
    public static final int ID_7F0300C1 = 2130903233;
    public static final int ID_7F0300C2 = 2130903234;
    public static final int ID_7F0300C3 = 2130903235;
    public static final int ID_7F0300C4 = 2130903236;
    public static final int ID_7F0300C5;
    public static final int ID_7F0300C6;
    public static final int ID_7F0300C7 = 2130903239;
    public static final int ID_7F0300C8 = 2130903240;
    public static final int ID_7F0300C9 = 2130903241;
    public static final int ID_7F0300CA;
    public static final int ID_7F0300CB = 2130903243;
    /**
     * From here the fields thin out: 0xD1, then 0xE5, a jump of twenty.
     */
    public static final int ID_7F0300D1 = 2130903249;
    public static final int ID_7F0300E5 = 2130903269;
    public static final int ID_7F0300E7 = 2130903271;
    public static final int ID_7F0300E8 = 2130903272;
    public static final int ID_7F0300E9 = 2130903273;
    public static final int ID_7F0300EA = 2130903274;
    public static final int ID_7F0300EB = 2130903275;
    public static final int ID_7F0300EC = 2130903276;
    public static final int ID_7F0300ED = 2130903277;
    public static final int ID_7F0300EE = 2130903278;
    public static final int ID_7F0300EF = 2130903279;
    public static final int ID_7F0300F0 = 2130903280;
    public static final int ID_7F0300F1 = 2130903281;
    public static final int ID_7F0300F3 = 2130903283;
    public static final int ID_7F0300F4 = 2130903284;
    public static final int ID_7F0300F6 = 2130903286;
    public static final int ID_7F0300FB = 2130903291;
    /**
     * 0x7F030100 (2130903296) is the first value past 0x7F0300FF. The suffix gains a third hex
     * digit while the value still rises by one per step.
     */
    public static final int ID_7F030100;
    public static final int ID_7F030101 = 2130903297;
    public static final int ID_7F030103 = 2130903299;
    public static final int ID_7F030109 = 2130903305;
    public static final int ID_7F03010A = 2130903306;
    public static final int ID_7F03010B = 2130903307;
    public static final int ID_7F03010E;
    public static final int ID_7F03010F = 2130903311;
    public static final int ID_7F030110 = 2130903312;
    public static final int ID_7F030112 = 2130903314;
    public static final int ID_7F030119 = 2130903321;
    public static final int ID_7F030121 = 2130903329;
    public static final int ID_7F030122 = 2130903330;
    /**
     * The largest hole in this class: from 0x7F030122 to 0x7F030161, so the 62 values 0x123
     * through 0x160 have no field.
     */
    public static final int ID_7F030161 = 2130903393;
    public static final int ID_7F030163 = 2130903395;
    public static final int ID_7F030164 = 2130903396;
    public static final int ID_7F030165 = 2130903397;
    public static final int ID_7F030166 = 2130903398;
    public static final int ID_7F030167 = 2130903399;
    public static final int ID_7F030168 = 2130903400;
    /**
     * Two blank finals between constant neighbours; their values, 2130903401 and 2130903402,
     * continue the run without a break.
     */
    public static final int ID_7F030169;
    public static final int ID_7F03016A;
    public static final int ID_7F03016B = 2130903403;
    public static final int ID_7F03016C = 2130903404;
    public static final int ID_7F03016D = 2130903405;
    public static final int ID_7F03016E = 2130903406;
    public static final int ID_7F03016F = 2130903407;
    public static final int ID_7F030170 = 2130903408;
    public static final int ID_7F030171 = 2130903409;
    public static final int ID_7F030172 = 2130903410;
    public static final int ID_7F030173 = 2130903411;
    public static final int ID_7F030177 = 2130903415;
    public static final int ID_7F030179 = 2130903417;
    public static final int ID_7F03017A = 2130903418;
    public static final int ID_7F03017B = 2130903419;
    public static final int ID_7F03017C = 2130903420;
    public static final int ID_7F03017D = 2130903421;
    public static final int ID_7F03017E = 2130903422;
    public static final int ID_7F030180 = 2130903424;
    public static final int ID_7F030181 = 2130903425;
    public static final int ID_7F030182 = 2130903426;
    public static final int ID_7F030183 = 2130903427;
    public static final int ID_7F030184 = 2130903428;
    public static final int ID_7F030185 = 2130903429;
    public static final int ID_7F030186 = 2130903430;
    /**
     * Blank final 0x187 is followed by constant 0x188, then a skip to blank final 0x18E.
     */
    public static final int ID_7F030187;
    public static final int ID_7F030188 = 2130903432;
    public static final int ID_7F03018E;
    public static final int ID_7F03018F = 2130903439;
    public static final int ID_7F030190 = 2130903440;
    public static final int ID_7F030191 = 2130903441;
    public static final int ID_7F030193 = 2130903443;
    public static final int ID_7F030194 = 2130903444;
    public static final int ID_7F030195 = 2130903445;
    public static final int ID_7F030196 = 2130903446;
    public static final int ID_7F030197;
    public static final int ID_7F030198;
    public static final int ID_7F030199 = 2130903449;
    public static final int ID_7F03019A = 2130903450;
    /**
     * 0x19B through 0x1A0 are skipped before this run resumes at 2130903457.
     */
    public static final int ID_7F0301A1 = 2130903457;
    public static final int ID_7F0301A2 = 2130903458;
    public static final int ID_7F0301A3;
    public static final int ID_7F0301A4;
    public static final int ID_7F0301A5 = 2130903461;
    public static final int ID_7F0301A6 = 2130903462;
    public static final int ID_7F0301A7 = 2130903463;
    public static final int ID_7F0301A8 = 2130903464;
    public static final int ID_7F0301AA = 2130903466;
    public static final int ID_7F0301AB = 2130903467;
    public static final int ID_7F0301AC = 2130903468;
    public static final int ID_7F0301B2 = 2130903474;
    public static final int ID_7F0301B3 = 2130903475;
    public static final int ID_7F0301B4;
    public static final int ID_7F0301B5 = 2130903477;
    public static final int ID_7F0301B6 = 2130903478;
    public static final int ID_7F0301B8 = 2130903480;
    public static final int ID_7F0301C1 = 2130903489;
    public static final int ID_7F0301C2 = 2130903490;
    public static final int ID_7F0301C3 = 2130903491;
    public static final int ID_7F0301C4 = 2130903492;
    public static final int ID_7F0301C5 = 2130903493;
    public static final int ID_7F0301C6 = 2130903494;
    public static final int ID_7F0301C7 = 2130903495;
    public static final int ID_7F0301C8 = 2130903496;
    public static final int ID_7F0301C9 = 2130903497;
    /**
     * The last blank final before the 26-value hole from 0x1CC to 0x1E5; the static block sets it
     * to 2130903498.
     */
    public static final int ID_7F0301CA;
    public static final int ID_7F0301CB = 2130903499;
    public static final int ID_7F0301E6 = 2130903526;
    public static final int ID_7F0301F1 = 2130903537;
    public static final int ID_7F0301F2 = 2130903538;
    public static final int ID_7F0301F3 = 2130903539;
    public static final int ID_7F0301F4 = 2130903540;
    public static final int ID_7F0301F6 = 2130903542;
    public static final int ID_7F0301F7 = 2130903543;
    public static final int ID_7F0301F8 = 2130903544;
    public static final int ID_7F0301F9 = 2130903545;
    public static final int ID_7F0301FC = 2130903548;
    /**
     * Blank final 0x7F0301FD; then 0x1FE and 0x1FF are skipped before 0x7F030200.
     */
    public static final int ID_7F0301FD;
    public static final int ID_7F030200 = 2130903552;
    public static final int ID_7F030202 = 2130903554;
    public static final int ID_7F030203 = 2130903555;
    public static final int ID_7F030204 = 2130903556;
    public static final int ID_7F030205 = 2130903557;
    public static final int ID_7F030206 = 2130903558;
    public static final int ID_7F030207 = 2130903559;
    public static final int ID_7F030208 = 2130903560;
    public static final int ID_7F030209 = 2130903561;
    public static final int ID_7F03020A = 2130903562;
    public static final int ID_7F03020B = 2130903563;
    public static final int ID_7F03020C = 2130903564;
    public static final int ID_7F03020E = 2130903566;
    public static final int ID_7F03020F = 2130903567;
    public static final int ID_7F030210 = 2130903568;
    public static final int ID_7F030211 = 2130903569;
    public static final int ID_7F030212 = 2130903570;
    public static final int ID_7F030213 = 2130903571;
    public static final int ID_7F030214 = 2130903572;
    public static final int ID_7F030215 = 2130903573;
    public static final int ID_7F030216 = 2130903574;
    /**
     * The last two blank finals in the class; after them only constant initializers remain, up to
     * the highest value.
     */
    public static final int ID_7F030218;
    public static final int ID_7F030219;
    public static final int ID_7F03021A = 2130903578;
    public static final int ID_7F03021B = 2130903579;
    public static final int ID_7F03021C = 2130903580;
    public static final int ID_7F03021D = 2130903581;
    public static final int ID_7F03021E = 2130903582;
    public static final int ID_7F03021F = 2130903583;
    public static final int ID_7F030220 = 2130903584;
    public static final int ID_7F030222 = 2130903586;
    public static final int ID_7F030223 = 2130903587;
    public static final int ID_7F030224 = 2130903588;
    public static final int ID_7F030225 = 2130903589;
    public static final int ID_7F030226 = 2130903590;
    public static final int ID_7F030227 = 2130903591;
    public static final int ID_7F030228 = 2130903592;
    public static final int ID_7F030229 = 2130903593;
    public static final int ID_7F03022A = 2130903594;
    public static final int ID_7F03022B = 2130903595;
    public static final int ID_7F03022C = 2130903596;
    /**
     * The highest value in the class is 2130903597 (0x7F03022D). The final run from 0x200 skips
     * only 0x201, 0x20D, 0x217 and 0x221.
     */
    public static final int ID_7F03022D = 2130903597;

    // These ids are assigned at class initialization, so they are not compile-time constants
    static {
        // The assignments follow the order of the blank declarations above, each field exactly
        // once. No assignment reads another field, so their order does not affect the values.
        ID_7F030002 = 2130903042;
        ID_7F030003 = 2130903043;
        ID_7F030005 = 2130903045;
        ID_7F030006 = 2130903046;
        ID_7F030007 = 2130903047;
        ID_7F030008 = 2130903048;
        ID_7F030009 = 2130903049;
        ID_7F03000A = 2130903050;
        ID_7F03000C = 2130903052;
        ID_7F030017 = 2130903063;
        ID_7F030019 = 2130903065;
        ID_7F03001B = 2130903067;
        ID_7F03001D = 2130903069;
        ID_7F03001E = 2130903070;
        ID_7F030023 = 2130903075;
        ID_7F030024 = 2130903076;
        ID_7F030025 = 2130903077;
        ID_7F03002B = 2130903083;
        // 2130903128 is 0x7F030058, matching ID_7F030058. A new blank final needs its own line
        // here, with a value chosen by the same rule.
        ID_7F030058 = 2130903128;
        ID_7F030064 = 2130903140;
        ID_7F03008E = 2130903182;
        ID_7F030090 = 2130903184;
        ID_7F030091 = 2130903185;
        ID_7F030092 = 2130903186;
        ID_7F030093 = 2130903187;
        ID_7F030095 = 2130903189;
        ID_7F030099 = 2130903193;
        ID_7F0300B6 = 2130903222;
        ID_7F0300C5 = 2130903237;
        ID_7F0300C6 = 2130903238;
        ID_7F0300CA = 2130903242;
        ID_7F030100 = 2130903296;
        ID_7F03010E = 2130903310;
        ID_7F030169 = 2130903401;
        ID_7F03016A = 2130903402;
        ID_7F030187 = 2130903431;
        ID_7F03018E = 2130903438;
        ID_7F030197 = 2130903447;
        ID_7F030198 = 2130903448;
        ID_7F0301A3 = 2130903459;
        ID_7F0301A4 = 2130903460;
        ID_7F0301B4 = 2130903476;
        ID_7F0301CA = 2130903498;
        ID_7F0301FD = 2130903549;
        ID_7F030218 = 2130903576;
        // This block runs once when the JVM initializes LayoutIds, for example on another class's
        // first read of a field assigned here. Reads of the constant fields are inlined and do not
        // trigger it.
        ID_7F030219 = 2130903577;
    }

}
