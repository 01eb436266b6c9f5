/*
 * A callback that receives a true or false state change.
 */
package com.solsalor.csg.mobileid;

public interface StateListener {
    void onStateChanged(boolean state);
}
