/*
 * Turns the three ResponseListener outcomes into one completion Runnable, so the caller of the
 * push token update learns that the request ended but not how.
 */
package com.solsalor.csg.mobileid;

import com.solsalor.csg.mobileid.CSGoldCommNew.CommResponse;
import com.solsalor.csg.mobileid.CSGoldCommNew.ResponseListener;

/**
 * Runs onComplete once for every outcome: a response, a status error or a failure. A null
 * onComplete makes all three do nothing.
 */
class PushTokenCallback implements ResponseListener {
    final SettingsKeys store;
    final Runnable onComplete;

    PushTokenCallback(SettingsKeys store, Runnable onComplete) {
        this.store = store;
        this.onComplete = onComplete;
    }

    @Override
    public void onResponse(CommResponse response) {
        if (onComplete != null) {
            // The response itself is not read, and the error code, message and throwable are
            // dropped too.
            onComplete.run();
        }
    }

    @Override
    public void onStatusError(int statusCode, String message) {
        if (onComplete != null) {
            onComplete.run();
        }
    }

    @Override
    public void onFailure(Throwable e) {
        if (onComplete != null) {
            onComplete.run();
        }
    }
}
