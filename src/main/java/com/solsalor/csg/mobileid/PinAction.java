package com.solsalor.csg.mobileid;

/**
 * The action to perform when the dialog is dismissed in EnterPinDialog.
 */
public enum PinAction {
    /** Display the set pin dialog. */
    RESET,
    /** Clear the stored setting. */
    CLEAR,
    /** Don't do anything.  Just dismiss the dialog. */
    NONE,
}
