/*
 * Declares a holder of named int constants with no behavior of its own. Most fields get their
 * value in the declaration, which makes them compile-time constants that javac copies into every
 * class that reads them. Five are left blank and are filled in by the static block at the end, so
 * their values are read from this class at run time, and the first such read initializes the
 * class. The private constructor blocks instances, and the final modifier blocks subclasses.
 */
package app.resources;

/**
 * Callers reach the fields only through the class name. Every field is final and of a primitive
 * type, so no value can change once class initialization has finished.
 */
public final class ResourceIds {
  /**
   * This initializer is a constant expression, so any other class that uses the field has
   * 2131623970 compiled into it directly. Editing this number only takes effect in those classes
   * after they are recompiled as well.
   */
  public static final int RES_7F0E0022 = 2131623970;

  public static final int RES_7F0E0023 = 2131623971;

  public static final int RES_7F0E0024 = 2131623972;

  public static final int RES_7F0E0025 = 2131623973;

  public static final int RES_7F0E0026 = 2131623974;

  public static final int RES_7F0E0027 = 2131623975;

  public static final int RES_7F0E0028 = 2131623976;

  public static final int RES_7F0E0029 = 2131623977;

  public static final int RES_7F0E002A = 2131623978;

  public static final int RES_7F0E002B = 2131623979;

  public static final int RES_7F0E002C = 2131623980;

  public static final int RES_7F0E002D = 2131623981;

  public static final int RES_7F0E002E = 2131623982;

  public static final int RES_7F0E002F = 2131623983;

  public static final int RES_7F0E0030 = 2131623984;

  public static final int RES_7F0E0031 = 2131623985;

  public static final int RES_7F0E0032 = 2131623986;

  public static final int RES_7F0E0033 = 2131623987;

  public static final int RES_7F0E0034 = 2131623988;

  public static final int RES_7F0E0035 = 2131623989;

  public static final int RES_7F0E0036 = 2131623990;

  /**
   * Blank final: it has no initializer here, so the static block must assign it exactly once, and
   * javac rejects the class if that assignment is removed or repeated. Unlike its neighbors, it
   * cannot serve as a switch case label or as part of another constant expression.
   */
  public static final int RES_7F0E014B;

  public static final int RES_7F0E0037 = 2131623991;

  public static final int RES_7F0E0038 = 2131623992;

  public static final int RES_7F0E0039 = 2131623993;

  public static final int RES_7F0E003A = 2131623994;

  public static final int RES_7F0E003B = 2131623995;

  /**
   * Declaration order does not follow numeric order: this field holds 2131623939, which is smaller
   * than the 2131623995 just above it. No field refers to another, so reordering the declarations
   * changes no value.
   */
  public static final int RES_7F0E0003 = 2131623939;

  public static final int RES_7F0E003C = 2131623996;

  public static final int RES_7F0E0004 = 2131623940;

  public static final int RES_7F0E003D = 2131623997;

  public static final int RES_7F0E0006 = 2131623942;

  public static final int RES_7F0E003E = 2131623998;

  public static final int RES_7F0E0007 = 2131623943;

  public static final int RES_7F0E003F = 2131623999;

  /**
   * Blank final, like RES_7F0E014B. Another class that refers to it compiles a field read rather
   * than an inlined number. If this class is not yet initialized, that read triggers its
   * initialization.
   */
  public static final int RES_7F0E0008;

  public static final int RES_7F0E0040 = 2131624000;

  public static final int RES_7F0E000C = 2131623948;

  public static final int RES_7F0E0041 = 2131624001;

  public static final int RES_7F0E000D = 2131623949;

  public static final int RES_7F0E0042 = 2131624002;

  /**
   * Blank final, assigned in the static block. A static initializer placed above that block could
   * not read this field by its simple name, because javac treats it as not yet definitely assigned
   * there.
   */
  public static final int RES_7F0E0157;

  public static final int RES_7F0E000E = 2131623950;

