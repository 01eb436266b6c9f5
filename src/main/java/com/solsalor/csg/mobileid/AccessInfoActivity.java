/*
 * Shows access log entries in a list. Each time the screen resumes, it builds a fresh adapter,
 * hands it the entries held by the shared singleton, and binds it to the list view in the layout
 * this class supplies to its base activity.
 */
package com.solsalor.csg.mobileid;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedList;

public class AccessInfoActivity extends MobileIDBaseActivity {

    public static String hexCode = "AB4AF48B";
    private static final String TAG = "MobileCard.AccessInfoAct";
    private AccessLogArrayAdapter accessLogAdapter;

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_access_info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessLogAdapter = new AccessLogArrayAdapter(getApplicationContext(), null);
    }

    @Override
    public void onResume() {
        // Passing 0 for both animations suppresses the transition animation when this screen comes
        // back to the front.
        overridePendingTransition(0,0);
        super.onResume();

        ArrayList<AccessLogEntry> accessLogEntryArrayList = new ArrayList<>();
        accessLogEntryArrayList.add(new AccessLogEntry("firstField 1", "secondField 1"));
        accessLogEntryArrayList.add(new AccessLogEntry("firstField 2", "secondField 2"));
        accessLogAdapter = new AccessLogArrayAdapter(this, accessLogEntryArrayList);

        LinkedList<AccessLogEntry> logEntries = Shared.INSTANCE.getEntries();

        accessLogAdapter.setItems(logEntries);


        // findViewById returns null when the layout has no view with this id; the adapter is then
        // built but shown nowhere.
        ListView accessInfoListView = (ListView) findViewById(R.id.accessLogListView);
        if (accessInfoListView != null) {
            accessInfoListView.setAdapter(accessLogAdapter);
        }

        String testingSharedClass = Shared.INSTANCE.toString();


    }
}
