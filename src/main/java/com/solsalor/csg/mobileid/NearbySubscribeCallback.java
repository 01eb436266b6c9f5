package com.solsalor.csg.mobileid;

class NearbySubscribeCallback extends com.google.android.gms.nearby.messages.s {

    final LocSelectedActivity activity;

    NearbySubscribeCallback(LocSelectedActivity locSelectedActivity) {
        this.activity = locSelectedActivity;
    }

    /**
     * super.a() runs first so the base behaviour is kept before the subLogTimeout2 text is posted.
     */
    @Override
    public void a() {
        super.a();
        this.activity.postLog("SOLSALOR_Mobile_ID", ",", this.activity.getResources().getString(R.string.subLogTimeout2));
    }
}
