/*
 * Treats both the Next and Done keyboard actions as pressing OK on the host dialog fragment and
 * returns true to consume them; any other action returns false, leaving it to default handling.
 */
package com.solsalor.csg.mobileid;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class DoneActionListener implements TextView.OnEditorActionListener {
    final EditTextDialogFragment host;

    DoneActionListener(EditTextDialogFragment fragment) {
        host = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
                host.onOkPressed();
                return true;
        }
        return false;
    }
}
