package com.solsalor.csg.mobileid;

/**
 * Receives the result of the emulator check.
 */
class EmulatorCheckListener implements b.a.a.a.c_2
{
    final Shared shared;

    EmulatorCheckListener(Shared shared)
    {
        this.shared = shared;
    }

    @Override
    public void a(boolean result)
    {
        String logMessage = "IS EMULATOR: " + result;
        // A true result sets the skip flag; false clears it.
        shared.skipLocationCheck = result;
    }
}
