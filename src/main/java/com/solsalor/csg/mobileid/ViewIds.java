package com.solsalor.csg.mobileid;

/**
 * Sixteen constants, each copying the R.id field with the same number, VIEW_ID_n = R.id.viewId_n
 * for n from 1 to 16. Code can reach those ids through this class, and each value always matches
 * its R.id field when built together.
 */
public final class ViewIds
{
    public static final int VIEW_ID_1 = R.id.viewId_1;
    public static final int VIEW_ID_2 = R.id.viewId_2;
    public static final int VIEW_ID_3 = R.id.viewId_3;
    public static final int VIEW_ID_4 = R.id.viewId_4;
    public static final int VIEW_ID_5 = R.id.viewId_5;
    public static final int VIEW_ID_6 = R.id.viewId_6;
    public static final int VIEW_ID_7 = R.id.viewId_7;
    public static final int VIEW_ID_8 = R.id.viewId_8;
    public static final int VIEW_ID_9 = R.id.viewId_9;
    public static final int VIEW_ID_10 = R.id.viewId_10;
    public static final int VIEW_ID_11 = R.id.viewId_11;
    public static final int VIEW_ID_12 = R.id.viewId_12;
    public static final int VIEW_ID_13 = R.id.viewId_13;
    public static final int VIEW_ID_14 = R.id.viewId_14;
    public static final int VIEW_ID_15 = R.id.viewId_15;
    public static final int VIEW_ID_16 = R.id.viewId_16;
}
