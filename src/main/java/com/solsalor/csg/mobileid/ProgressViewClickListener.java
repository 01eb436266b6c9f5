/*
 * Decides what a tap on the progress view does, based on LocSelectedActivity's appState. From idle
 * it starts a card swipe; for locations that use Nearby, it instead leaves the screen after a
 * successful swipe or starts a Nearby subscription. From processing or expired it mostly returns
 * to idle. While a code is shown it ends the transaction, and in the Nearby idle and error states
 * it starts the subscription again.
 */
package com.solsalor.csg.mobileid;

import android.view.View;

class ProgressViewClickListener implements View.OnClickListener {
    final LocSelectedActivity locSelectedActivity;

    ProgressViewClickListener(LocSelectedActivity locSelectedActivity) {
        this.locSelectedActivity = locSelectedActivity;
    }

    @Override
    public void onClick(View v) {
        String logMsg = "progressView - onClick - mAppState " + locSelectedActivity.appState;
        switch (locSelectedActivity.appState) {
            case LocSelectedActivity.APP_STATE_IDLE:
                // Whether Nearby is used comes from the selected location held in Shared, not from
                // this activity's fields.
                if (Shared.getSelectedLocationUsesNearby()){
                    logMsg = "progressView - onClick - using Nearby, mTranSuccessful " + locSelectedActivity.cardSwipeSucceeded;
                    // After a successful swipe, the same tap becomes a back press, so tapping
                    // again leaves the screen instead of starting another swipe.
                    if (locSelectedActivity.cardSwipeSucceeded) {
                        locSelectedActivity.onBackPressed();
                    } else {
                        locSelectedActivity.startNearbySubscription();
                    }
                } else {
                    locSelectedActivity.startCardSwipe(false);
                }
                break;
            case LocSelectedActivity.APP_STATE_PROCESSING:
                logMsg = "progressView - onClick - APP_STATE_DISPLAY_RESPONSE - mTranSuccessful " + locSelectedActivity.cardSwipeSucceeded;
                // Leaving requires both Nearby and success; any other result sends the screen to
                // APP_STATE_IDLE, so the next tap starts over from the idle branch.
                if (Shared.getSelectedLocationUsesNearby() && locSelectedActivity.cardSwipeSucceeded) {
                    locSelectedActivity.onBackPressed();
                } else {
                    locSelectedActivity.updateAppState("progressView.setOnClickListener", LocSelectedActivity.APP_STATE_IDLE);
                }
                break;
            case LocSelectedActivity.APP_STATE_EXPIRED:
                locSelectedActivity.updateAppState("progressView.setOnClickListener", LocSelectedActivity.APP_STATE_IDLE);
                break;
            // Both code display states share one action: ending the transaction.
            case LocSelectedActivity.APP_STATE_SHOW_TEMP_CODE:
            case LocSelectedActivity.APP_STATE_SHOW_BAR_CODE:
                locSelectedActivity.sendEndTransaction();
                break;
            case LocSelectedActivity.APP_STATE_NEARBY_IDLE:
            case LocSelectedActivity.APP_STATE_NEARBY_ERROR:
            case LocSelectedActivity.APP_STATE_NEARBY_ERROR_BLE:
            case LocSelectedActivity.APP_STATE_NEARBY_ERROR_OPT_IN:
                locSelectedActivity.startNearbySubscription();
                break;
            // A state not listed here makes the tap do nothing.
            default:
                logMsg = "progressView - onClick - unhandled mAppState " + locSelectedActivity.appState;
                break;
        }
    }
}
