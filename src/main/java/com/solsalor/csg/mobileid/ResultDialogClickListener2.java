package com.solsalor.csg.mobileid;

import android.content.DialogInterface;

class ResultDialogClickListener2 implements DialogInterface.OnClickListener {
    final BleEnableDialogFragment fragment;

    ResultDialogClickListener2(BleEnableDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dlgInterface, int buttonID) {
        // Indicate to the caller which button was clicked.
        androidx.fragment.app.l parentFrag = fragment.L();
        if (parentFrag != null) {
            parentFrag.a(fragment.M(), 1, fragment.h().getIntent());
        } else {
            ((StatusCallback) fragment.h()).onResult(1);
        }
    }
}
