/*
 * Launches the app against a freshly started local server, signs in through the screens, and
 * checks that the card screen's name field shows the server's patron; finally stops the server
 * even when the launch or the check fails.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The start: the app signs in to the server when it asks, and the card screen shows the patron. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void cardScreenShowsSignedInPatron() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            CardActivity card = AppStart.launch(server);
            assertEquals("Alex Morgan", ((TextView) card.findViewById(R.id.nameText)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
