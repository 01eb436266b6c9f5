/*
 * Handles a successful Nearby publish for the ClassAttendPublishFragment by marking publishing on
 * and refreshing the fragment's UI.
 */
package com.solsalor.csg.mobileid;

import com.google.android.gms.tasks.OnSuccessListener;

class PublishSuccessListener implements OnSuccessListener<Void> {
    final ClassAttendPublishFragment fragment;

    PublishSuccessListener(ClassAttendPublishFragment owner) {
        fragment = owner;
    }

    @Override
    public void onSuccess(Void ignored) {
        String logMsg = new String(fragment.publishMessage.getContent()) + " was published successfully!";

        // Set publish on.
        fragment.publishState = PublishState.PUB_ON;

        // Called after the state change, so the refresh sees publishing as on.
        fragment.refreshUi();
    }

}
