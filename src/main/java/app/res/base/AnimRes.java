/*
 * Holds six ascending int constants in a class that cannot be instantiated. The values skip from
 * 2131427401 to 2131427408 between anim_2 and anim_3.
 */
package app.res.base;

public final class AnimRes {
    public static final int anim_1 = 2131427400;
    public static final int anim_2 = 2131427401;
    public static final int anim_3 = 2131427408;
    public static final int anim_4 = 2131427409;
    public static final int anim_5 = 2131427413;
    public static final int anim_6 = 2131427414;

    private AnimRes() {}
}
