/*
 * Runs on the UI thread to apply a confirmation reply to GuestEditActivity. A valid reply shows
 * its message. In add mode it then takes the new GuestPatronId and reopens the screen in edit mode
 * with the entered values. Otherwise it records the current dates, schedule and no-expire state as
 * the new baseline and disables the confirm button. An invalid reply shows the extracted error
 * instead.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmResponseTask implements Runnable {

    final JSONObject response;
    final ConfirmResponseCallback callback;

    ConfirmResponseTask(ConfirmResponseCallback confirmResponseCallback, JSONObject jSONObject) {
        this.callback = confirmResponseCallback;
        this.response = jSONObject;
    }

    @Override
    public void run() {
        if (this.callback.activity.isValidResponse(this.response)) {
            String message = this.callback.activity.extractMessage(this.response);
            Toast.makeText(this.callback.activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
            // In add mode the screen is relaunched rather than having its baseline fields updated
            // in place.
            if (this.callback.activity.addMode) {
                try {
                    // getString throws JSONException when the key is absent, which ends the task
                    // after the toast with no relaunch.
                    this.callback.activity.guestPatronId = this.response.getString("GuestPatronId");
                    Intent intent = new Intent(this.callback.activity, GuestEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(GuestEditActivity.EXTRA_FIRST_NAME, this.callback.activity.firstName);
                    bundle.putString(GuestEditActivity.EXTRA_LAST_NAME, this.callback.activity.lastName);
                    bundle.putString(GuestEditActivity.EXTRA_PHONE_NUMBER, this.callback.activity.phoneNumber);
                    bundle.putString(GuestEditActivity.EXTRA_GUEST_PATRON_ID, this.callback.activity.guestPatronId);
                    bundle.putString(GuestEditActivity.EXTRA_EXPIRATION, this.callback.activity.expiration);
                    bundle.putString(GuestEditActivity.EXTRA_EFFECTIVE, this.callback.activity.effective);
                    bundle.putString(GuestEditActivity.EXTRA_SCHEDULE_NUMBER, this.callback.activity.scheduleNumber);
                    bundle.putString(GuestEditActivity.EXTRA_SCHEDULE_NAME, this.callback.activity.scheduleName);
                    bundle.putString(GuestEditActivity.EXTRA_HOST_ID, this.callback.activity.hostId);
                    bundle.putBoolean(GuestEditActivity.EXTRA_IS_ADD, false);
                    intent.putExtras(bundle);
                    // With CLEAR_TOP and SINGLE_TOP, Android clears activities above an existing
                    // instance and reuses it if it is on top, rather than stacking a duplicate.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The add-mode screen is finished before the new one starts, so it does not
                    // remain behind it.
                    this.callback.activity.finish();
                    this.callback.activity.startActivity(intent);
                    return;
                } catch (JSONException unused) {
                    return;
                }
            }
            GuestEditActivity guestEditActivity = this.callback.activity;
            // Copying the current dates, schedule and no-expire state into the original fields
            // makes them the baseline for later edits.
            guestEditActivity.originalStartDate = (Date) guestEditActivity.startDate.clone();
            // As with the start date, clone keeps a separate Date object, so later changes to
            // endDate through its setters leave the baseline unchanged.
            guestEditActivity.originalEndDate = (Date) guestEditActivity.endDate.clone();
            guestEditActivity.originalScheduleNumber = guestEditActivity.scheduleNumber;
            guestEditActivity.originalNoExpire = guestEditActivity.noExpireCheckBox.isChecked();
            this.callback.activity.confirmButton.setEnabled(false);
            return;
        }
        // An invalid reply only shows the extracted error; no fields change and the button state
        // stays as it was.
        String error = this.callback.activity.extractError(this.response);
        Toast.makeText(this.callback.activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
    }
}
