/*
 * Holds the single compile-time int constant rawA, and the private constructor blocks instances.
 */
package app.rid.lite;

public final class RawIds {
    public static final int rawA = 2131558653;

    private RawIds() {}
}
