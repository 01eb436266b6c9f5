/*
 * Holds 31 int constants, attrA through attrZ and then attrUpperA through attrUpperE. Their values
 * run consecutively, each one greater than the last. The class is final and has only static
 * fields, so it works purely as a lookup table of numbers.
 */
package com.solsalor.csg.mobileid;

/**
 * Each field is a static final int with a constant initializer, so Java inlines the value into
 * every class that uses it; after changing a value, recompile those classes.
 */
public final class AttrIds {
    /**
     * The run starts here and goes up by exactly one per constant: attrZ is this value plus 25.
     */
    public static final int attrA = 2130771968;
    public static final int attrB = 2130771969;
    public static final int attrC = 2130771970;
    public static final int attrD = 2130771971;
    public static final int attrE = 2130771972;
    public static final int attrF = 2130771973;
    public static final int attrG = 2130771974;
    public static final int attrH = 2130771975;
    public static final int attrI = 2130771976;
    public static final int attrJ = 2130771977;
    public static final int attrK = 2130771978;
    public static final int attrL = 2130771979;
    public static final int attrM = 2130771980;
    public static final int attrN = 2130771981;
    public static final int attrO = 2130771982;
    public static final int attrP = 2130771983;
    public static final int attrQ = 2130771984;
    public static final int attrR = 2130771985;
    public static final int attrS = 2130771986;
    public static final int attrT = 2130771987;
    public static final int attrU = 2130771988;
    public static final int attrV = 2130771989;
    public static final int attrW = 2130771990;
    public static final int attrX = 2130771991;
    public static final int attrY = 2130771992;
    public static final int attrZ = 2130771993;

    /**
     * The upper-case run continues the sequence without a gap: attrUpperA is attrA plus 26, and
     * attrUpperE is attrA plus 30.
     */
    public static final int attrUpperA = 2130771994;
    public static final int attrUpperB = 2130771995;
    public static final int attrUpperC = 2130771996;
    public static final int attrUpperD = 2130771997;
    public static final int attrUpperE = 2130771998;
}
