/*
 * Holds nearly 500 public int identifiers as static final fields on a class with no methods and no
 * reachable constructor, so callers only read fields. Most fields have a literal initializer and
 * are constant variables that javac copies into any class that references them. The 18 blank
 * finals instead get their values in the static block at the end, and are read from the field at
 * run time. Values run from 2131623939 (RES_7F0F0003) to 2131624456 (RES_7F0F0208), and
 * declaration order does not follow value order.
 */
package app.resources2;

/**
 * Resource identifiers; each constant is named after its hexadecimal id.
 */
public final class ResourceIds {
    /**
     * Other classes cannot create an instance through this private constructor, and the class is
     * final, so no subclass can be written either; the fields are only ever used statically.
     */
    private ResourceIds() {}
    /**
     * The literal initializer makes this a constant variable. javac inlines 2131623968 into each
     * class that references it, so the name may serve as a switch case label or an annotation
     * element value. Reading it from another class does not trigger initialization of ResourceIds.
     * If this literal changes, callers that are already compiled keep the old number until they
     * are recompiled.
     */
    public static final int RES_7F0F0020 = 2131623968;
    /**
     * Value gaps follow the name suffixes here: 2131624011 minus RES_7F0F0020's 2131623968 is 43,
     * which is also the distance from 0x20 to 0x4B.
     */
    public static final int RES_7F0F004B = 2131624011;
    public static final int RES_7F0F008B = 2131624075;
    public static final int RES_7F0F00BF = 2131624127;
    public static final int RES_7F0F00FC = 2131624188;
    public static final int RES_7F0F0135 = 2131624245;
    public static final int RES_7F0F0155 = 2131624277;
    public static final int RES_7F0F019D = 2131624349;
    public static final int RES_7F0F01D3 = 2131624403;
    /**
     * 2131624456 is the largest value declared. It is 15859191 below Integer.MAX_VALUE
     * (2147483647), so adding more than 15859191 to it in int arithmetic wraps around to a
     * negative number.
     */
    public static final int RES_7F0F0208 = 2131624456;
    public static final int RES_7F0F0021 = 2131623969;
    public static final int RES_7F0F004C = 2131624012;
    public static final int RES_7F0F008C = 2131624076;
    public static final int RES_7F0F00C0 = 2131624128;
    public static final int RES_7F0F00FD = 2131624189;
    public static final int RES_7F0F0136 = 2131624246;
    public static final int RES_7F0F0157 = 2131624279;
    public static final int RES_7F0F019E = 2131624350;
    public static final int RES_7F0F01D5 = 2131624405;
    public static final int RES_7F0F0022 = 2131623970;
    public static final int RES_7F0F004D = 2131624013;
    public static final int RES_7F0F008D = 2131624077;
    public static final int RES_7F0F00C1 = 2131624129;
    public static final int RES_7F0F00FE = 2131624190;
    /**
     * With no initializer, this is a blank final that the static block below must assign exactly
     * once; javac rejects the class if that assignment is missing or repeated. The value is not a
     * compile-time constant, so "case ResourceIds.RES_7F0F0137:" does not compile, and code that
     * branches on it needs an if/else chain or a map instead.
     */
    public static final int RES_7F0F0137;
    /**
     * Declared the same way as the blank final above except for the literal, so this one can be a
     * case label and RES_7F0F0137 cannot; a switch that must handle both has to test RES_7F0F0137
     * outside its case labels.
     */
    public static final int RES_7F0F0158 = 2131624280;
    public static final int RES_7F0F019F = 2131624351;
    public static final int RES_7F0F01D6 = 2131624406;
    public static final int RES_7F0F0023 = 2131623971;
    public static final int RES_7F0F0051 = 2131624017;
    public static final int RES_7F0F008E = 2131624078;
    public static final int RES_7F0F00C2 = 2131624130;
    public static final int RES_7F0F00FF = 2131624191;
    public static final int RES_7F0F0138 = 2131624248;
    public static final int RES_7F0F0159 = 2131624281;
    public static final int RES_7F0F01A2 = 2131624354;
    public static final int RES_7F0F01D7 = 2131624407;
    public static final int RES_7F0F0024 = 2131623972;
    public static final int RES_7F0F004E = 2131624014;
    public static final int RES_7F0F008F = 2131624079;
    public static final int RES_7F0F00C3 = 2131624131;
    public static final int RES_7F0F0100 = 2131624192;
    public static final int RES_7F0F0139 = 2131624249;
    public static final int RES_7F0F015C = 2131624284;
    public static final int RES_7F0F01A3 = 2131624355;
    public static final int RES_7F0F01D8 = 2131624408;
    public static final int RES_7F0F0025 = 2131623973;
    public static final int RES_7F0F004F = 2131624015;
    public static final int RES_7F0F0090 = 2131624080;
    public static final int RES_7F0F00C5 = 2131624133;
    public static final int RES_7F0F0101 = 2131624193;
    public static final int RES_7F0F013A = 2131624250;
    public static final int RES_7F0F015A = 2131624282;
    public static final int RES_7F0F01A4 = 2131624356;
    public static final int RES_7F0F01D9 = 2131624409;
    public static final int RES_7F0F0026 = 2131623974;
    public static final int RES_7F0F0050 = 2131624016;
    public static final int RES_7F0F0091 = 2131624081;
    public static final int RES_7F0F00C6 = 2131624134;
    public static final int RES_7F0F0102 = 2131624194;
    public static final int RES_7F0F013B = 2131624251;
    public static final int RES_7F0F015B = 2131624283;
    public static final int RES_7F0F01A5 = 2131624357;
    /**
     * Blank final that gets 2131624410 in the static block. It starts a cluster of suffixes, 01DA
     * through 01E4, in which nine of the eleven fields are blank finals and only 01DC and 01E1
     * carry literals.
     */
    public static final int RES_7F0F01DA;
    public static final int RES_7F0F0027 = 2131623975;
    public static final int RES_7F0F0052 = 2131624018;
    public static final int RES_7F0F0092 = 2131624082;
    public static final int RES_7F0F00C7 = 2131624135;
    public static final int RES_7F0F0103 = 2131624195;
    public static final int RES_7F0F013C = 2131624252;
    public static final int RES_7F0F015D = 2131624285;
    public static final int RES_7F0F01A6 = 2131624358;
    /**
     * Blank final, assigned 2131624411, one above RES_7F0F01DA. Reads of it fetch the field at run
     * time rather than using an inlined number, so a changed value here reaches callers without
     * recompiling them.
     */
    public static final int RES_7F0F01DB;
    public static final int RES_7F0F0028 = 2131623976;
    public static final int RES_7F0F0053 = 2131624019;
    public static final int RES_7F0F0093 = 2131624083;
    public static final int RES_7F0F00C8 = 2131624136;
    public static final int RES_7F0F0104 = 2131624196;
    public static final int RES_7F0F013D = 2131624253;
    public static final int RES_7F0F015E = 2131624286;
    public static final int RES_7F0F01A7 = 2131624359;
    /**
     * Literal constant that sits between blank finals: in a switch over RES_7F0F01DA to
     * RES_7F0F01DC, only this one may appear as a case label.
     */
    public static final int RES_7F0F01DC = 2131624412;
    public static final int RES_7F0F0029 = 2131623977;
    public static final int RES_7F0F0054 = 2131624020;
    public static final int RES_7F0F0094 = 2131624084;
    public static final int RES_7F0F00C9 = 2131624137;
    public static final int RES_7F0F0105 = 2131624197;
    public static final int RES_7F0F013E = 2131624254;
    public static final int RES_7F0F015F = 2131624287;
    public static final int RES_7F0F01A8 = 2131624360;
    /**
     * Blank final, assigned 2131624413. The first read of it from another class initializes
     * ResourceIds and runs the static block once; later reads see the stored value.
     */
    public static final int RES_7F0F01DD;
    public static final int RES_7F0F002A = 2131623978;
    public static final int RES_7F0F0055 = 2131624021;
    public static final int RES_7F0F0095 = 2131624085;
    public static final int RES_7F0F00CA = 2131624138;
    public static final int RES_7F0F0106 = 2131624198;
    public static final int RES_7F0F013F = 2131624255;
    public static final int RES_7F0F0160 = 2131624288;
    public static final int RES_7F0F01A9 = 2131624361;
    /**
     * Blank final, assigned 2131624414. Like every blank final here, it cannot be an annotation
     * element value, because those require constant expressions.
     */
    public static final int RES_7F0F01DE;
    public static final int RES_7F0F002B = 2131623979;
    public static final int RES_7F0F0059 = 2131624025;
    public static final int RES_7F0F0096 = 2131624086;
    public static final int RES_7F0F00CB = 2131624139;
    public static final int RES_7F0F0107 = 2131624199;
    public static final int RES_7F0F0140 = 2131624256;
    public static final int RES_7F0F0161 = 2131624289;
    public static final int RES_7F0F01AA = 2131624362;
    /**
     * Blank final, assigned 2131624415, between RES_7F0F01DE at 2131624414 and RES_7F0F01E0 at
     * 2131624416.
     */
    public static final int RES_7F0F01DF;
    public static final int RES_7F0F002C = 2131623980;
    public static final int RES_7F0F0056 = 2131624022;
    public static final int RES_7F0F0097 = 2131624087;
    public static final int RES_7F0F00CD = 2131624141;
    public static final int RES_7F0F0108 = 2131624200;
    public static final int RES_7F0F0141 = 2131624257;
    /**
     * Blank final inside an otherwise literal run. RES_7F0F0161 is 2131624289 and RES_7F0F0163 is
     * 2131624291, while this one receives 2131624290 only when the static block runs.
     */
    public static final int RES_7F0F0162;
    public static final int RES_7F0F01AB = 2131624363;
    /**
     * Blank final, assigned 2131624416; in the 01DA to 01E4 cluster it is the last one before the
     * literal RES_7F0F01E1.
     */
    public static final int RES_7F0F01E0;
    public static final int RES_7F0F002D = 2131623981;
    public static final int RES_7F0F0057 = 2131624023;
    public static final int RES_7F0F0098 = 2131624088;
    public static final int RES_7F0F00CE = 2131624142;
    public static final int RES_7F0F0109 = 2131624201;
    public static final int RES_7F0F0142 = 2131624258;
    public static final int RES_7F0F0163 = 2131624291;
    public static final int RES_7F0F01AC = 2131624364;
    /**
     * Literal 2131624417, so this field is inlined and usable in a switch, unlike RES_7F0F01E0
     * just below it in value and RES_7F0F01E2 just above.
     */
    public static final int RES_7F0F01E1 = 2131624417;
    public static final int RES_7F0F002E = 2131623982;
    public static final int RES_7F0F0058 = 2131624024;
    public static final int RES_7F0F0099 = 2131624089;
    public static final int RES_7F0F00CF = 2131624143;
    public static final int RES_7F0F010A = 2131624202;
    public static final int RES_7F0F0143 = 2131624259;
    public static final int RES_7F0F0164 = 2131624292;
    public static final int RES_7F0F01AD = 2131624365;
    /**
     * Blank final, assigned 2131624418; it is the first of three consecutive blank finals, 01E2 to
     * 01E4, that end the cluster.
     */
    public static final int RES_7F0F01E2;
    public static final int RES_7F0F002F = 2131623983;
    public static final int RES_7F0F005A = 2131624026;
    public static final int RES_7F0F009F = 2131624095;
    public static final int RES_7F0F00D5 = 2131624149;
    public static final int RES_7F0F010B = 2131624203;
    public static final int RES_7F0F0144 = 2131624260;
    public static final int RES_7F0F0165 = 2131624293;
    public static final int RES_7F0F01AE = 2131624366;
    /**
     * Blank final, assigned 2131624419. Its neighbours by value, RES_7F0F01E2 and RES_7F0F01E4,
     * are blank finals too, so none of the three may be used as a case label.
     */
    public static final int RES_7F0F01E3;
    public static final int RES_7F0F0030 = 2131623984;
    public static final int RES_7F0F005B = 2131624027;
    public static final int RES_7F0F00A0 = 2131624096;
    public static final int RES_7F0F00D6 = 2131624150;
    public static final int RES_7F0F010C = 2131624204;
    public static final int RES_7F0F0145 = 2131624261;
    public static final int RES_7F0F0166 = 2131624294;
    public static final int RES_7F0F01AF = 2131624367;
    /**
     * Blank final, assigned 2131624420; the next suffix, RES_7F0F01E5, is a literal again at
     * 2131624421.
     */
    public static final int RES_7F0F01E4;
    public static final int RES_7F0F0031 = 2131623985;
    public static final int RES_7F0F005C = 2131624028;
    public static final int RES_7F0F009A = 2131624090;
    public static final int RES_7F0F00D7 = 2131624151;
    public static final int RES_7F0F010D = 2131624205;
    public static final int RES_7F0F0146 = 2131624262;
    public static final int RES_7F0F0167 = 2131624295;
    public static final int RES_7F0F01B0 = 2131624368;
    /**
     * Literal 2131624421, the first literal after the blank finals 01E2 to 01E4; RES_7F0F01E6
     * through RES_7F0F01E8, which follow, are literals as well.
     */
    public static final int RES_7F0F01E5 = 2131624421;
    public static final int RES_7F0F0032 = 2131623986;
    public static final int RES_7F0F005D = 2131624029;
    public static final int RES_7F0F009B = 2131624091;
    public static final int RES_7F0F00D8 = 2131624152;
    public static final int RES_7F0F010E = 2131624206;
    public static final int RES_7F0F0147 = 2131624263;
    public static final int RES_7F0F0168 = 2131624296;
    public static final int RES_7F0F01B1 = 2131624369;
    public static final int RES_7F0F01E6 = 2131624422;
    public static final int RES_7F0F0033 = 2131623987;
    public static final int RES_7F0F005E = 2131624030;
    public static final int RES_7F0F009C = 2131624092;
    public static final int RES_7F0F00D9 = 2131624153;
    public static final int RES_7F0F010F = 2131624207;
    public static final int RES_7F0F0148 = 2131624264;
    public static final int RES_7F0F0169 = 2131624297;
    public static final int RES_7F0F01B2 = 2131624370;
    public static final int RES_7F0F01E7 = 2131624423;
    public static final int RES_7F0F0034 = 2131623988;
    public static final int RES_7F0F0062 = 2131624034;
    public static final int RES_7F0F009D = 2131624093;
    public static final int RES_7F0F00DA = 2131624154;
    public static final int RES_7F0F0110 = 2131624208;
    public static final int RES_7F0F0149 = 2131624265;
    public static final int RES_7F0F016C = 2131624300;
    public static final int RES_7F0F01B3 = 2131624371;
    public static final int RES_7F0F01E8 = 2131624424;
    public static final int RES_7F0F0035 = 2131623989;
    public static final int RES_7F0F005F = 2131624031;
    public static final int RES_7F0F009E = 2131624094;
    public static final int RES_7F0F00DB = 2131624155;
    public static final int RES_7F0F0111 = 2131624209;
    /**
     * Declared among the 016x names but holds 2131624314, which is above RES_7F0F016A's 2131624298
     * on the next line. Declaration order does not track value, and reflective listings such as
     * getDeclaredFields promise no particular order either.
     */
    public static final int RES_7F0F017A = 2131624314;
    public static final int RES_7F0F016A = 2131624298;
    public static final int RES_7F0F01B4 = 2131624372;
    /**
     * Blank final, assigned 2131624425, between the literals RES_7F0F01E8 (2131624424) and
     * RES_7F0F01EA (2131624426).
     */
    public static final int RES_7F0F01E9;
    public static final int RES_7F0F0036 = 2131623990;
    public static final int RES_7F0F0060 = 2131624032;
    public static final int RES_7F0F00A1 = 2131624097;
    public static final int RES_7F0F00DC = 2131624156;
    public static final int RES_7F0F0112 = 2131624210;
    public static final int RES_7F0F017B = 2131624315;
    public static final int RES_7F0F016B = 2131624299;
    public static final int RES_7F0F01B5 = 2131624373;
    public static final int RES_7F0F01EA = 2131624426;
    public static final int RES_7F0F0037 = 2131623991;
    public static final int RES_7F0F0061 = 2131624033;
    public static final int RES_7F0F00A2 = 2131624098;
    public static final int RES_7F0F00DD = 2131624157;
    public static final int RES_7F0F0113 = 2131624211;
    public static final int RES_7F0F017C = 2131624316;
    public static final int RES_7F0F016D = 2131624301;
    public static final int RES_7F0F01B6 = 2131624374;
    public static final int RES_7F0F01EB = 2131624427;
    public static final int RES_7F0F0038 = 2131623992;
    public static final int RES_7F0F0073 = 2131624051;
    public static final int RES_7F0F00A3 = 2131624099;
    public static final int RES_7F0F00DE = 2131624158;
    public static final int RES_7F0F0114 = 2131624212;
    public static final int RES_7F0F017D = 2131624317;
    public static final int RES_7F0F016E = 2131624302;
    public static final int RES_7F0F01B7 = 2131624375;
    public static final int RES_7F0F01EC = 2131624428;
    public static final int RES_7F0F0039 = 2131623993;
    public static final int RES_7F0F0074 = 2131624052;
    public static final int RES_7F0F00A4 = 2131624100;
    public static final int RES_7F0F00DF = 2131624159;
    public static final int RES_7F0F0115 = 2131624213;
    public static final int RES_7F0F0180 = 2131624320;
    public static final int RES_7F0F016F = 2131624303;
    public static final int RES_7F0F01B8 = 2131624376;
    public static final int RES_7F0F01ED = 2131624429;
    /**
     * 2131623939 is the smallest value declared, 29 below RES_7F0F0020's 2131623968, which matches
     * the distance from 0x03 to 0x20.
     */
    public static final int RES_7F0F0003 = 2131623939;
    public static final int RES_7F0F003A = 2131623994;
    public static final int RES_7F0F006C = 2131624044;
    public static final int RES_7F0F00A5 = 2131624101;
    public static final int RES_7F0F00E0 = 2131624160;
    public static final int RES_7F0F0116 = 2131624214;
    public static final int RES_7F0F0181 = 2131624321;
    public static final int RES_7F0F0170 = 2131624304;
    public static final int RES_7F0F01B9 = 2131624377;
    public static final int RES_7F0F01EE = 2131624430;
    public static final int RES_7F0F0004 = 2131623940;
    public static final int RES_7F0F003B = 2131623995;
    public static final int RES_7F0F006D = 2131624045;
    public static final int RES_7F0F00A6 = 2131624102;
    public static final int RES_7F0F00E1 = 2131624161;
    public static final int RES_7F0F0117 = 2131624215;
    public static final int RES_7F0F0182 = 2131624322;
    public static final int RES_7F0F0171 = 2131624305;
    public static final int RES_7F0F01BA = 2131624378;
    public static final int RES_7F0F01EF = 2131624431;
    public static final int RES_7F0F0006 = 2131623942;
    public static final int RES_7F0F003C = 2131623996;
    public static final int RES_7F0F006E = 2131624046;
    public static final int RES_7F0F00A7 = 2131624103;
    public static final int RES_7F0F00E2 = 2131624162;
    public static final int RES_7F0F0118 = 2131624216;
    public static final int RES_7F0F0183 = 2131624323;
    public static final int RES_7F0F0172 = 2131624306;
    public static final int RES_7F0F01BB = 2131624379;
    public static final int RES_7F0F01F0 = 2131624432;
    public static final int RES_7F0F0007 = 2131623943;
    public static final int RES_7F0F003D = 2131623997;
    public static final int RES_7F0F006F = 2131624047;
    public static final int RES_7F0F00A8 = 2131624104;
    public static final int RES_7F0F00E4 = 2131624164;
    public static final int RES_7F0F0119 = 2131624217;
    public static final int RES_7F0F0184 = 2131624324;
    public static final int RES_7F0F0175 = 2131624309;
    public static final int RES_7F0F01BC = 2131624380;
    public static final int RES_7F0F01F1 = 2131624433;
    public static final int RES_7F0F0008 = 2131623944;
    public static final int RES_7F0F003E = 2131623998;
    public static final int RES_7F0F0070 = 2131624048;
    public static final int RES_7F0F00A9 = 2131624105;
    public static final int RES_7F0F00E5 = 2131624165;
    public static final int RES_7F0F011A = 2131624218;
    public static final int RES_7F0F0185 = 2131624325;
    public static final int RES_7F0F0173 = 2131624307;
    public static final int RES_7F0F01BD = 2131624381;
    public static final int RES_7F0F01F2 = 2131624434;
    public static final int RES_7F0F0009 = 2131623945;
    public static final int RES_7F0F003F = 2131623999;
    public static final int RES_7F0F0071 = 2131624049;
    public static final int RES_7F0F00AA = 2131624106;
    public static final int RES_7F0F00E6 = 2131624166;
    public static final int RES_7F0F011B = 2131624219;
    public static final int RES_7F0F0186 = 2131624326;
    public static final int RES_7F0F0174 = 2131624308;
    public static final int RES_7F0F01BE = 2131624382;
    /**
     * Blank final, assigned 2131624435. It opens the 01F3 to 01F8 run, where blank finals and
     * literals mix irregularly: 01F3, 01F4, 01F6 and 01F8 are blank, while 01F5 and 01F7 are
     * literal.
     */
    public static final int RES_7F0F01F3;
    public static final int RES_7F0F000C = 2131623948;
    public static final int RES_7F0F0040 = 2131624000;
    public static final int RES_7F0F0072 = 2131624050;
    public static final int RES_7F0F00AB = 2131624107;
    public static final int RES_7F0F00E7 = 2131624167;
    public static final int RES_7F0F011C = 2131624220;
    public static final int RES_7F0F0187 = 2131624327;
    public static final int RES_7F0F0176 = 2131624310;
    public static final int RES_7F0F01BF = 2131624383;
    /**
     * Declared ahead of RES_7F0F01F4 even though its value, 2131624440, is four higher; the static
     * block keeps that same order and assigns this one before RES_7F0F01F4.
     */
    public static final int RES_7F0F01F8;
    public static final int RES_7F0F000D = 2131623949;
    public static final int RES_7F0F0041 = 2131624001;
    public static final int RES_7F0F007B = 2131624059;
    public static final int RES_7F0F00AC = 2131624108;
    public static final int RES_7F0F00E8 = 2131624168;
    public static final int RES_7F0F011D = 2131624221;
    public static final int RES_7F0F0188 = 2131624328;
    public static final int RES_7F0F0177 = 2131624311;
    public static final int RES_7F0F01C0 = 2131624384;
    /**
     * Blank final, assigned 2131624436, one above RES_7F0F01F3 and one below the literal
     * RES_7F0F01F5.
     */
    public static final int RES_7F0F01F4;
    public static final int RES_7F0F000E = 2131623950;
    public static final int RES_7F0F0042 = 2131624002;
    public static final int RES_7F0F0076 = 2131624054;
    public static final int RES_7F0F00AD = 2131624109;
    public static final int RES_7F0F00E9 = 2131624169;
    public static final int RES_7F0F011E = 2131624222;
    public static final int RES_7F0F0189 = 2131624329;
    public static final int RES_7F0F0178 = 2131624312;
    public static final int RES_7F0F01C1 = 2131624385;
    /**
     * Literal 2131624437. A switch over the 01F3 to 01F8 range can use this field and RES_7F0F01F7
     * as case labels, but none of the other four.
     */
    public static final int RES_7F0F01F5 = 2131624437;
    public static final int RES_7F0F000F = 2131623951;
    public static final int RES_7F0F0043 = 2131624003;
    public static final int RES_7F0F0077 = 2131624055;
    public static final int RES_7F0F00AE = 2131624110;
    public static final int RES_7F0F00EA = 2131624170;
    public static final int RES_7F0F011F = 2131624223;
    public static final int RES_7F0F018A = 2131624330;
    public static final int RES_7F0F0179 = 2131624313;
    public static final int RES_7F0F01C2 = 2131624386;
    /**
     * Until the static block assigns 2131624438, this field holds the int default 0. Other threads
     * that touch the class wait for initialization to finish, so they never see that 0.
     */
    public static final int RES_7F0F01F6;
    public static final int RES_7F0F0010 = 2131623952;
    public static final int RES_7F0F0063 = 2131624035;
    public static final int RES_7F0F0078 = 2131624056;
    public static final int RES_7F0F00AF = 2131624111;
    public static final int RES_7F0F00EB = 2131624171;
    public static final int RES_7F0F0120 = 2131624224;
    public static final int RES_7F0F018B = 2131624331;
    public static final int RES_7F0F018F = 2131624335;
    public static final int RES_7F0F01C3 = 2131624387;
    /**
     * Literal 2131624439, between the blank finals RES_7F0F01F6 and RES_7F0F01F8 in value.
     */
    public static final int RES_7F0F01F7 = 2131624439;
    public static final int RES_7F0F0011 = 2131623953;
    public static final int RES_7F0F0064 = 2131624036;
    public static final int RES_7F0F0079 = 2131624057;
    public static final int RES_7F0F00B0 = 2131624112;
    public static final int RES_7F0F00EC = 2131624172;
    public static final int RES_7F0F0121 = 2131624225;
    public static final int RES_7F0F018C = 2131624332;
    public static final int RES_7F0F0190 = 2131624336;
    public static final int RES_7F0F01C4 = 2131624388;
    /**
     * Literal 2131624441, one above RES_7F0F01F8; from this suffix up through RES_7F0F0208, every
     * field declared uses a literal.
     */
    public static final int RES_7F0F01F9 = 2131624441;
    public static final int RES_7F0F0013 = 2131623955;
    public static final int RES_7F0F0065 = 2131624037;
    public static final int RES_7F0F007C = 2131624060;
    public static final int RES_7F0F00B1 = 2131624113;
    public static final int RES_7F0F00F2 = 2131624178;
    public static final int RES_7F0F0122 = 2131624226;
    public static final int RES_7F0F018D = 2131624333;
    public static final int RES_7F0F0191 = 2131624337;
    public static final int RES_7F0F01C5 = 2131624389;
    public static final int RES_7F0F01FA = 2131624442;
    public static final int RES_7F0F0012 = 2131623954;
    public static final int RES_7F0F0066 = 2131624038;
    public static final int RES_7F0F007D = 2131624061;
    public static final int RES_7F0F00B2 = 2131624114;
    public static final int RES_7F0F00ED = 2131624173;
    public static final int RES_7F0F0123 = 2131624227;
    public static final int RES_7F0F018E = 2131624334;
    public static final int RES_7F0F0192 = 2131624338;
    public static final int RES_7F0F01C6 = 2131624390;
    public static final int RES_7F0F01FB = 2131624443;
    public static final int RES_7F0F0014 = 2131623956;
    public static final int RES_7F0F0067 = 2131624039;
    public static final int RES_7F0F007E = 2131624062;
    public static final int RES_7F0F00B3 = 2131624115;
    public static final int RES_7F0F00EE = 2131624174;
    public static final int RES_7F0F0124 = 2131624228;
    public static final int RES_7F0F014A = 2131624266;
    public static final int RES_7F0F0193 = 2131624339;
    public static final int RES_7F0F01C7 = 2131624391;
    public static final int RES_7F0F01FC = 2131624444;
    public static final int RES_7F0F0015 = 2131623957;
    public static final int RES_7F0F0068 = 2131624040;
    public static final int RES_7F0F007F = 2131624063;
    public static final int RES_7F0F00B4 = 2131624116;
    public static final int RES_7F0F00EF = 2131624175;
    public static final int RES_7F0F0125 = 2131624229;
    public static final int RES_7F0F014B = 2131624267;
    public static final int RES_7F0F0194 = 2131624340;
    public static final int RES_7F0F01C8 = 2131624392;
    public static final int RES_7F0F01FD = 2131624445;
    public static final int RES_7F0F0016 = 2131623958;
    public static final int RES_7F0F0069 = 2131624041;
    public static final int RES_7F0F0080 = 2131624064;
    public static final int RES_7F0F00B5 = 2131624117;
    public static final int RES_7F0F00F0 = 2131624176;
    public static final int RES_7F0F0126 = 2131624230;
    public static final int RES_7F0F014C = 2131624268;
    public static final int RES_7F0F0195 = 2131624341;
    public static final int RES_7F0F01C9 = 2131624393;
    public static final int RES_7F0F01FE = 2131624446;
    public static final int RES_7F0F0017 = 2131623959;
    public static final int RES_7F0F006A = 2131624042;
    public static final int RES_7F0F0081 = 2131624065;
    public static final int RES_7F0F00B6 = 2131624118;
    public static final int RES_7F0F00F1 = 2131624177;
    public static final int RES_7F0F0127 = 2131624231;
    public static final int RES_7F0F014D = 2131624269;
    public static final int RES_7F0F0196 = 2131624342;
    public static final int RES_7F0F01CA = 2131624394;
    public static final int RES_7F0F01FF = 2131624447;
    public static final int RES_7F0F0018 = 2131623960;
    public static final int RES_7F0F006B = 2131624043;
    public static final int RES_7F0F0082 = 2131624066;
    public static final int RES_7F0F00B7 = 2131624119;
    public static final int RES_7F0F00F3 = 2131624179;
    public static final int RES_7F0F0129 = 2131624233;
    public static final int RES_7F0F014E = 2131624270;
    public static final int RES_7F0F0197 = 2131624343;
    public static final int RES_7F0F01CB = 2131624395;
    public static final int RES_7F0F0200 = 2131624448;
    public static final int RES_7F0F0019 = 2131623961;
    public static final int RES_7F0F0044 = 2131624004;
    public static final int RES_7F0F0083 = 2131624067;
    public static final int RES_7F0F00B8 = 2131624120;
    public static final int RES_7F0F00F4 = 2131624180;
    public static final int RES_7F0F012C = 2131624236;
    public static final int RES_7F0F0151 = 2131624273;
    public static final int RES_7F0F0198 = 2131624344;
    public static final int RES_7F0F01CC = 2131624396;
    public static final int RES_7F0F0201 = 2131624449;
    public static final int RES_7F0F001A = 2131623962;
    public static final int RES_7F0F0045 = 2131624005;
    public static final int RES_7F0F0084 = 2131624068;
    public static final int RES_7F0F00B9 = 2131624121;
    public static final int RES_7F0F00F6 = 2131624182;
    public static final int RES_7F0F012E = 2131624238;
    public static final int RES_7F0F014F = 2131624271;
    public static final int RES_7F0F0199 = 2131624345;
    public static final int RES_7F0F01CD = 2131624397;
    public static final int RES_7F0F0202 = 2131624450;
    public static final int RES_7F0F001B = 2131623963;
    public static final int RES_7F0F0046 = 2131624006;
    public static final int RES_7F0F008A = 2131624074;
    public static final int RES_7F0F00BA = 2131624122;
    public static final int RES_7F0F00F7 = 2131624183;
    /**
     * Blank final, assigned 2131624240; the next suffix, RES_7F0F0131, is a literal at 2131624241.
     */
    public static final int RES_7F0F0130;
    public static final int RES_7F0F0150 = 2131624272;
    public static final int RES_7F0F019A = 2131624346;
    public static final int RES_7F0F01CE = 2131624398;
    public static final int RES_7F0F0203 = 2131624451;
    public static final int RES_7F0F001C = 2131623964;
    public static final int RES_7F0F004A = 2131624010;
    public static final int RES_7F0F0085 = 2131624069;
    public static final int RES_7F0F00BB = 2131624123;
    public static final int RES_7F0F00F8 = 2131624184;
    public static final int RES_7F0F0131 = 2131624241;
    public static final int RES_7F0F0152 = 2131624274;
    public static final int RES_7F0F01A0 = 2131624352;
    public static final int RES_7F0F01CF = 2131624399;
    public static final int RES_7F0F0204 = 2131624452;
    public static final int RES_7F0F001D = 2131623965;
    public static final int RES_7F0F0047 = 2131624007;
    public static final int RES_7F0F0086 = 2131624070;
    public static final int RES_7F0F00BC = 2131624124;
    public static final int RES_7F0F00F9 = 2131624185;
    public static final int RES_7F0F0132 = 2131624242;
    public static final int RES_7F0F0153 = 2131624275;
    public static final int RES_7F0F01A1 = 2131624353;
    public static final int RES_7F0F01D0 = 2131624400;
    public static final int RES_7F0F0205 = 2131624453;
    public static final int RES_7F0F001E = 2131623966;
    public static final int RES_7F0F0048 = 2131624008;
    public static final int RES_7F0F0087 = 2131624071;
    public static final int RES_7F0F00BD = 2131624125;
    /**
     * Blank final, assigned 2131624186, one below the literal RES_7F0F00FB (2131624187); it is the
     * only blank final among the suffixes below 0x100.
     */
    public static final int RES_7F0F00FA;
    public static final int RES_7F0F0133 = 2131624243;
    public static final int RES_7F0F0156 = 2131624278;
    public static final int RES_7F0F019B = 2131624347;
    public static final int RES_7F0F01D1 = 2131624401;
    public static final int RES_7F0F0206 = 2131624454;
    public static final int RES_7F0F001F = 2131623967;
    public static final int RES_7F0F0049 = 2131624009;
    public static final int RES_7F0F0088 = 2131624072;
    public static final int RES_7F0F00BE = 2131624126;
    public static final int RES_7F0F00FB = 2131624187;
    public static final int RES_7F0F0134 = 2131624244;
    public static final int RES_7F0F0154 = 2131624276;
    public static final int RES_7F0F019C = 2131624348;
    public static final int RES_7F0F01D2 = 2131624402;
    /**
     * Last declared field, with 2131624455, one below RES_7F0F0208. Any new blank final added
     * above must also get an assignment in the static block that follows, or compilation fails.
     */
    public static final int RES_7F0F0207 = 2131624455;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Runs once, when ResourceIds is first initialized, for example on the first read of any
        // of the 18 blank finals; reading only literal constants from other classes does not
        // trigger it by itself.
        RES_7F0F0137 = 2131624247;
        // None of these assignments reads another field, so their order is free, but each target
        // must appear exactly once.
        RES_7F0F01DA = 2131624410;
        RES_7F0F01DB = 2131624411;
        // Suffixes 01DD to 01DF receive the consecutive values 2131624413 to 2131624415 in this
        // assignment and the next two.
        RES_7F0F01DD = 2131624413;
        RES_7F0F01DE = 2131624414;
        RES_7F0F01DF = 2131624415;
        // Assigned out of suffix order, between RES_7F0F01DF and RES_7F0F01E0; no assignment
        // depends on another, so this placement changes nothing.
        RES_7F0F0162 = 2131624290;
        RES_7F0F01E0 = 2131624416;
        RES_7F0F01E2 = 2131624418;
        RES_7F0F01E3 = 2131624419;
        RES_7F0F01E4 = 2131624420;
        RES_7F0F01E9 = 2131624425;
        RES_7F0F01F3 = 2131624435;
        RES_7F0F01F8 = 2131624440;
        RES_7F0F01F4 = 2131624436;
        RES_7F0F01F6 = 2131624438;
        // The last two assignments cover the only blank finals below suffix 0x137: RES_7F0F0130
        // and RES_7F0F00FA.
        RES_7F0F0130 = 2131624240;
        // Last assignment. Each one stores a plain int literal and cannot throw, so the block
        // always completes, and all 18 blank finals hold their values once initialization ends.
        RES_7F0F00FA = 2131624186;
    }
}
