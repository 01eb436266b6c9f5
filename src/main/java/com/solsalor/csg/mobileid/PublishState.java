/*
 * A two-value switch for publishing: PUB_OFF and PUB_ON.
 */
package com.solsalor.csg.mobileid;

public enum PublishState {
    PUB_OFF,
    PUB_ON
}
