package com.solsalor.csg.mobileid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import standin.host.AppStart;
import standin.server.StandInServer;

/** The card screen against the stand-in server: photo, barcode, web actions, push token, opening a typed location. */
@RunWith(RobolectricTestRunner.class)
public class CardScreenTest {

    private StandInServer server;

    @After
    public void stopServer() {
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
        AppStart.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth());

        // the barcode: shown a moment after the patron is known, renewed after a minute
        idleFor(1);
        ImageView barcode = card.findViewById(R.id.barcodeImageView);
        assertEquals(View.VISIBLE, barcode.getVisibility());
        String first = card.lastDestination;
        assertTrue(first, first.matches("[0-9]{22}"));
        Thread.sleep(1000); // the code holds the wall-clock second
        idleFor(61);
        assertNotEquals(first, card.lastDestination);

        // the drawer holds the patron's web actions; a page opens signed, and the push token reached the server
        ListView drawer = card.findViewById(R.id.left_drawer);
        assertEquals(4, drawer.getAdapter().getCount()); // "My Card" and the server's three
        drawer.getAdapter().getView(1, null, drawer).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        ShadowWebView page = shadowOf(web.webView);
        assertTrue(page.getLastLoadedUrl().startsWith(server.baseUrl() + "/common/web_actions/notifications.php"));
        String body = fetch(page.getLastLoadedUrl(), page.getLastAdditionalHttpHeaders());
        assertTrue(body, body.contains("Alex Morgan") && body.contains("Push notifications: on"));

        // a new start asks with the stored date: the server's 304 keeps the stored photo file
        File stored = new File(card.getFilesDir(), "patronPhoto.jpg");
        assertTrue(stored.setLastModified(1000));
        CardActivity again = Robolectric.buildActivity(CardActivity.class).setup().get();
        String general = card.getString(R.string.statusGeneralMessage);
        AppStart.waitFor(() -> "1001".equals(Shared.getPatronKey()) && general.equals(again.statusMessage));
        assertEquals(1000, stored.lastModified());
        assertEquals(64, ((BitmapDrawable) ((ImageView) again.findViewById(R.id.patronImageView)).getDrawable()).getBitmap().getWidth());
    }

    /** Job 2: a typed location opens its screen, from the list or from the server; unknown and empty entries are refused. */
    @Test
    public void typedLocationOpensItsScreen() throws Exception {
        server = StandInServer.start(0);
        CardActivity card = AppStart.launch(server);
        while (shadowOf(card).getNextStartedActivity() != null) {
            // the sign-in's screens
        }

        slide(card, "1024");
        assertOpened(card, "1024", "Main Library Entrance");

        // not in the patron's list: the server describes it
        slide(card, "6200");
        AppStart.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        assertOpened(card, "6200", "Facilities Office");

        slide(card, "9999");
        AppStart.waitFor(() -> "Location Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(card).getNextStartedActivity());

        slide(card, "");
        assertEquals("Valid Location must be entered.", ShadowToast.getTextOfLatestToast());
    }

    private static void assertOpened(CardActivity card, String location, String description) {
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(LocSelectedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(location, Shared.getSelectedLocation());
        assertEquals(description, Shared.getSelectedLocationDisplayName());
        assertEquals("MAIN", Shared.getSelectedLocationSource());
    }

    /** Types the location into the destination field and slides the bar all the way. */
    static void slide(CardActivity card, String location) {
        EditText destination = card.findViewById(R.id.destinationText);
        destination.clearFocus();
        destination.requestFocus();
        destination.setText(location);
        SeekBar bar = card.findViewById(R.id.seek_bar);
        for (int progress = 20; progress <= 100; progress += 20) {
            bar.setProgress(progress);
        }
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idleFor(0.3);
    }

    static void idleFor(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static String fetch(String url, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(connection::setRequestProperty);
        try {
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
