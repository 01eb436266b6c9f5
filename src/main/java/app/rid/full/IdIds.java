/*
 * Holds eight compile-time int constants. idA to idG match the core and lite IdIds, and idH,
 * 2131624456, is found only here.
 */
package app.rid.full;

public final class IdIds {
    public static final int idA = 2131624230;

    public static final int idB = 2131624231;

    public static final int idC = 2131624233;

    public static final int idD = 2131624236;

    public static final int idE = 2131624238;

    public static final int idF = 2131624408;

    public static final int idG = 2131624409;

    public static final int idH = 2131624456;

    private IdIds() {}
}
