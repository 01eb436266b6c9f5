/*
 * Checked exception carrying the AuthSession it concerns.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

class SessionException extends Exception {

    final AuthSession session;

    SessionException(AuthSession session) {
        this.session = session;
    }
}
