package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The guest jobs, from the card screen's drawer through the list and the editor, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GuestJobsTest {

    private StandInServer server;
    private CardActivity card;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        card = AppStart.launch(server);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void drawerGuestsItemListsTheHostsGuests() throws Exception {
        GuestListActivity list = openGuestList();
        assertEquals("Sam Taylor|5550101,Chris Doe|5550102", rows(list.listView));
    }

    private GuestListActivity openGuestList() throws Exception {
        ListView drawer = card.findViewById(R.id.left_drawer);
        drawerRow(drawer, "Guests").performClick();
        GuestListActivity list = start(GuestListActivity.class, shadowOf(card).getNextStartedActivity());
        AppStart.waitFor(() -> list.listView.getAdapter() != null);
        return list;
    }

    private static View drawerRow(ListView drawer, String title) {
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (title.equals(((TextView) row.findViewById(R.id.webaction_text_view)).getText().toString())) return row;
        }
        throw new AssertionError("no drawer row " + title);
    }

    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (i > 0) sb.append(',');
            sb.append(((TextView) row.findViewById(R.id.displayLine1)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.displayLine2)).getText());
        }
        return sb.toString();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppStart.idle();
        return activity;
    }
}
