/*
 * Groups the two exceptions of the communicator: a checked one for a session that cannot be built,
 * and an unchecked one for a call the current state forbids.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

/**
 * The errors of the communicator (AuthSession). A setup failure asks the caller for permission
 * request 1; a state failure means the session cannot be used as it is.
 */
public class CommunicatorErrors {

    /**
     * The session could not be built, e.g. because the device ID is unavailable.
     */
    public static class SetupException extends Exception {
        /**
         * Keeps the cause, so a rewrapped exception from the exceptions package stays visible.
         */
        public SetupException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * The session is in a state that does not allow the call. Unchecked, so callers that only
     * declare SetupException can still catch it.
     */
    public static class StateException extends RuntimeException {
        public StateException(String message) {
            super(message);
        }
    }
}
