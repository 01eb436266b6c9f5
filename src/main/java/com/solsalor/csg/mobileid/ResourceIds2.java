/*
 * Holds 229 int constants for Android resource IDs, each the decimal form of the hex number in its
 * name (RES_7F06001A is 0x7F06001A, which is 2131099674), covering every entry from 0x00 to 0xE4
 * exactly once under package byte 0x7F and type byte 0x06.
 */
package com.solsalor.csg.mobileid;

/**
 * These are compile-time constants, which Java copies into each class that reads them, so a
 * changed value here only takes effect in code compiled again against this class.
 */
public final class ResourceIds2 {
    /**
     * In this first block each line of four steps by 0x34 (52) in entry. For example, 0x1A, 0x4E,
     * 0x82 and 0xB6 give 2131099674, 2131099726, 2131099778 and 2131099830.
     */
    public static final int RES_7F06001A = 2131099674;

    public static final int RES_7F06004E = 2131099726;

    public static final int RES_7F060082 = 2131099778;

    public static final int RES_7F0600B6 = 2131099830;

    /**
     * Each group starts one entry higher than the group before: 0x1B gives 2131099675, one more
     * than 0x1A above.
     */
    public static final int RES_7F06001B = 2131099675;

    public static final int RES_7F06004F = 2131099727;

    public static final int RES_7F060083 = 2131099779;

    public static final int RES_7F0600B7 = 2131099831;

    public static final int RES_7F06001C = 2131099676;

    public static final int RES_7F060050 = 2131099728;

    public static final int RES_7F060084 = 2131099780;

    public static final int RES_7F0600B8 = 2131099832;

    public static final int RES_7F06001D = 2131099677;

    public static final int RES_7F060051 = 2131099729;

    public static final int RES_7F060085 = 2131099781;

    public static final int RES_7F0600B9 = 2131099833;

    public static final int RES_7F06001E = 2131099678;

    public static final int RES_7F060052 = 2131099730;

    public static final int RES_7F060086 = 2131099782;

    public static final int RES_7F0600BA = 2131099834;

    public static final int RES_7F06001F = 2131099679;

    public static final int RES_7F060053 = 2131099731;

    public static final int RES_7F060087 = 2131099783;

    public static final int RES_7F0600BB = 2131099835;

    /**
     * Decimal check for this group: 0x20 is 32, and 2131099648 + 32 = 2131099680.
     */
    public static final int RES_7F060020 = 2131099680;

    public static final int RES_7F060054 = 2131099732;

    public static final int RES_7F060088 = 2131099784;

    public static final int RES_7F0600BC = 2131099836;

    public static final int RES_7F060021 = 2131099681;

    public static final int RES_7F060055 = 2131099733;

    public static final int RES_7F060089 = 2131099785;

    public static final int RES_7F0600BD = 2131099837;

    public static final int RES_7F060022 = 2131099682;

    public static final int RES_7F060056 = 2131099734;

    public static final int RES_7F06008A = 2131099786;

    public static final int RES_7F0600BE = 2131099838;

    public static final int RES_7F060023 = 2131099683;

    public static final int RES_7F060057 = 2131099735;

    public static final int RES_7F06008B = 2131099787;

    public static final int RES_7F0600BF = 2131099839;

    public static final int RES_7F060024 = 2131099684;

    public static final int RES_7F060058 = 2131099736;

    public static final int RES_7F06008C = 2131099788;

    public static final int RES_7F0600C0 = 2131099840;

    public static final int RES_7F060025 = 2131099685;

    public static final int RES_7F060059 = 2131099737;

    public static final int RES_7F06008D = 2131099789;

    public static final int RES_7F0600C1 = 2131099841;

    public static final int RES_7F060026 = 2131099686;

    public static final int RES_7F06005A = 2131099738;

    public static final int RES_7F06008E = 2131099790;

    public static final int RES_7F0600C2 = 2131099842;

    /**
     * Inside a group each name adds 0x34: 0x27, then 0x5B, then 0x8F. Each step adds 52 to the
     * value, so 2131099687 becomes 2131099739 and then 2131099791.
     */
    public static final int RES_7F060027 = 2131099687;

    public static final int RES_7F06005B = 2131099739;

    public static final int RES_7F06008F = 2131099791;

    public static final int RES_7F0600C3 = 2131099843;

    public static final int RES_7F060028 = 2131099688;

    public static final int RES_7F06005C = 2131099740;

    public static final int RES_7F060090 = 2131099792;

    public static final int RES_7F0600C4 = 2131099844;

    public static final int RES_7F060029 = 2131099689;

    public static final int RES_7F06005D = 2131099741;

    public static final int RES_7F060091 = 2131099793;

    public static final int RES_7F0600C5 = 2131099845;

    public static final int RES_7F06002A = 2131099690;

    public static final int RES_7F06005E = 2131099742;

    public static final int RES_7F060092 = 2131099794;

    public static final int RES_7F0600C6 = 2131099846;

    public static final int RES_7F06002B = 2131099691;