  public static final int RES_7F0E0043 = 2131624003;

  public static final int RES_7F0E000F = 2131623951;

  /**
   * A field's position says nothing about its value. Here 2131624035 sits between fields holding
   * 2131623951 and 2131623952, so any lookup has to go by name.
   */
  public static final int RES_7F0E0063 = 2131624035;

  public static final int RES_7F0E0010 = 2131623952;

  public static final int RES_7F0E0064 = 2131624036;

  public static final int RES_7F0E0013 = 2131623955;

  public static final int RES_7F0E0065 = 2131624037;

  public static final int RES_7F0E0012 = 2131623954;

  public static final int RES_7F0E0066 = 2131624038;

  public static final int RES_7F0E0014 = 2131623956;

  public static final int RES_7F0E0067 = 2131624039;

  /**
   * Blank final, assigned in the static block. Its assignment there does not depend on the other
   * four, so its order among them does not matter.
   */
  public static final int RES_7F0E0116;

  public static final int RES_7F0E0015 = 2131623957;

  public static final int RES_7F0E0068 = 2131624040;

  public static final int RES_7F0E0016 = 2131623958;

  public static final int RES_7F0E0069 = 2131624041;

  public static final int RES_7F0E0017 = 2131623959;

  public static final int RES_7F0E0044 = 2131624004;

  public static final int RES_7F0E0018 = 2131623960;

  public static final int RES_7F0E0045 = 2131624005;

  public static final int RES_7F0E0019 = 2131623961;

  public static final int RES_7F0E0046 = 2131624006;

  public static final int RES_7F0E001A = 2131623962;

  public static final int RES_7F0E004A = 2131624010;

  public static final int RES_7F0E001B = 2131623963;

  public static final int RES_7F0E0047 = 2131624007;

  public static final int RES_7F0E001C = 2131623964;

  public static final int RES_7F0E0048 = 2131624008;

  public static final int RES_7F0E001D = 2131623965;

  public static final int RES_7F0E0049 = 2131624009;

  /**
   * Last of the five blank finals. RES_7F0E00A5 below holds 2131624101, one more than the
   * 2131624100 this field receives in the static block, yet only RES_7F0E00A5 is a compile-time
   * constant.
   */
  public static final int RES_7F0E00A4;

  public static final int RES_7F0E001E = 2131623966;

  public static final int RES_7F0E004B = 2131624011;

  public static final int RES_7F0E00A5 = 2131624101;

  public static final int RES_7F0E001F = 2131623967;

  public static final int RES_7F0E004C = 2131624012;

  public static final int RES_7F0E00A6 = 2131624102;

  public static final int RES_7F0E0020 = 2131623968;

  public static final int RES_7F0E004D = 2131624013;

  public static final int RES_7F0E00A7 = 2131624103;

  public static final int RES_7F0E0021 = 2131623969;

  public static final int RES_7F0E0051 = 2131624017;

  public static final int RES_7F0E00A8 = 2131624104;

  public static final int RES_7F0E004E = 2131624014;

  public static final int RES_7F0E00A9 = 2131624105;

  public static final int RES_7F0E00EE = 2131624174;

  public static final int RES_7F0E0124 = 2131624228;

  public static final int RES_7F0E01A0 = 2131624352;

  public static final int RES_7F0E01CF = 2131624399;

  public static final int RES_7F0E004F = 2131624015;

  public static final int RES_7F0E00AA = 2131624106;

  public static final int RES_7F0E00EF = 2131624175;

  public static final int RES_7F0E0125 = 2131624229;

  public static final int RES_7F0E01A1 = 2131624353;

  public static final int RES_7F0E01D0 = 2131624400;

  public static final int RES_7F0E0050 = 2131624016;

  public static final int RES_7F0E00AB = 2131624107;

  public static final int RES_7F0E00F0 = 2131624176;

  public static final int RES_7F0E0126 = 2131624230;

  public static final int RES_7F0E019B = 2131624347;

