/*
 * Runs the card screen against a StandInServer on Robolectric's clock. Tests launch CardActivity
 * and wait on the main looper for server replies. They then check the patron photo, the rotating
 * barcode, the drawer, and how a typed location becomes LocSelectedActivity with its details
 * stored in Shared. One test makes the photo file unwritable to show that the stored photo date
 * stays empty. The server is stopped after each test that started one.
 */
package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The card screen against the stand-in server: photo, barcode, web actions, push token, opening a typed location. */
@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {

    private StandInServer server;

    @After
    public void stopServer() {
        // The last test starts no server, so the field can still be null here.
        if (server != null) {
            server.stop();
        }
    }

    /** Job 1 and the card's rotating barcode (job 5). */
    @Test
    public void cardShowsPhotoBarcodeAndWebActionsAndKeepsAnUnchangedPhoto() throws Exception {
        server = StandInServer.start(0);
        CardActivity card = AppStart.launch(server);
        ImageView photo = card.findViewById(R.id.patronImageView);
        // The photo arrives with a later reply, so the test polls until the view holds a bitmap;
        // 64 is the width of the server's photo.
        AppStart.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        // the barcode: shown a moment after the patron is known, renewed after a minute
        TestSupport.idleFor(Duration.ofSeconds(1));
        ImageView barcode = card.findViewById(R.id.barcodeImageView);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        // lastDestination holds the barcode's text, here 22 digits.
        String first = card.lastDestination;
        assertTrue(first, first.matches("[0-9]{22}"));
        Thread.sleep(1000); // the code holds the wall-clock second: the next one differs
        // 61 simulated seconds pass the one-minute renewal, and the real second slept above makes
        // the new code differ.
        TestSupport.idleFor(Duration.ofSeconds(61));
        assertNotEquals(first, card.lastDestination);

        // the drawer holds the patron's web actions (opening one: WebActionJobsTest)
        ListView drawer = card.findViewById(R.id.left_drawer);
        assertEquals(4, drawer.getAdapter().getCount()); // "My Card" and the server's three

        // a new start asks with the stored date: the server's 304 keeps the stored photo file
        File stored = new File(card.getFilesDir(), "patronPhoto.jpg");
        // The stored photo gets a fixed modified time of 1000 ms, which the second activity start
        // then sends as its date.
        assertTrue(stored.setLastModified(1000));
        CardActivity again = Robolectric.buildActivity(CardActivity.class).setup().get();
        String general = card.getString(R.string.statusGeneralMessage);
        // The patron key and the general status message together mark the second start's replies
        // as handled.
        AppStart.waitFor(() -> "1001".equals(Shared.getPatronKey()) && general.equals(again.statusMessage));
        // An unchanged time shows the file was not rewritten, and the second screen still shows
        // the 64-pixel photo read from it.
        assertEquals(1000, stored.lastModified());
        assertEquals(64, ((BitmapDrawable) ((ImageView) again.findViewById(R.id.patronImageView)).getDrawable()).getBitmap().getWidth());
    }

    /** Job 2: a typed location opens its screen, from the list or from the server; unknown and empty entries are refused. */
    @Test
    public void typedLocationOpensItsScreen() throws Exception {
        server = StandInServer.start(0);
        CardActivity card = TestSupport.launch(server);

        // 1024 is in the patron's list, so the screen opens at once without waiting on the server.
        TestSupport.slide(card, "1024");
        assertOpened(card, "1024", "Main Library Entrance");

        // not in the patron's list: the server describes it
        TestSupport.slide(card, "6200");
        // 6200 needs a server lookup, so the test waits until an activity has been started.
        AppStart.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertOpened(card, "6200", "Facilities Office");

        TestSupport.slide(card, "9999");
        AppStart.waitFor(() -> "Location Not Found".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown location starts nothing.
        assertEquals(null, shadowOf(card).getNextStartedActivity());

        TestSupport.slide(card, "");
        // An empty entry is refused at once, with no wait for the server.
        assertEquals("Valid Location must be entered.", ShadowToast.getTextOfLatestToast());
    }

    /** A photo the app cannot save keeps no stored date, so the next request fetches it again. */
    @Test
    public void unsavedPhotoLeavesNoStoredDate() throws Exception {
        server = StandInServer.start(0);
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        // A folder named patronPhoto.jpg, with a file inside it, makes writing the photo file
        // fail.
        File inFolder = new File(app.getFilesDir(), "patronPhoto.jpg/kept"); // the save fails: a folder has its name
        assertTrue(inFolder.getParentFile().mkdirs() && inFolder.createNewFile());
        CardActivity card = AppStart.launch(server);
        // dataRefreshRequested going false signals that the photo reply has been handled.
        AppStart.waitFor(() -> !card.dataRefreshRequested); // the photo reply is handled
        assertEquals("", card.getSessionManager().getValue(SettingsKeys.KEY_PHOTO_LAST_MODIFIED));
    }

    /** The drawer's list finds no card for an id it does not hold. */
    @Test
    public void webActionListFindsNoCardForAnUnknownId() {
        assertNull(new CardList().getCardById(7));
    }

    private static void assertOpened(CardActivity card, String location, String description) {
        // Checks the started activity and the three Shared values the card screen sets for it.
        // Both the list lookup (1024) and the server lookup (6200) give the source MAIN.
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(LocSelectedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(location, Shared.getSelectedLocation());
        assertEquals(description, Shared.getSelectedLocationDisplayName());
        assertEquals("MAIN", Shared.getSelectedLocationSource());
    }
}
