/*
 * Three lifecycle states; CountdownTask refreshes the countdown only while a fragment is
 * APP_ACTIVE.
 */
package com.solsalor.csg.mobileid;

public enum AppState {
    APP_INIT, APP_IDLE, APP_ACTIVE;

}
