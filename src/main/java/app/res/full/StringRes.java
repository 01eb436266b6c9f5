/*
 * Holds seven ascending int constants. Base's four values all appear here, but base's string_3 and
 * string_4 are string_5 and string_7.
 */
package app.res.full;

public final class StringRes {
    public static final int string_1 = 2131034236;
    public static final int string_2 = 2131034237;
    public static final int string_3 = 2131034238;
    public static final int string_4 = 2131034243;
    public static final int string_5 = 2131034248;
    public static final int string_6 = 2131034249;
    public static final int string_7 = 2131034250;

    private StringRes() {}
}
