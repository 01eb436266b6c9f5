// Stand-in for the emulator-detection library's com.framgia.android.emulator.EmulatorDetector (not
// served by any registry): checks once whether the app runs on an emulator, from the build
// properties that emulator images carry, and tells its listener the answer.
package com.framgia.android.emulator;

import android.content.Context;
import android.os.Build;

public final class EmulatorDetector {

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private EmulatorDetector() {
    }

    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector();
    }

    public void detect(OnEmulatorDetectorListener listener) {
        // The listener is answered at once on the caller's thread in this stub, whereas the
        // library runs detect on a background thread.
        listener.onResult(isEmulator());
    }

    private static boolean isEmulator() {
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        String product = String.valueOf(Build.PRODUCT);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || product.startsWith("sdk") || product.contains("emulator")
                || String.valueOf(Build.MODEL).contains("Android SDK built for");
    }
}
