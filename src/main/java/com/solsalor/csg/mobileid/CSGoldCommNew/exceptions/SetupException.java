/*
 * A checked exception with a fixed message; AuthSession rewraps it as
 * CommunicatorErrors.SetupException.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew.exceptions;

/**
 * Thrown when the device identity the session needs cannot be set up.
 */
public class SetupException extends Exception {

    public SetupException() {
        super("The device ID could not be determined.");
    }
}
