package com.solsalor.csg.mobileid.CSGoldBase;

/**
 * Application-wide debug flags.
 */
public class DebugFlags {
    /**
     * Compile-time constant; blocks guarded by it are left out when it is false.
     */
    public static final boolean DEBUG = false;
}
