/*
 * When a Nearby publication expires, marks the fragment's publish state off, refreshes its UI,
 * sets the app idle and resets its deadline. refreshUi runs before appState changes, so any
 * appState it reads is still the old value.
 */
package com.solsalor.csg.mobileid;

import com.google.android.gms.nearby.messages.PublishCallback;

class PublishCallbackImpl extends PublishCallback {
    final ClassAttendPublishFragment activity;

    PublishCallbackImpl(ClassAttendPublishFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onExpired() {
        super.onExpired();
        this.activity.publishState = PublishState.PUB_OFF;
        this.activity.refreshUi();
        this.activity.appState = AppState.APP_IDLE;
        this.activity.resetDeadline();
    }
}
