/*
 * Holds the same twelve int constants, with the same names and values, as the core and lite
 * DimenIds, running by one from 2131165404 to 2131165415. Instances cannot be made.
 */
package app.rid.full;

public final class DimenIds {
    public static final int dimenA = 2131165404;

    public static final int dimenB = 2131165405;

    public static final int dimenC = 2131165406;

    public static final int dimenD = 2131165407;

    public static final int dimenE = 2131165408;

    public static final int dimenF = 2131165409;

    public static final int dimenG = 2131165410;

    public static final int dimenH = 2131165411;

    public static final int dimenI = 2131165412;

    public static final int dimenJ = 2131165413;

    public static final int dimenK = 2131165414;

    public static final int dimenL = 2131165415;

    private DimenIds() {}
}
