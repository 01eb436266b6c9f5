/*
 * Holds four compile-time int constants with the same names and values as the core and lite
 * StringIds.
 */
package app.rid.full;

public final class StringIds {
    public static final int stringA = 2131034236;

    public static final int stringB = 2131034237;

    public static final int stringC = 2131034248;

    public static final int stringD = 2131034250;

    private StringIds() {}
}
