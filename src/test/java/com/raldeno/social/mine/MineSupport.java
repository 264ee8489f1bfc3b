package com.raldeno.social.mine;

import static com.raldeno.social.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import server.Account;
import server.BackendServer;

/** What the my-page tests share: the logged-in user, other users, screens, texts, pictures. */
final class MineSupport {

    /**
     * The single logged-in user of every test here; me() looks it up by this number.
     */
    static final String PHONE = "13900139000";

    private MineSupport() {
    }

    static void setUp() {
        TestSupport.startServer();
        // Granted up front so the screens' permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
    }

    /** Logs in the user of PHONE: gender 1 阿强, 2 小美. */
    static String login(int gender) {
        // Any gender other than 1 is logged in as 小美.
        return TestSupport.loginSocial(PHONE, gender == 1 ? "阿强" : "小美", gender).getAccid();
    }

    static Account me() {
        // Looked up anew on each call, so it reflects what the server holds now.
        return BackendServer.accountByPhone(PHONE);
    }

    /** Another user with a complete profile; answers its accid. */
    static String other(String phone, String nickname, int gender) {
        BackendServer.addAccount(phone, null, nickname, gender);
        // A fixed birth, so the ages shown derive from it and the server's current time.
        BackendServer.update(s -> s.accountByPhone(phone).birth = "1996-03-08");
        return BackendServer.accountByPhone(phone).accid;
    }

    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits until the text shows under a's window and answers its view. */
    static View text(Activity a, String text) {
        // The second lookup can answer a different view if the screen changed after the wait saw
        // the text.
        waitUntil(() -> TestSupport.withText(root(a), text) != null);
        return TestSupport.withText(root(a), text);
    }

    /** Taps the shown text's nearest clickable ancestor (rows, dialog buttons). */
    static void tapText(View root, String text) {
        View v = TestSupport.withText(root, text);
        if (v == null) {
            throw new AssertionError("no text " + text);
        }
        // Climbs to the first ancestor with a click listener; if none has one, the cast fails at
        // the window's top.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        TestSupport.tap(v);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Starts what a started for a result, lets use drive it, and hands its result back to a. */
    static Activity runForResult(Activity a, Consumer<Activity> use) {
        // Peeks first so the wait consumes nothing, then takes the intent.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity b = TestSupport.launch(started);
        use.accept(b);
        // The result goes back with the very intent that was started, so Robolectric can match it
        // to its request.
        shadowOf(a).receiveResult(started, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        return b;
    }

    /** A JPEG on the device's storage, for the picture picker. */
    static void picture(Activity a, String name) throws Exception {
        // A 120 by 160 picture of one colour, saved as JPEG at quality 90 under the app's external
        // files directory.
        Bitmap b = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(90, 140, 200));
        try (FileOutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), name))) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    static boolean called(String path) {
        // "/qiniu/upload" becomes " /qiniu/upload ": the leading slash is dropped, the path
        // lower-cased and padded with spaces, so it matches only as a whole word in a log line.
        String p = " /" + path.replaceFirst("^/", "").toLowerCase() + " ";
        return BackendServer.log().stream().anyMatch(l -> l.contains(p));
    }

    /** A user's tap on a switch (a Switch toggles itself; it has no click listener). */
    static void flip(android.widget.Switch s) {
        // Lets up to 600 ms of queued main-looper work run before the click, then runs all it
        // posted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        s.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