    public static final int RES_7F06005F = 2131099743;

    public static final int RES_7F060093 = 2131099795;

    public static final int RES_7F0600C7 = 2131099847;

    public static final int RES_7F06002C = 2131099692;

    public static final int RES_7F060060 = 2131099744;

    public static final int RES_7F060094 = 2131099796;

    public static final int RES_7F0600C8 = 2131099848;

    public static final int RES_7F06002D = 2131099693;

    public static final int RES_7F060061 = 2131099745;

    public static final int RES_7F060095 = 2131099797;

    public static final int RES_7F0600C9 = 2131099849;

    public static final int RES_7F06002E = 2131099694;

    public static final int RES_7F060062 = 2131099746;

    public static final int RES_7F060096 = 2131099798;

    public static final int RES_7F0600CA = 2131099850;

    public static final int RES_7F06002F = 2131099695;

    public static final int RES_7F060063 = 2131099747;

    public static final int RES_7F060097 = 2131099799;

    public static final int RES_7F0600CB = 2131099851;

    public static final int RES_7F060030 = 2131099696;

    public static final int RES_7F060064 = 2131099748;

    public static final int RES_7F060098 = 2131099800;

    public static final int RES_7F0600CC = 2131099852;

    public static final int RES_7F060031 = 2131099697;

    public static final int RES_7F060065 = 2131099749;

    public static final int RES_7F060099 = 2131099801;

    public static final int RES_7F0600CD = 2131099853;

    public static final int RES_7F060032 = 2131099698;

    public static final int RES_7F060066 = 2131099750;

    public static final int RES_7F06009A = 2131099802;

    public static final int RES_7F0600CE = 2131099854;

    /**
     * The first block ends with entry 0x33, the last value of the first column. The next column
     * begins at 0x34, so the columns join without a gap.
     */
    public static final int RES_7F060033 = 2131099699;

    public static final int RES_7F060067 = 2131099751;

    public static final int RES_7F06009B = 2131099803;

    public static final int RES_7F0600CF = 2131099855;

    /**
     * Entry 0x00 is the lowest constant: 0x7F × 16777216 + 0x06 × 65536 = 2130706432 + 393216 =
     * 2131099648. From here on, groups grow to five members.
     */
    public static final int RES_7F060000 = 2131099648;

    public static final int RES_7F060034 = 2131099700;

    public static final int RES_7F060068 = 2131099752;

    public static final int RES_7F06009C = 2131099804;

    /**
     * The fifth column starts at 0xD0 = 208, value 2131099856, and is present only in the groups
     * for 0x00 to 0x14.
     */
    public static final int RES_7F0600D0 = 2131099856;

    public static final int RES_7F060001 = 2131099649;

    public static final int RES_7F060035 = 2131099701;

    public static final int RES_7F060069 = 2131099753;

    public static final int RES_7F06009D = 2131099805;

    public static final int RES_7F0600D1 = 2131099857;

    public static final int RES_7F060002 = 2131099650;

    public static final int RES_7F060036 = 2131099702;

    public static final int RES_7F06006A = 2131099754;

    public static final int RES_7F06009E = 2131099806;

    public static final int RES_7F0600D2 = 2131099858;

    public static final int RES_7F060003 = 2131099651;

    public static final int RES_7F060037 = 2131099703;

    public static final int RES_7F06006B = 2131099755;

    public static final int RES_7F06009F = 2131099807;

    public static final int RES_7F0600D3 = 2131099859;

    public static final int RES_7F060004 = 2131099652;

    public static final int RES_7F060038 = 2131099704;

    public static final int RES_7F06006C = 2131099756;

    public static final int RES_7F0600A0 = 2131099808;

    public static final int RES_7F0600D4 = 2131099860;

    public static final int RES_7F060005 = 2131099653;

    public static final int RES_7F060039 = 2131099705;

    public static final int RES_7F06006D = 2131099757;

    public static final int RES_7F0600A1 = 2131099809;

    public static final int RES_7F0600D5 = 2131099861;

    public static final int RES_7F060006 = 2131099654;

    public static final int RES_7F06003A = 2131099706;

    public static final int RES_7F06006E = 2131099758;

    public static final int RES_7F0600A2 = 2131099810;

    public static final int RES_7F0600D6 = 2131099862;

    public static final int RES_7F060007 = 2131099655;

    public static final int RES_7F06003B = 2131099707;

    public static final int RES_7F06006F = 2131099759;

    public static final int RES_7F0600A3 = 2131099811;

    public static final int RES_7F0600D7 = 2131099863;

    public static final int RES_7F060008 = 2131099656;

    public static final int RES_7F06003C = 2131099708;

    public static final int RES_7F060070 = 2131099760;

    public static final int RES_7F0600A4 = 2131099812;

    public static final int RES_7F0600D8 = 2131099864;

    public static final int RES_7F060009 = 2131099657;

    public static final int RES_7F06003D = 2131099709;

    public static final int RES_7F060071 = 2131099761;

    public static final int RES_7F0600A5 = 2131099813;

