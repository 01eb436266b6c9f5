package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UI-thread handling of the confirm response. In add mode the screen is reopened for the new
 * guest; otherwise the current values become the new baseline.
 */
class ConfirmResponseTask implements Runnable {

    final JSONObject response;
    final ConfirmResponseCallback callback;

    ConfirmResponseTask(ConfirmResponseCallback confirmResponseCallback, JSONObject jSONObject) {
        this.callback = confirmResponseCallback;
        this.response = jSONObject;
    }

    @Override
    public void run() {
        if (GuestEditActivity.isSuccessResponse(this.callback.activity, this.response)) {
            String b = GuestEditActivity.getResponseMessage(this.callback.activity, this.response);
            // 1 is Toast.LENGTH_LONG.
            Toast.makeText(this.callback.activity.getApplicationContext(), b, 1).show();
            String logString = "OnConfirmButtonClick mIsAdd is: " + this.callback.activity.mIsAdd;
            if (this.callback.activity.mIsAdd) {
                try {
                    // Throws JSONException if "GuestPatronId" is absent. The catch then returns
                    // with the screen left open and no further message beyond the success toast.
                    this.callback.activity.mGuestPatronId = this.response.getString("GuestPatronId");
                    Intent intent = new Intent(this.callback.activity, GuestEditActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("first_name", this.callback.activity.mFirstName);
                    bundle.putString("last_name", this.callback.activity.mLastName);
                    bundle.putString("phone_number", this.callback.activity.mPhoneNumber);
                    bundle.putString("guest_patron_id", this.callback.activity.mGuestPatronId);
                    bundle.putString("expiration", this.callback.activity.mExpiration);
                    bundle.putString("effective", this.callback.activity.effective);
                    bundle.putString("schedule_number", this.callback.activity.mScheduleNumber);
                    bundle.putString("schedule_name", this.callback.activity.mScheduleName);
                    bundle.putString("host_id", this.callback.activity.mHostId);
                    // The reopened screen is told this is not an add, so confirming there does not
                    // take the add path again.
                    bundle.putBoolean("isAdd", false);
                    intent.putExtras(bundle);
                    intent.setFlags(872415232);
                    // This instance is finished and replaced by a new GuestEditActivity carrying
                    // the saved values.
                    this.callback.activity.finish();
                    this.callback.activity.startActivity(intent);
                    return;
                } catch (JSONException unused) {
                    return;
                }
            }
            GuestEditActivity guestEditActivity = this.callback.activity;
            // Copying the current dates, schedule and no-expire state into the mOriginal fields
            // makes them the baseline for later edits.
            guestEditActivity.mOriginalStartDate = guestEditActivity.mStartDate;
            guestEditActivity = this.callback.activity;
            guestEditActivity.mOriginalEndDate = guestEditActivity.mEndDate;
            guestEditActivity = this.callback.activity;
            guestEditActivity.mOriginalScheduleNumber = guestEditActivity.mScheduleNumber;
            guestEditActivity = this.callback.activity;
            guestEditActivity.mOriginalNoExpire = guestEditActivity.mNoExpireCheckBox.isChecked();
            this.callback.activity.mConfirmButton.setEnabled(false);
            return;
        }
        // On a non-success response, only the error toast is shown and no fields change.
        String b = GuestEditActivity.getErrorMessage(this.callback.activity, this.response);
        Toast.makeText(this.callback.activity.getApplicationContext(), b, 1).show();
    }
}
