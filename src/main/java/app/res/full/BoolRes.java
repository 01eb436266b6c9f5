/*
 * Holds two int constants; bool_2 here equals bool_1 in app.res.base.BoolRes.
 */
package app.res.full;

public final class BoolRes {
    public static final int bool_1 = 2131296260;
    public static final int bool_2 = 2131296271;

    private BoolRes() {}
}
