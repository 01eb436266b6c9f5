/*
 * Holds menuA, one compile-time int constant equal to menuA in the core and lite MenuIds.
 */
package app.rid.full;

public final class MenuIds {
    public static final int menuA = 2131296271;

    private MenuIds() {}
}
