/*
 * Holds seven int constants, idA to idG, in ascending order with gaps such as 2131624238 to
 * 2131624408. The class cannot be instantiated.
 */
package app.rid.core;

public final class IdIds {
    public static final int idA = 2131624230;

    public static final int idB = 2131624231;

    public static final int idC = 2131624233;

    public static final int idD = 2131624236;

    public static final int idE = 2131624238;

    public static final int idF = 2131624408;

    public static final int idG = 2131624409;

    private IdIds() {}
}
