/*
 * Holds one int constant, bool_1, equal to its value in app.res.base.BoolRes.
 */
package app.res.compact;

public final class BoolRes {
    public static final int bool_1 = 2131296271;

    private BoolRes() {}
}
