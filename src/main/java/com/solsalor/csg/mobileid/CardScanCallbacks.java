/*
 * Contract for opening, resetting, checking and closing a card-scan session.
 */
package com.solsalor.csg.mobileid;

public interface CardScanCallbacks extends Marker {
    void prepareSession();

    void resetSession();

    boolean isSessionActive();

    void closeSession();
}
