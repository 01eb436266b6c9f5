/*
 * Common base of the home screens that adds a drawer of web actions and the settings and access
 * log options to LocationManagerActivity. onCreate builds the location list manager before the
 * drawer, so later location callbacks can use it. Subclasses fill in refreshData, updateBackground
 * and initViews, which refreshList and applyGoBackground call. refreshMenu and
 * updatePushTokenOrConfig respond to server changes; the second one reaches its action only after
 * the session reset and the readiness check have called back.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.solsalor.csg.mobileid.CSGoldCommNew.AuthErrorHandler;

/**
 * Base of the two home screens, the card and the location list. It holds the location list, the
 * web actions shown in the navigation drawer, and the settings and PIN items of the options menu.
 */
public abstract class HomeActivity extends LocationManagerActivity {
    /**
     * The locations of this screen, from the stored list, getinfo and getlocations.
     */
    LocationListManager locationRepository;

    /**
     * The drawer fields stay null when the layout has no drawer or the screen has no action bar;
     * every use checks for null.
     */
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private WebActionAdapter webActionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationRepository = new LocationListManager(this);
        initDrawer();
    }

    private void initDrawer() {
        // The left drawer is optional; without it no adapter is made, and refreshViews then does
        // nothing.
        ListView drawerList = (ListView) findViewById(R.id.left_drawer);
        if (drawerList != null) {
            // The adapter wraps the inherited webActions list, so changes to that list appear only
            // after notifyDataSetChanged in refreshViews.
            webActionAdapter = new WebActionAdapter(this, R.layout.webaction_layout, webActions, -1);
            drawerList.setAdapter(webActionAdapter);
        }
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBar actionBar = getSupportActionBar();
        if (drawerLayout != null && actionBar != null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
            drawerLayout.addDrawerListener(drawerToggle);
            // Shows the home button, so the toggle can open the drawer from the action bar.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Syncs the toggle icon with the drawer state that was restored after onCreate.
            drawerToggle.syncState();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            // The toggle must hear of configuration changes to keep its indicator right.
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The drawer toggle, the settings and the access log.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first, so a home button tap opens or closes the drawer instead
        // of reaching the items below.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId = item.getItemId();
        if (itemId == R.id.settings) {
            // The screen refreshes fully when the user comes back from the settings.
            getSessionManager().setValue(SettingsKeys.KEY_FORCE_REFRESH, "1");
            startActivity(new Intent(this, MyPreferencesActivity.class));
            return true;
        } else if (itemId == R.id.accessInfo) {
            startActivity(new Intent(this, AccessInfoActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Redraws the screen's data after the location list changed.
     */
    @Override
    public void refreshList() {
        // refreshData runs before initViews, so the rebuilt views show the new data.
        refreshData();
        initViews();
    }

    /**
     * The first fix fetches the location list when none is known yet.
     */
    @Override
    protected void onLocationAvailable() {
        if (locationRepository != null && locationRepository.getClosest() == null && isSignedIn()) {
            try {
                // The exceptions are dropped, but getClosest stays null, so the next fix tries
                // again.
                locationRepository.requestLocations();
            } catch (TransferFailureException | RefreshInProgressException e) {
                // no fix yet, or a request or scan is already running
            }
        }
    }

    @Override
    protected void applyGoBackground() {
        // Subclasses set the background through updateBackground, which does nothing here.
        updateBackground();
    }

    /**
     * Shows the current data; the card screen redraws the card.
     */
    public void refreshData() {
    }

    /**
     * Sets the stored background; the card and list screens override it.
     */
    protected void updateBackground() {
    }

    /**
     * Rebuilds the screen's views; the list screen rebuilds the list.
     */
    protected void initViews() {
    }

    /**
     * Rebuilds the options menu and the drawer after getinfo changed the PIN setting or the web
     * actions.
     */
    void refreshMenu() {
        // Makes Android rebuild the options menu, so its items match the new settings.
        invalidateOptionsMenu();
        refreshViews();
    }

    /**
     * Redraws the drawer items.
     */
    void refreshViews() {
        if (webActionAdapter != null) {
            webActionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Signs out of the current server (the push token is reset there) and then runs the action on
     * the UI thread. When not signed in, the action runs at once.
     */
    void updatePushTokenOrConfig(final Runnable action, final AuthErrorHandler handler) {
        if (!isSignedIn()) {
            // Not signed in: the action runs directly on the calling thread and is not posted.
            action.run();
            return;
        }
        ((SettingsKeys) getSessionManager()).resetSettings(new Runnable() {
            @Override
            public void run() {
                // After the reset, runWhenReady gets the auth error handler, and the action is
                // posted only once it calls back.
                runWhenReady(new Runnable() {
                    @Override
                    public void run() {
                        // runOnUiThread runs the action at once when already on the UI thread, and
                        // otherwise posts it.
                        runOnUiThread(action);
                    }
                }, handler);
            }
        });
    }
}
