/*
 * An abstract Runnable that carries one Throwable; subclasses read the protected field in run(),
 * and it stays null until setError is called.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

/**
 * Runs when an authentication step fails. The error is set before run() is called.
 */
public abstract class AuthErrorHandler implements Runnable {

    protected Throwable error;

    public void setError(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
