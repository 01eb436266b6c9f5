/*
 * Holds six compile-time int constants in three adjacent pairs, such as xmlA 2131427400 and xmlB
 * 2131427401.
 */
package app.rid.core;

public final class XmlIds {
    public static final int xmlA = 2131427400;

    public static final int xmlB = 2131427401;

    public static final int xmlC = 2131427408;

    public static final int xmlD = 2131427409;

    public static final int xmlE = 2131427413;

    public static final int xmlF = 2131427414;

    private XmlIds() {}
}
