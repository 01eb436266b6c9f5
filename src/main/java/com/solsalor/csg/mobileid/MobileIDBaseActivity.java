/*
 * Every screen runs through three steps: onCreate sets the layout the subclass returns,
 * onCreateOptionsMenu inflates the subclass's menu when its id is non-zero, and onResume runs the
 * PIN check. The check combines three pieces of state: the pause time kept in Shared, the PIN
 * setting and home location in the session store, and the dialog this screen last showed. It
 * clears the pause time and the accepted flag before it shows the dialog.
 */
package com.solsalor.csg.mobileid;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;

import com.solsalor.csg.mobileid.CSGoldBase.CSGBaseActivity;

/**
 * Base of every app screen. It sets the content view and the options menu from the two hooks, and
 * asks for the PIN again when the app comes back after a long pause while a PIN is required.
 */
public abstract class MobileIDBaseActivity extends CSGBaseActivity {
    /**
     * Pause in ms (uptime) after which the PIN is asked for again.
     */
    static final long PIN_TIMEOUT = 5 * 60 * 1000;

    /**
     * The drawer items: "My Card", then the server's web actions from getinfo. WebActivity and
     * GuestListActivity look their item up here by id.
     */
    static final CardList webActions = new CardList();

    /**
     * The PIN dialog this screen shows, or null.
     */
    EditTextDialogFragment dialogFragment;

    /**
     * @return the layout set as content view in onCreate
     */
    protected abstract int getLayoutResId();

    /**
     * @return the options menu, or 0 for none
     */
    protected abstract int getMenuResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base activity's own setup runs before the layout is
        // set.
        setContentView(getLayoutResId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuResId = getMenuResId();
        if (menuResId != 0) {
            getMenuInflater().inflate(menuResId, menu);
        }
        // The menu is inflated into the same Menu before super is asked, so the result reported is
        // whatever the base class returns.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkPinTimeout();
    }

    /**
     * A PIN is asked for when one is required and set, and the app was paused for longer than
     * PIN_TIMEOUT. The dialog has no cancel button; Shared.setPinAccepted(true) marks the correct entry.
     */
    void checkPinTimeout() {
        long pauseTime = Shared.getLastPauseTime();
        // A pause time of 0 means no check is pending, because it is zeroed below once a dialog is
        // shown. For example, a pause at uptime 1,000,000 and a resume at 1,350,000 gives 350,000
        // > 300,000, so the check goes on. Uptime does not advance in deep sleep, so time asleep
        // does not count.
        if (pauseTime == 0 || SystemClock.uptimeMillis() - pauseTime <= PIN_TIMEOUT) {
            return;
        }
        SettingsKeys settings = (SettingsKeys) getSessionManager();
        // Any stored value other than "0", including a missing one, counts as requiring a PIN.
        boolean pinRequired = !"0".equals(settings.getValue(SettingsKeys.KEY_PIN_REQUIRED));
        if (!pinRequired || !settings.hasHomeLocation()) {
            return;
        }
        // Keeps a second resume from stacking another dialog over one that is still on screen.
        if (dialogFragment != null && dialogFragment.isDialogVisible()) {
            return;
        }
        // Zeroing the pause time first makes later resumes stop at the first test until a new
        // pause time is recorded.
        Shared.setLastPauseTime(0);
        Shared.setPinAccepted(false);
        dialogFragment = EnterPinDialog.newInstance(PinAction.NONE);
        dialogFragment.show(getSupportFragmentManager(), getString(R.string.pinRequired1));
    }
}
