/*
 * Holds six consecutive int resource ids, 0x7f0c0000 through 0x7f0c0005, each constant named after
 * its own hex value.
 */
package com.solsalor.csg.mobileid;

/**
 * Resource ids of a single resource type.
 */
public final class ResourceIds5 {

    public static final int ID_7F0C0000 = 0x7f0c0000;
    public static final int ID_7F0C0001 = 0x7f0c0001;
    public static final int ID_7F0C0002 = 0x7f0c0002;
    public static final int ID_7F0C0003 = 0x7f0c0003;
    public static final int ID_7F0C0004 = 0x7f0c0004;
    public static final int ID_7F0C0005 = 0x7f0c0005;
}
