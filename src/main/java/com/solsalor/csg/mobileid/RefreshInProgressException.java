/*
 * Carries the LocationListManager whose refresh was refused, so the code that catches it can tell
 * which manager is busy.
 */
package com.solsalor.csg.mobileid;

/**
 * Thrown while a location list request or BLE scan is already running. super() sets no cause, so
 * getCause() returns null. The manager is held only in the source field.
 */
class RefreshInProgressException extends Exception {
    RefreshInProgressException(LocationListManager source) {
        super();
        this.source = source;
    }

    final LocationListManager source;
}
