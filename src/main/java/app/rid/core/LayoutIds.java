/*
 * Holds twelve compile-time int constants in ascending order, and readers inline them. layoutA and
 * layoutL sit apart from the run layoutB to layoutK, which spans 2130903271 to 2130903281 and
 * skips 2130903272.
 */
package app.rid.core;

public final class LayoutIds {
    public static final int layoutA = 2130903079;

    public static final int layoutB = 2130903271;

    public static final int layoutC = 2130903273;

    public static final int layoutD = 2130903274;

    public static final int layoutE = 2130903275;

    public static final int layoutF = 2130903276;

    public static final int layoutG = 2130903277;

    public static final int layoutH = 2130903278;

    public static final int layoutI = 2130903279;

    public static final int layoutJ = 2130903280;

    public static final int layoutK = 2130903281;

    public static final int layoutL = 2130903584;

    private LayoutIds() {}
}