  public static final int RES_7F0E01D1 = 2131624401;

  public static final int RES_7F0E007B = 2131624059;

  public static final int RES_7F0E00AC = 2131624108;

  public static final int RES_7F0E00F1 = 2131624177;

  public static final int RES_7F0E0127 = 2131624231;

  public static final int RES_7F0E019C = 2131624348;

  public static final int RES_7F0E01D2 = 2131624402;

  public static final int RES_7F0E0076 = 2131624054;

  public static final int RES_7F0E00AD = 2131624109;

  public static final int RES_7F0E00F3 = 2131624179;

  public static final int RES_7F0E0129 = 2131624233;

  public static final int RES_7F0E019D = 2131624349;

  public static final int RES_7F0E01D3 = 2131624403;

  public static final int RES_7F0E0077 = 2131624055;

  public static final int RES_7F0E00AE = 2131624110;

  public static final int RES_7F0E00F4 = 2131624180;

  public static final int RES_7F0E012C = 2131624236;

  public static final int RES_7F0E019E = 2131624350;

  public static final int RES_7F0E01D4 = 2131624404;

  public static final int RES_7F0E0078 = 2131624056;

  public static final int RES_7F0E00AF = 2131624111;

  public static final int RES_7F0E00F6 = 2131624182;

  public static final int RES_7F0E012E = 2131624238;

  public static final int RES_7F0E019F = 2131624351;

  public static final int RES_7F0E01D5 = 2131624405;

  public static final int RES_7F0E0079 = 2131624057;

  public static final int RES_7F0E00B0 = 2131624112;

  public static final int RES_7F0E00F7 = 2131624183;

  public static final int RES_7F0E0147 = 2131624263;

  public static final int RES_7F0E01A2 = 2131624354;

  public static final int RES_7F0E01D6 = 2131624406;

  public static final int RES_7F0E007C = 2131624060;

  public static final int RES_7F0E00B1 = 2131624113;

  public static final int RES_7F0E00F8 = 2131624184;

  public static final int RES_7F0E0148 = 2131624264;

  public static final int RES_7F0E01A3 = 2131624355;

  public static final int RES_7F0E01D7 = 2131624407;

  public static final int RES_7F0E007D = 2131624061;

  public static final int RES_7F0E00B2 = 2131624114;

  public static final int RES_7F0E00F9 = 2131624185;

  public static final int RES_7F0E0149 = 2131624265;

  public static final int RES_7F0E01A4 = 2131624356;

  public static final int RES_7F0E01D8 = 2131624408;

  public static final int RES_7F0E007E = 2131624062;

  public static final int RES_7F0E00B3 = 2131624115;

  public static final int RES_7F0E00FA = 2131624186;

  public static final int RES_7F0E017A = 2131624314;

  public static final int RES_7F0E01A5 = 2131624357;

  public static final int RES_7F0E01D9 = 2131624409;

  public static final int RES_7F0E007F = 2131624063;

  public static final int RES_7F0E00B4 = 2131624116;

  public static final int RES_7F0E00FB = 2131624187;

  public static final int RES_7F0E017B = 2131624315;

  public static final int RES_7F0E01A6 = 2131624358;

  public static final int RES_7F0E0080 = 2131624064;

  public static final int RES_7F0E00B5 = 2131624117;

  public static final int RES_7F0E00FC = 2131624188;

  public static final int RES_7F0E017C = 2131624316;

  public static final int RES_7F0E01A7 = 2131624359;

  public static final int RES_7F0E0081 = 2131624065;

  public static final int RES_7F0E00B6 = 2131624118;

  public static final int RES_7F0E00FD = 2131624189;

  public static final int RES_7F0E017D = 2131624317;

  public static final int RES_7F0E01A8 = 2131624360;

  public static final int RES_7F0E0082 = 2131624066;

  public static final int RES_7F0E00B7 = 2131624119;

  public static final int RES_7F0E00FE = 2131624190;

  public static final int RES_7F0E017E = 2131624318;

