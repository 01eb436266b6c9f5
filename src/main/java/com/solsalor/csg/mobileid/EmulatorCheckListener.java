/*
 * Receives the emulator detector's result and copies it into the shared state.
 */
package com.solsalor.csg.mobileid;

/**
 * Receives the result of the emulator check.
 */
class EmulatorCheckListener implements com.framgia.android.emulator.EmulatorDetector.OnEmulatorDetectorListener
{
    final Shared shared;

    EmulatorCheckListener(Shared shared)
    {
        this.shared = shared;
    }

    @Override
    public void onResult(boolean result)
    {
        String logMessage = "IS EMULATOR: " + result;
        // A true result turns skipLocationCheck on and a false result turns it off.
        shared.skipLocationCheck = result;
    }
}
