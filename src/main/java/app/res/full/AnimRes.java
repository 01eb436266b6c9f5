/*
 * Holds fifteen int constants forming one consecutive run from 2131427400 to 2131427414, in an
 * uninstantiable class.
 */
package app.res.full;

public final class AnimRes {
    public static final int anim_1 = 2131427400;
    public static final int anim_2 = 2131427401;
    /**
     * This run fills the gap that app.res.base.AnimRes skips, so names differ between the two:
     * base's anim_3, 2131427408, is anim_9 here.
     */
    public static final int anim_3 = 2131427402;
    public static final int anim_4 = 2131427403;
    public static final int anim_5 = 2131427404;
    public static final int anim_6 = 2131427405;
    public static final int anim_7 = 2131427406;
    public static final int anim_8 = 2131427407;
    public static final int anim_9 = 2131427408;
    public static final int anim_10 = 2131427409;
    public static final int anim_11 = 2131427410;
    public static final int anim_12 = 2131427411;
    public static final int anim_13 = 2131427412;
    public static final int anim_14 = 2131427413;
    public static final int anim_15 = 2131427414;

    private AnimRes() {}
}
