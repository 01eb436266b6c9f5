/*
 * Holds one int constant, raw_1, with the same value as in app.res.base.
 */
package app.res.full;

public final class RawRes {
    public static final int raw_1 = 2131558653;

    private RawRes() {}
}