  public static final int RES_7F0E01A9 = 2131624361;

  public static final int RES_7F0E0083 = 2131624067;

  public static final int RES_7F0E00B8 = 2131624120;

  public static final int RES_7F0E00FF = 2131624191;

  public static final int RES_7F0E017F = 2131624319;

  public static final int RES_7F0E01AA = 2131624362;

  public static final int RES_7F0E0084 = 2131624068;

  public static final int RES_7F0E00B9 = 2131624121;

  public static final int RES_7F0E0100 = 2131624192;

  public static final int RES_7F0E0180 = 2131624320;

  public static final int RES_7F0E01AB = 2131624363;

  public static final int RES_7F0E008A = 2131624074;

  public static final int RES_7F0E00BA = 2131624122;

  public static final int RES_7F0E0101 = 2131624193;

  public static final int RES_7F0E0181 = 2131624321;

  public static final int RES_7F0E01AC = 2131624364;

  public static final int RES_7F0E0085 = 2131624069;

  public static final int RES_7F0E00BB = 2131624123;

  public static final int RES_7F0E0102 = 2131624194;

  public static final int RES_7F0E0182 = 2131624322;

  public static final int RES_7F0E01AD = 2131624365;

  public static final int RES_7F0E0086 = 2131624070;

  public static final int RES_7F0E00BC = 2131624124;

  public static final int RES_7F0E0103 = 2131624195;

  /**
   * Neighboring numbers can fall on different kinds of field. This one holds 2131624266 as a
   * constant, while the blank final RES_7F0E014B receives 2131624267 only when the class is
   * initialized.
   */
  public static final int RES_7F0E014A = 2131624266;

  public static final int RES_7F0E01AE = 2131624366;

  public static final int RES_7F0E0087 = 2131624071;

  public static final int RES_7F0E00BD = 2131624125;

  public static final int RES_7F0E0104 = 2131624196;

  public static final int RES_7F0E01AF = 2131624367;

  public static final int RES_7F0E0088 = 2131624072;

  public static final int RES_7F0E00BE = 2131624126;

  public static final int RES_7F0E0105 = 2131624197;

  public static final int RES_7F0E014C = 2131624268;

  public static final int RES_7F0E01B0 = 2131624368;

  public static final int RES_7F0E008B = 2131624075;

  public static final int RES_7F0E00BF = 2131624127;

  public static final int RES_7F0E0106 = 2131624198;

  public static final int RES_7F0E014D = 2131624269;

  public static final int RES_7F0E01B1 = 2131624369;

  public static final int RES_7F0E008C = 2131624076;

  public static final int RES_7F0E00C0 = 2131624128;

  public static final int RES_7F0E0107 = 2131624199;

  public static final int RES_7F0E014E = 2131624270;

  public static final int RES_7F0E01B2 = 2131624370;

  public static final int RES_7F0E008D = 2131624077;

  public static final int RES_7F0E00C1 = 2131624129;

  public static final int RES_7F0E0108 = 2131624200;

  public static final int RES_7F0E0151 = 2131624273;

  public static final int RES_7F0E01B3 = 2131624371;

  public static final int RES_7F0E008E = 2131624078;

  public static final int RES_7F0E00C2 = 2131624130;

  public static final int RES_7F0E0109 = 2131624201;

  public static final int RES_7F0E014F = 2131624271;

  public static final int RES_7F0E01B4 = 2131624372;

  public static final int RES_7F0E008F = 2131624079;

  public static final int RES_7F0E00C3 = 2131624131;

  public static final int RES_7F0E010A = 2131624202;

  public static final int RES_7F0E0150 = 2131624272;

  public static final int RES_7F0E01B5 = 2131624373;

  public static final int RES_7F0E0090 = 2131624080;

  public static final int RES_7F0E00C4 = 2131624132;

  public static final int RES_7F0E010B = 2131624203;

  public static final int RES_7F0E0152 = 2131624274;

  public static final int RES_7F0E01B6 = 2131624374;

