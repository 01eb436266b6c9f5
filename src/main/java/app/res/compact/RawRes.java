/*
 * Holds one int constant, raw_1, equal to app.res.base.RawRes.raw_1.
 */
package app.res.compact;

public final class RawRes {
    public static final int raw_1 = 2131558653;

    private RawRes() {}
}
