/*
 * Writes a remaining-seconds count into the fragment's countdown view as zero-padded minutes and
 * seconds each time it runs.
 */
package com.solsalor.csg.mobileid;

import android.widget.TextView;

import java.util.Locale;

class CountdownTextRunnable implements Runnable {
    final ClassAttendPublishFragment fragment;
    final Integer seconds;

    CountdownTextRunnable(ClassAttendPublishFragment fragment, Integer seconds) {
        this.fragment = fragment;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        TextView countdownTextView = fragment.rootView.findViewById(R.id.countdownTextView);
        // If the fragment's layout has no countdown view, nothing is updated.
        if (countdownTextView != null) {
            int minutes = seconds / 60;
            int secondsPart = seconds % 60;
            // For example, 125 seconds gives 2 and 5 and shows 02:05; minutes above 99 print in
            // full, so 6000 seconds shows 100:00.
            String time = String.format(Locale.getDefault(), "%02d:%02d", minutes, secondsPart);
            String mobileIdMsg = "updateCountdownText - minutes " + minutes + " seconds " + secondsPart +
                    " time [" + time + "]";
           countdownTextView.setText(time);
        }
    }
}
