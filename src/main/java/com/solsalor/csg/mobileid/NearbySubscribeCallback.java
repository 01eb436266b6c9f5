package com.solsalor.csg.mobileid;

class NearbySubscribeCallback extends com.google.android.gms.nearby.messages.SubscribeCallback {

    final LocSelectedActivity activity;

    NearbySubscribeCallback(LocSelectedActivity locSelectedActivity) {
        this.activity = locSelectedActivity;
    }

    /**
     * super.onExpired() runs first so the base behaviour is kept before the subLogTimeout2 text is posted.
     */
    @Override
    public void onExpired() {
        super.onExpired();
        this.activity.postLog("SOLSALOR_Mobile_ID", ",", this.activity.getResources().getString(R.string.subLogTimeout2));
    }
}
