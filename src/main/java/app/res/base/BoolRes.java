/*
 * Holds a single int constant, bool_1, in an uninstantiable class.
 */
package app.res.base;

public final class BoolRes {
    public static final int bool_1 = 2131296271;

    private BoolRes() {}
}