    public static final int RES_7F0600D9 = 2131099865;

    public static final int RES_7F06000A = 2131099658;

    public static final int RES_7F06003E = 2131099710;

    public static final int RES_7F060072 = 2131099762;

    public static final int RES_7F0600A6 = 2131099814;

    public static final int RES_7F0600DA = 2131099866;

    public static final int RES_7F06000B = 2131099659;

    public static final int RES_7F06003F = 2131099711;

    public static final int RES_7F060073 = 2131099763;

    public static final int RES_7F0600A7 = 2131099815;

    public static final int RES_7F0600DB = 2131099867;

    /**
     * Subtracting 2131099648 from any value gives its entry number, for example 2131099660 −
     * 2131099648 = 12 = 0x0C.
     */
    public static final int RES_7F06000C = 2131099660;

    public static final int RES_7F060040 = 2131099712;

    public static final int RES_7F060074 = 2131099764;

    public static final int RES_7F0600A8 = 2131099816;

    public static final int RES_7F0600DC = 2131099868;

    public static final int RES_7F06000D = 2131099661;

    public static final int RES_7F060041 = 2131099713;

    public static final int RES_7F060075 = 2131099765;

    public static final int RES_7F0600A9 = 2131099817;

    public static final int RES_7F0600DD = 2131099869;

    public static final int RES_7F06000E = 2131099662;

    public static final int RES_7F060042 = 2131099714;

    public static final int RES_7F060076 = 2131099766;

    public static final int RES_7F0600AA = 2131099818;

    public static final int RES_7F0600DE = 2131099870;

    public static final int RES_7F06000F = 2131099663;

    public static final int RES_7F060043 = 2131099715;

    public static final int RES_7F060077 = 2131099767;

    public static final int RES_7F0600AB = 2131099819;

    public static final int RES_7F0600DF = 2131099871;

    public static final int RES_7F060010 = 2131099664;

    public static final int RES_7F060044 = 2131099716;

    public static final int RES_7F060078 = 2131099768;

    public static final int RES_7F0600AC = 2131099820;

    public static final int RES_7F0600E0 = 2131099872;

    public static final int RES_7F060011 = 2131099665;

    public static final int RES_7F060045 = 2131099717;

    public static final int RES_7F060079 = 2131099769;

    public static final int RES_7F0600AD = 2131099821;

    public static final int RES_7F0600E1 = 2131099873;

    public static final int RES_7F060012 = 2131099666;

    public static final int RES_7F060046 = 2131099718;

    public static final int RES_7F06007A = 2131099770;

    public static final int RES_7F0600AE = 2131099822;

    public static final int RES_7F0600E2 = 2131099874;

    public static final int RES_7F060013 = 2131099667;

    public static final int RES_7F060047 = 2131099719;

    public static final int RES_7F06007B = 2131099771;

    public static final int RES_7F0600AF = 2131099823;

    public static final int RES_7F0600E3 = 2131099875;

    /**
     * Group 0x14 is the last group with five members.
     */
    public static final int RES_7F060014 = 2131099668;

    public static final int RES_7F060048 = 2131099720;

    public static final int RES_7F06007C = 2131099772;

    public static final int RES_7F0600B0 = 2131099824;

    /**
     * 0xE4 = 228, value 2131099876, is the highest constant in the class.
     */
    public static final int RES_7F0600E4 = 2131099876;

    /**
     * A fifth member here would be 0x15 + 0xD0 = 0xE5, above the highest entry 0xE4. For that
     * reason the groups from 0x15 to 0x19 have four members.
     */
    public static final int RES_7F060015 = 2131099669;

    public static final int RES_7F060049 = 2131099721;

    public static final int RES_7F06007D = 2131099773;

    public static final int RES_7F0600B1 = 2131099825;

    public static final int RES_7F060016 = 2131099670;

    public static final int RES_7F06004A = 2131099722;

    public static final int RES_7F06007E = 2131099774;

    public static final int RES_7F0600B2 = 2131099826;

    public static final int RES_7F060017 = 2131099671;

    public static final int RES_7F06004B = 2131099723;

    public static final int RES_7F06007F = 2131099775;

    public static final int RES_7F0600B3 = 2131099827;

    public static final int RES_7F060018 = 2131099672;

    public static final int RES_7F06004C = 2131099724;

    public static final int RES_7F060080 = 2131099776;

    public static final int RES_7F0600B4 = 2131099828;

    /**
     * Group 0x19 is the last one declared. Together with the block that opens the class at 0x1A,
     * each entry from 0x00 to 0xE4 appears once: 52 × 4 + 21 = 229 constants.
     */
    public static final int RES_7F060019 = 2131099673;

    public static final int RES_7F06004D = 2131099725;

    public static final int RES_7F060081 = 2131099777;

    /**
     * 0xB5 = 181 gives 2131099829. Declaration order is not numeric order, so a constant's
     * position in this class says nothing about its value.
     */
    public static final int RES_7F0600B5 = 2131099829;
}
