/*
 * Drives the control screen's state machine from releases on the progress view. A release starts a
 * card action when the screen is idle. It returns any finished, failed, cancelled, timed-out or
 * incompatible state to idle. During an operation it cancels only when the release lands in the
 * middle of the view, and it does nothing while a cancel is under way.
 */
package com.solsalor.csg.mobileid;

import android.view.MotionEvent;
import android.view.View;

class ProgressViewTouchListener implements View.OnTouchListener {
    final ControlBleActivity activity;

    ProgressViewTouchListener(ControlBleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String mobileIdMsg;
        mobileIdMsg = "progressView - onTouch - mAppState " + activity.appState + " Action " + event.getAction();
        // Only ACTION_UP acts; presses and moves fall through to the final return and change
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                mobileIdMsg = "progressView - onTouch - ACTION_UP - Touch coordinates : " +
                        String.valueOf(event.getX()) + " x " + String.valueOf(event.getY());
                mobileIdMsg = "progressView - onTouch - ACTION_UP - view data: height " + v.getHeight() + " width " + v.getWidth();
                switch (activity.appState) {
                    case ControlBleActivity.APP_STATE_IDLE:
                        // From idle, a release starts the card action.
                        activity.startCardSwipeAction();
                        break;
                    case ControlBleActivity.APP_STATE_BLE_SUCCESS:
                        // Each finished state here and below goes back to idle on one release, so
                        // the following release can start a new action.
                        activity.updateAppState("progressView.OnTouchListener - APP_STATE_BLE_SUCCESS", ControlBleActivity.APP_STATE_IDLE);
                        break;
                    case ControlBleActivity.APP_STATE_BLE_FAILURE:
                        activity.updateAppState("progressView.OnTouchListener - APP_STATE_BLE_FAILURE", ControlBleActivity.APP_STATE_IDLE);
                        break;
                    case ControlBleActivity.APP_STATE_CANCELLING:
                        // Releases are ignored while a cancel is under way.
                        break;
                    case ControlBleActivity.APP_STATE_IN_PROGRESS:
                    case ControlBleActivity.APP_STATE_BLE_RESTART:
                        mobileIdMsg = "progressView - OnTouchListener - APP_STATE_IN_PROGRESS or APP_STATE_BLE_RESTART " + activity.appState;
                        // Only a release inside the central half of the view cancels.
                        if (event.getX() > (double) v.getWidth() * 0.25 && event.getX() < (double) v.getWidth() * 0.75) {
                            if (event.getY() > (double) v.getHeight() * 0.25 && event.getY() < (double) v.getHeight() * 0.75) {
                                // The flag is set before the runnable is queued, so it is already
                                // true when the runnable runs on the UI thread.
                                activity.cancelled = true;
                                activity.runOnUiThread(new ControlBleProgressRunnable(this));
                            }
                        }
                        break;
                    case ControlBleActivity.APP_STATE_DISPLAY_RESPONSE:
                        activity.updateAppState("progressView.OnTouchListener - APP_STATE_DISPLAY_RESPONSE", ControlBleActivity.APP_STATE_IDLE);
                        break;
                    case ControlBleActivity.APP_STATE_BLE_CANCELLED:
                        activity.updateAppState("progressView.OnTouchListener - APP_STATE_BLE_CANCELLED", ControlBleActivity.APP_STATE_IDLE);
                        break;
                    case ControlBleActivity.APP_STATE_SERVER_TIMEOUT:
                        activity.updateAppState("progressView.OnTouchListener - APP_STATE_SERVER_TIMEOUT", ControlBleActivity.APP_STATE_IDLE);
                        break;
                    case ControlBleActivity.APP_STATE_SERVER_INCOMPATIBLE:
                        activity.updateAppState("progressView.OnTouchListener - APP_STATE_SERVER_INCOMPATIBLE", ControlBleActivity.APP_STATE_IDLE);
                        break;
                    default:
                        // Any other state leaves appState unchanged.
                        mobileIdMsg = "progressView - OnTouchListener - unhandled mAppState " + activity.appState;
                }
        }

        // Returning true for every event, ACTION_DOWN included, keeps this view receiving the rest
        // of the gesture, which ACTION_UP depends on, and consumes the touch.
        return true;
    }
}
