/*
 * Declares int constants from 2131099648 up to 2131099876. Values rise by one within runs but skip
 * ahead between runs. Most fields have a constant initializer; twelve are blank finals filled in
 * by the static block at the end, which the JVM runs once when the class is first initialized. The
 * two kinds behave differently for inlining, for initialization, and for use in switch labels.
 */
package app.resources;

public final class ColorIds {

    /**
     * With the private constructor and the final class, only the static fields are usable; no
     * instance can be created from outside.
     */
    private ColorIds() {}

    /**
     * Each value written in hex matches its field's suffix: 2131099648 is 0x7F060000. A new field
     * must keep that pairing and use a value no other field here has.
     */
    public static final int ID_7F060000 = 2131099648;
    public static final int ID_7F060001 = 2131099649;
    public static final int ID_7F060002 = 2131099650;
    public static final int ID_7F060003 = 2131099651;
    public static final int ID_7F060004 = 2131099652;
    public static final int ID_7F060005 = 2131099653;
    public static final int ID_7F060006 = 2131099654;
    public static final int ID_7F060007 = 2131099655;
    public static final int ID_7F060008 = 2131099656;
    /**
     * A blank final. Java's definite-assignment rule requires exactly one assignment in the static
     * block, so dropping or duplicating that line is a compile error.
     */
    public static final int ID_7F060009;
    public static final int ID_7F06000A;
    public static final int ID_7F06000B = 2131099659;
    public static final int ID_7F06000C = 2131099660;
    public static final int ID_7F06000D = 2131099661;
    public static final int ID_7F06000E = 2131099662;
    public static final int ID_7F06000F = 2131099663;
    public static final int ID_7F060010 = 2131099664;
    public static final int ID_7F060011 = 2131099665;
    public static final int ID_7F060012 = 2131099666;
    public static final int ID_7F060013 = 2131099667;
    public static final int ID_7F060014 = 2131099668;
    public static final int ID_7F060015 = 2131099669;
    public static final int ID_7F060016;
    public static final int ID_7F060017;
    public static final int ID_7F060018 = 2131099672;
    public static final int ID_7F060019 = 2131099673;
    public static final int ID_7F06001A = 2131099674;
    public static final int ID_7F06001B = 2131099675;
    public static final int ID_7F06001C = 2131099676;
    public static final int ID_7F06001D = 2131099677;
    public static final int ID_7F06001E = 2131099678;
    public static final int ID_7F06001F = 2131099679;
    public static final int ID_7F060020 = 2131099680;
    public static final int ID_7F060021 = 2131099681;
    public static final int ID_7F060022 = 2131099682;
    public static final int ID_7F060023 = 2131099683;
    public static final int ID_7F060024 = 2131099684;
    public static final int ID_7F060025 = 2131099685;
    public static final int ID_7F060026 = 2131099686;
    public static final int ID_7F060027 = 2131099687;
    public static final int ID_7F060028 = 2131099688;
    public static final int ID_7F060029;
    public static final int ID_7F06002A;
    public static final int ID_7F06002B = 2131099691;
    public static final int ID_7F06002C = 2131099692;
    public static final int ID_7F06002D = 2131099693;
    public static final int ID_7F06002E = 2131099694;
    public static final int ID_7F06002F = 2131099695;
    public static final int ID_7F060030 = 2131099696;
    public static final int ID_7F060031 = 2131099697;
    public static final int ID_7F060032 = 2131099698;
    public static final int ID_7F060033 = 2131099699;
    public static final int ID_7F060034 = 2131099700;
    public static final int ID_7F060035 = 2131099701;
    public static final int ID_7F060036;
    public static final int ID_7F060037;
    public static final int ID_7F060038 = 2131099704;
    public static final int ID_7F060039 = 2131099705;
    public static final int ID_7F06003A = 2131099706;
    public static final int ID_7F06003B = 2131099707;
    public static final int ID_7F06003C = 2131099708;
    public static final int ID_7F06003D = 2131099709;
    public static final int ID_7F06003E = 2131099710;
    public static final int ID_7F06003F = 2131099711;
    public static final int ID_7F060040 = 2131099712;
    public static final int ID_7F060041 = 2131099713;
    public static final int ID_7F060042 = 2131099714;
    public static final int ID_7F060043 = 2131099715;
    public static final int ID_7F060044 = 2131099716;
    public static final int ID_7F060045 = 2131099717;
    public static final int ID_7F060046 = 2131099718;
    public static final int ID_7F060047 = 2131099719;
    public static final int ID_7F060048 = 2131099720;
    public static final int ID_7F060049 = 2131099721;
    public static final int ID_7F06004A = 2131099722;
    public static final int ID_7F06004B = 2131099723;
    public static final int ID_7F06004C = 2131099724;
    public static final int ID_7F06004D = 2131099725;
    /**
     * The run breaks here: after 2131099725 (0x7F06004D) the next value is 2131099732
     * (0x7F060054), so the values in between have no field in this class.
     */
    public static final int ID_7F060054 = 2131099732;
    public static final int ID_7F060055 = 2131099733;
    public static final int ID_7F060056 = 2131099734;
    public static final int ID_7F060057 = 2131099735;
    public static final int ID_7F060058 = 2131099736;
    public static final int ID_7F060059 = 2131099737;
    public static final int ID_7F06005A = 2131099738;
    /**
     * Another jump, from 0x7F06005A (2131099738) straight to 0x7F060088 (2131099784), leaving 45
     * values without a field.
     */
    public static final int ID_7F060088 = 2131099784;
    public static final int ID_7F060089 = 2131099785;
    public static final int ID_7F06008F = 2131099791;
    public static final int ID_7F060090 = 2131099792;
    public static final int ID_7F060091 = 2131099793;
    public static final int ID_7F060092 = 2131099794;
    public static final int ID_7F060093 = 2131099795;
    public static final int ID_7F060094 = 2131099796;
    public static final int ID_7F060095 = 2131099797;
    /**
     * After 0x7F060095 the next field is 0x7F0600C9, a gap of 51 values (0x96 through 0xC8).
     */
    public static final int ID_7F0600C9 = 2131099849;
    public static final int ID_7F0600CA = 2131099850;
    public static final int ID_7F0600CB = 2131099851;
    public static final int ID_7F0600CC = 2131099852;
    public static final int ID_7F0600CD = 2131099853;
    public static final int ID_7F0600CE = 2131099854;
    public static final int ID_7F0600CF = 2131099855;
    public static final int ID_7F0600D0 = 2131099856;
    public static final int ID_7F0600D1 = 2131099857;
    public static final int ID_7F0600D2 = 2131099858;
    public static final int ID_7F0600D3 = 2131099859;
    public static final int ID_7F0600D4 = 2131099860;
    public static final int ID_7F0600D5 = 2131099861;
    public static final int ID_7F0600D6 = 2131099862;
    public static final int ID_7F0600D7 = 2131099863;
    public static final int ID_7F0600DD = 2131099869;
    public static final int ID_7F0600DE = 2131099870;
    public static final int ID_7F0600DF = 2131099871;
    /**
     * Blank and constant fields interleave in this tail: 0x7F0600E2 has a constant initializer,
     * while its neighbours on both sides are set in the static block.
     */
    public static final int ID_7F0600E0;
    public static final int ID_7F0600E1;
    public static final int ID_7F0600E2 = 2131099874;
    public static final int ID_7F0600E3;
    public static final int ID_7F0600E4;

    // These ids are assigned at class initialization, so they are not compile-time constants
    static {
        // No assignment here reads another field, so their order does not change any value. Each
        // must still match its hex suffix; for example, 2131099657 is 0x7F060009.
        ID_7F060009 = 2131099657;
        ID_7F06000A = 2131099658;
        ID_7F060016 = 2131099670;
        ID_7F060017 = 2131099671;
        ID_7F060029 = 2131099689;
        ID_7F06002A = 2131099690;
        ID_7F060036 = 2131099702;
        ID_7F060037 = 2131099703;
        // These twelve are not constant variables. A read from another class compiles to a field
        // access, which first initializes ColorIds if that has not happened yet. None of them can
        // appear as a case label in a switch.
        ID_7F0600E0 = 2131099872;
        ID_7F0600E1 = 2131099873;
        ID_7F0600E3 = 2131099875;
        ID_7F0600E4 = 2131099876;
    }

}