  public static final int RES_7F0E0091 = 2131624081;

  public static final int RES_7F0E00C5 = 2131624133;

  public static final int RES_7F0E010C = 2131624204;

  public static final int RES_7F0E0153 = 2131624275;

  public static final int RES_7F0E01B7 = 2131624375;

  public static final int RES_7F0E0092 = 2131624082;

  public static final int RES_7F0E00C6 = 2131624134;

  public static final int RES_7F0E010D = 2131624205;

  public static final int RES_7F0E0156 = 2131624278;

  public static final int RES_7F0E01B8 = 2131624376;

  public static final int RES_7F0E0093 = 2131624083;

  public static final int RES_7F0E00C7 = 2131624135;

  public static final int RES_7F0E010E = 2131624206;

  public static final int RES_7F0E0154 = 2131624276;

  public static final int RES_7F0E01B9 = 2131624377;

  public static final int RES_7F0E0094 = 2131624084;

  public static final int RES_7F0E00D5 = 2131624149;

  public static final int RES_7F0E010F = 2131624207;

  public static final int RES_7F0E0155 = 2131624277;

  public static final int RES_7F0E01BA = 2131624378;

  public static final int RES_7F0E0095 = 2131624085;

  public static final int RES_7F0E00D6 = 2131624150;

  public static final int RES_7F0E0110 = 2131624208;

  public static final int RES_7F0E01BB = 2131624379;

  public static final int RES_7F0E0096 = 2131624086;

  public static final int RES_7F0E00DB = 2131624155;

  public static final int RES_7F0E0111 = 2131624209;

  public static final int RES_7F0E0158 = 2131624280;

  public static final int RES_7F0E01BC = 2131624380;

  public static final int RES_7F0E0097 = 2131624087;

  public static final int RES_7F0E00DC = 2131624156;

  public static final int RES_7F0E0112 = 2131624210;

  public static final int RES_7F0E0159 = 2131624281;

  public static final int RES_7F0E01BD = 2131624381;

  public static final int RES_7F0E0098 = 2131624088;

  public static final int RES_7F0E00DD = 2131624157;

  public static final int RES_7F0E0113 = 2131624211;

  public static final int RES_7F0E015C = 2131624284;

  public static final int RES_7F0E01BE = 2131624382;

  public static final int RES_7F0E0099 = 2131624089;

  public static final int RES_7F0E00DE = 2131624158;

  public static final int RES_7F0E0114 = 2131624212;

  public static final int RES_7F0E015A = 2131624282;

  public static final int RES_7F0E01BF = 2131624383;

  public static final int RES_7F0E009F = 2131624095;

  public static final int RES_7F0E00DF = 2131624159;

  public static final int RES_7F0E0115 = 2131624213;

  public static final int RES_7F0E015B = 2131624283;

  public static final int RES_7F0E01C0 = 2131624384;

  public static final int RES_7F0E00A0 = 2131624096;

  public static final int RES_7F0E00E0 = 2131624160;

  public static final int RES_7F0E015D = 2131624285;

  public static final int RES_7F0E01C1 = 2131624385;

  public static final int RES_7F0E009A = 2131624090;

  public static final int RES_7F0E00E1 = 2131624161;

  public static final int RES_7F0E0117 = 2131624215;

  public static final int RES_7F0E015E = 2131624286;

  public static final int RES_7F0E01C2 = 2131624386;

  public static final int RES_7F0E009B = 2131624091;

  public static final int RES_7F0E00E2 = 2131624162;

  public static final int RES_7F0E0118 = 2131624216;

  public static final int RES_7F0E018F = 2131624335;

  public static final int RES_7F0E01C3 = 2131624387;

  public static final int RES_7F0E009C = 2131624092;

  public static final int RES_7F0E00E4 = 2131624164;

  public static final int RES_7F0E0119 = 2131624217;

  public static final int RES_7F0E0190 = 2131624336;

  public static final int RES_7F0E01C4 = 2131624388;

