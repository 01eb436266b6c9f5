/*
 * Hosts the attendance screen. It reads the starting intent, storing an attend-nearby link and any
 * "location" extra in Shared, and then adds ClassAttendPublishFragment to the fragment container.
 * The fragment later reads the link back through Shared.getAttendUri. A new intent delivered to a
 * running instance is processed the same way, but no further fragment is added.
 */
package com.solsalor.csg.mobileid;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public class FrameActivity extends MobileIDBaseActivity {
    private static final String TAG = "MobileIdApp.Frame";


    /**
     * Matched with startsWith, so a link with any path or query after this prefix counts.
     */
    protected static final String ATTEND_NEARBY_URI_PREFIX = "goldapp://attend-nearby";
    public static String DEFAULT_CODE = "5C48FE33";

    private void setContainerBackground() {
        View theView = findViewById(R.id.fragment_container);
        theView.setBackground(((SettingsKeys) getSessionManager()).getBackgroundDrawable());
    }

    /**
     * The intent location is cleared first, so a location from an earlier intent does not carry
     * over. A URI without the prefix leaves the stored attend link and start type as they were.
     */
    private void processIntentData(boolean onCreateCall) {
        Intent theIntent = getIntent();
        if (theIntent == null)
            return;
        String logMessage = "ProcessIntentData - fromOnCreate is " + onCreateCall + " clearing intentLocation";
        Shared.setIntentLocation("");
        Uri theUri = theIntent.getData();
        if (theUri != null) {
            logMessage = "ProcessIntentData - uri = [" + theUri.toString() + "]";
            if (theUri.toString().startsWith(ATTEND_NEARBY_URI_PREFIX)) {
                Shared.setAttendStartType(0);
                Shared.setAttendUri(theUri.toString());
            }
        }

        if (theIntent.getExtras() != null) {
            Bundle theBundle = theIntent.getExtras();
            for (String key : theBundle.keySet()) {
                Object value = theBundle.get(key);
                logMessage = "ProcessIntentData - Key: " + key + " Value: " + value;
                if (key.equals("action")) {
                    if (value.equals("location_reload")) {

                    }
                }
                // The value is stored through toString, so an integer extra 12 is kept as "12".
                if (key.equals("location")) {
                    String s = value.toString();
                    if (s != null) {
                        logMessage = "ProcessIntentData - location set to " + s + " - need to set location and switch";
                        Shared.setIntentLocation(s);
                        logMessage = "ProcessIntentData - intentLocation set to [" + Shared.getIntentLocation() + "]";
                    }
                }
            }
        }
        logMessage = "ProcessIntentData - intent.getAction: " + theIntent.getAction();
        logMessage = "ProcessIntentData - intent.getDataString: " + theIntent.getDataString();
        logMessage = "ProcessIntentData - intent.getPackage: " + theIntent.getPackage();
        logMessage = "ProcessIntentData - intent.getType: " + theIntent.getType();
        logMessage = "ProcessIntentData - intent.getScheme: " + theIntent.getScheme();
        logMessage = "ProcessIntentData - intent.getComponent: " + theIntent.getComponent().toString();
        logMessage = "ProcessIntentData - intent.toString: " + theIntent.toString();

        if (null != theIntent.getCategories()) {
            for(String category : theIntent.getCategories()) {
                logMessage = "Category: " + category;
            }
        }
        if (null != theIntent.getAction() && theIntent.getAction().equals("FB_NOTIFY")) {

        }

   }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    setContainerBackground();
    processIntentData(true);

        int fragmentToStart = Shared.getAttendStartType();
        String theUri = Shared.getAttendUri();

        String logMessage = "onCreate - fragmentType " + fragmentToStart + " theUri [" + theUri + "]";
        // Start type 0 needs a non-empty stored link, or no fragment is added. Type 1 adds the
        // fragment whatever the link, and any other value adds nothing.
        switch(fragmentToStart) {
            case 0: // we should have a uri
                if (theUri == null || theUri.equals("")) {
                    logMessage = "onCreate - fragmentType " + fragmentToStart + " but URI is empty";
                    return;
                }
                if (findViewById(R.id.fragment_container) != null) {
                    // With saved state, the fragment manager restores the earlier fragment itself,
                    // so adding one here would put two in the container.
                    if (savedInstanceState != null)
                        return;
                    Fragment theFragment = new ClassAttendPublishFragment();
                    // The intent extras become the fragment's arguments.
                    theFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, theFragment).commit();
                }
            break;
            case 1:
                if (findViewById(R.id.fragment_container) != null) {
                    if (savedInstanceState != null)
                        return;
                    Fragment theFragment = new ClassAttendPublishFragment();
                    theFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, theFragment).commit();
                }
            break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets processIntentData, which reads getIntent(), see the new one.
        setIntent(intent);
        processIntentData(false);
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_frame;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_frame;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
