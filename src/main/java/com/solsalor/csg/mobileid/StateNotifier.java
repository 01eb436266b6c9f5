/*
 * Holds one StateListener and forwards a boolean state to it through the private notifyListener
 * method.
 */
package com.solsalor.csg.mobileid;

public class StateNotifier {
    private static final String TAG = "com.solsalor.csg.mobileid.i1";
    private final StateListener listener;

    public StateNotifier(StateListener listener) {
        this.listener = listener;
    }

    private void notifyListener(boolean state) {
        this.listener.onStateChanged(state);
    }
}