  public static final int RES_7F0E009D = 2131624093;

  public static final int RES_7F0E00E5 = 2131624165;

  public static final int RES_7F0E011A = 2131624218;

  public static final int RES_7F0E0191 = 2131624337;

  public static final int RES_7F0E01C5 = 2131624389;

  public static final int RES_7F0E009E = 2131624094;

  public static final int RES_7F0E00E6 = 2131624166;

  public static final int RES_7F0E011B = 2131624219;

  public static final int RES_7F0E0192 = 2131624338;

  public static final int RES_7F0E01C6 = 2131624390;

  public static final int RES_7F0E00A1 = 2131624097;

  public static final int RES_7F0E00E7 = 2131624167;

  public static final int RES_7F0E011C = 2131624220;

  public static final int RES_7F0E0193 = 2131624339;

  public static final int RES_7F0E01C7 = 2131624391;

  public static final int RES_7F0E00A2 = 2131624098;

  public static final int RES_7F0E00E8 = 2131624168;

  public static final int RES_7F0E011D = 2131624221;

  public static final int RES_7F0E0194 = 2131624340;

  public static final int RES_7F0E01C8 = 2131624392;

  public static final int RES_7F0E00A3 = 2131624099;

  public static final int RES_7F0E00E9 = 2131624169;

  public static final int RES_7F0E011E = 2131624222;

  public static final int RES_7F0E0195 = 2131624341;

  public static final int RES_7F0E01C9 = 2131624393;

  public static final int RES_7F0E00EA = 2131624170;

  public static final int RES_7F0E011F = 2131624223;

  public static final int RES_7F0E0196 = 2131624342;

  public static final int RES_7F0E01CA = 2131624394;

  public static final int RES_7F0E00EB = 2131624171;

  public static final int RES_7F0E0120 = 2131624224;

  public static final int RES_7F0E0197 = 2131624343;

  public static final int RES_7F0E01CB = 2131624395;

  public static final int RES_7F0E00EC = 2131624172;

  public static final int RES_7F0E0121 = 2131624225;

  public static final int RES_7F0E0198 = 2131624344;

  public static final int RES_7F0E01CC = 2131624396;

  public static final int RES_7F0E00F2 = 2131624178;

  public static final int RES_7F0E0122 = 2131624226;

  public static final int RES_7F0E0199 = 2131624345;

  public static final int RES_7F0E01CD = 2131624397;

  public static final int RES_7F0E00ED = 2131624173;

  public static final int RES_7F0E0123 = 2131624227;

  public static final int RES_7F0E019A = 2131624346;

  /**
   * Last field declared with an initializer. Fields whose initializers are constant expressions
   * are set before any static initializer runs. The block below therefore runs with all of them
   * already holding their values.
   */
  public static final int RES_7F0E01CE = 2131624398;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each line here is the single definite assignment that one blank final field requires. These
    // lines run once, in order, during class initialization.
    RES_7F0E014B = 2131624267;
    // Because the value is assigned here rather than in the declaration, a reader of RES_7F0E0008
    // gets 2131623944 through a run-time field access instead of a copied literal. After a change
    // here, recompiling only this class is enough for readers to see the new number.
    RES_7F0E0008 = 2131623944;
    // Moving this value into the field's declaration would make the field a compile-time constant
    // again. javac would then inline 2131624279 into readers, and the field would become usable in
    // switch labels.
    RES_7F0E0157 = 2131624279;
    // Removing this line leaves RES_7F0E0116 unassigned. javac reports that as an error rather
    // than letting the field default to zero.
    RES_7F0E0116 = 2131624214;
    // None of these five statements reads a field, so swapping them leaves every value the same.
    RES_7F0E00A4 = 2131624100;
  }

  /**
   * The constructor is private and empty, so code outside the class cannot create an instance. The
   * class serves only as a namespace for its static fields, and an object made by reflection would
   * carry no state.
   */
  private ResourceIds() {}
}
