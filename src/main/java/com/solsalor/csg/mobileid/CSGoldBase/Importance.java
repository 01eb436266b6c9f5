/*
 * Notification importance levels, lowest to highest, that ChannelConfig maps to platform values.
 */
package com.solsalor.csg.mobileid.CSGoldBase;

public enum Importance {


    IMPORTANCE_NONE, IMPORTANCE_MIN, IMPORTANCE_LOW, IMPORTANCE_DEFAULT, IMPORTANCE_HIGH, IMPORTANCE_MAX
}
