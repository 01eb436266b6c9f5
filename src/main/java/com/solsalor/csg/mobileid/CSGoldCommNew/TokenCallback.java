/*
 * Adapts a scribejava async token request to the session. On completion it stores the request
 * token on the session, then runs the success action. On failure it hands the throwable to the
 * error handler, then runs that handler. Either action may be null, and a null action is skipped.
 */
package com.solsalor.csg.mobileid.CSGoldCommNew;

import com.github.scribejava.core.model.OAuth1RequestToken;
import com.github.scribejava.core.model.OAuthAsyncRequestCallback;

class TokenCallback implements OAuthAsyncRequestCallback<OAuth1RequestToken> {

    final AuthSession session;
    final Runnable onSuccess;
    final AuthErrorHandler onError;

    public void onTokenReceived(OAuth1RequestToken token) {
        session.requestToken = token;
        if (onSuccess != null) {
            onSuccess.run();
        }
    }

    @Override
    public void onCompleted(OAuth1RequestToken response) {
        this.onTokenReceived(response);
    }

    @Override
    public void onThrowable(Throwable throwable) {
        if (this.onError != null) {
            this.onError.setError(throwable);
            this.onError.run();
        }
    }

    TokenCallback(AuthSession session, Runnable onSuccess, AuthErrorHandler onError) {
        this.session = session;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }
}
