/*
 * Holds one int constant, raw_1, in an uninstantiable class.
 */
package app.res.base;

public final class RawRes {
    public static final int raw_1 = 2131558653;

    private RawRes() {}
}
