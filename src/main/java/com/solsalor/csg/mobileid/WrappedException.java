package com.solsalor.csg.mobileid;

/**
 * super() sets no cause, so getCause() returns null. The source is held only in the cause field.
 */
class WrappedException extends Exception {
    WrappedException(LocationListManager transferSource) {
        super();
        this.cause = transferSource;
    }

    final LocationListManager cause;
}
