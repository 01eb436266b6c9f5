/*
 * Holds four int constants that are identical in name and value to app.res.base.StringRes,
 * statically.
 */
package app.res.compact;

public final class StringRes {
    public static final int string_1 = 2131034236;
    public static final int string_2 = 2131034237;
    public static final int string_3 = 2131034248;
    public static final int string_4 = 2131034250;

    private StringRes() {}
}
