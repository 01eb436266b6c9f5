/*
 * AppCompatEditText subclass with only the two-argument constructor, the one the layout inflater
 * uses, so it is meant for XML layouts.
 */
package com.solsalor.csg.mobileid;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field of the mobile key screen where the invitation code is typed (R.id.invitationCode).
 */
public class InviteCodeEditText extends AppCompatEditText {

    public InviteCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
