/*
 * Stand-in for the host: Android itself is Robolectric here, and this class does what a phone and its
 * user would do at the start. It starts the stand-in institution server, points the app's ServerBaseURL
 * setting at it, launches the app (the Shared application and the launcher CardActivity), signs in
 * through the app's own settings screen when the app asks (granting the permission the app requests
 * and acting as the browser for the server's authorisation page), then prints what the card screen
 * shows and saves a picture of it as target/card-screen.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solsalor.csg.mobileid.CardActivity;
import com.solsalor.csg.mobileid.R;
import com.solsalor.csg.mobileid.Shared;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            System.out.println("Stand-in server: " + server.baseUrl());
            CardActivity card = launch(server);
            TextView status = card.findViewById(R.id.statusText);
            System.out.println("Card screen: patron \"" + ((TextView) card.findViewById(R.id.nameText)).getText()
                    + "\", status \"" + status.getText() + "\"");
            saveScreen(card, new File("target/card-screen.png"));
        } finally {
            server.stop();
        }
    }

    /** Starts the app against the server, signs in when it asks, and waits for the patron's name. */
    public static CardActivity launch(StandInServer server) throws Exception {
        Shared app = (Shared) RuntimeEnvironment.getApplication();
        // What the user grants when the app asks for the phone state.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("ServerBaseURL", server.baseUrl()).commit();

        ActivityController<CardActivity> card = Robolectric.buildActivity(CardActivity.class).setup();
        idle();
        if (!app.isSignedIn()) {
            signIn(card.get());
            card.pause().stop().restart().start().resume();
        }
        TextView name = card.get().findViewById(R.id.nameText);
        waitFor(() -> name.getText().length() > 0);
        return card.get();
    }

    /** The app's prompt -> its settings screen -> the sign-in button -> the server's pages. */
    private static void signIn(Activity card) throws Exception {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("The app asks: " + shadowOf(prompt).getTitle());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Activity settings = start(shadowOf(card).getNextStartedActivity());
        settings.findViewById(R.id.auth_btn).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
        Activity auth = start(request.intent);
        WebView web = (WebView) ((ViewGroup) auth.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The browser's part: the authorisation page answers with a redirect to the app's callback.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
        page.setInstanceFollowRedirects(false);
        String callback = page.getHeaderField("Location");
        page.disconnect();
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, callback);
        waitFor(auth::isFinishing);
        shadowOf(settings).receiveResult(request.intent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        idle();
        System.out.println("Signed in: " + ((Shared) RuntimeEnvironment.getApplication()).isSignedIn());
    }

    private static Activity start(Intent intent) {
        Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app's requests travel to the server and back. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("The app did not get there in 30 s");
        }
    }

    private static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getPath());
    }
}
