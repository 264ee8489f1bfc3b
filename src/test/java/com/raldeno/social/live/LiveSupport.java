/*
 * Shared setup and steps for the live, meeting and library tests. login prepares the device
 * (permissions, mounted storage, a picture and a video) and logs a staff member in. It then points
 * the static socket settings at the server, so it must run before start. start builds each screen
 * from an intent, records its controller in a static list and lets posted work run; closeAll
 * destroys them all. forResult chains a started screen's result back to its caller. The remaining
 * helpers read or seed server state through BackendServer.query, and Peer holds a raw OkHttp
 * websocket as another user.
 */
package com.raldeno.social.live;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.TestSupport;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.socket.AppResponseDispatcher;
import com.zhangke.websocket.WebSocketSetting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import server.BackendServer;
import server.LiveState;

/** What the live, meeting and video library tests share: a logged-in staff member, screens started as their callers start them, live state. */
final class LiveSupport {

    /**
     * Controllers are kept in the order start built them. The list is static, so it keeps them
     * across tests until closeAll clears it.
     */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private LiveSupport() {
    }

    /** Logs a staff member in as LoginActivity does (session, then the socket's address and dispatcher); permissions granted; a picture and a video on the device. */
    static String login(String account) {
        // Granted up front, so no screen stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Storage is reported as mounted, so the app's storage checks pass and the files below are
        // found.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        // Writes cover.png from the embedded bytes and clip.mp4 as 2048 zero bytes; each login
        // overwrites them.
        try (FileOutputStream png = new FileOutputStream(new File(dir, "cover.png"));
             FileOutputStream mp4 = new FileOutputStream(new File(dir, "clip.mp4"))) {
            png.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwqr6KFTEMLQkAVkJigcLfBdAAAAAASUVORK5CYII="));
            mp4.write(new byte[2048]);
        } catch (IOException e) {
            // Any write failure fails the test at once instead of forcing callers to declare
            // IOException.
            throw new AssertionError(e);
        }
        // The staff member's F_Id ends the socket address; for example, id 42 gives baseSocketUrl
        // followed by 42.
        String id = TestSupport.loginNewsroom(account, "123456").getF_Id();
        WebSocketSetting.setConnectUrl(BaseContent.baseSocketUrl + id);
        // Both are static settings, so screens started later through start see them.
        WebSocketSetting.setResponseProcessDelivery(new AppResponseDispatcher());
        return id;
    }

    /**
     * Looks up a staff member's server id without logging them in.
     */
    static String id(String account) {
        return BackendServer.query(s -> s.newsUserByAccount(account).id);
    }

    static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras may be null; nothing is added then.
        if (extras != null) {
            i.putExtras(extras);
        }
        ActivityController<T> c = Robolectric.buildActivity(type, i);
        // Recorded before setup, so closeAll still destroys the screen if setup throws.
        OPENED.add(c);
        T a = c.setup().get();
        // Lets posted work and quick responses run before the caller inspects the screen.
        TestSupport.settle(100);
        return a;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent started) {
        try {
            // Loads the class named in the intent; the unchecked cast means a wrong T shows up
            // only as a ClassCastException at the caller. Going through start keeps the screen
            // tracked.
            return start((Class<T>) Class.forName(started.getComponent().getClassName()), started.getExtras());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens a test opened, so none stays on the app's one socket connection for the next test. */
    static void closeAll() {
        // Each destroy is tried on its own, so one failure does not leave the rest open.
        for (ActivityController<?> c : OPENED) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // Cleared so the next test starts with an empty list.
        OPENED.clear();
    }

    /** The next screen a starts, checked to be of that class. */
    static Intent started(Activity a, Class<?> type) {
        Intent i = TestSupport.nextStarted(a);
        // Compared by class name, because the intent names its component by string.
        if (!type.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("started " + i.getComponent().getClassName() + ", not " + type.getName());
        }
        return i;
    }

    /** The screen a started for a result, run by use, its result handed back to a. */
    static Activity forResult(Activity a, java.util.function.Consumer<Activity> use) {
        // The started intent is taken off the queue, and that same object is passed to
        // receiveResult below, which matches it to the original request.
        Intent started = TestSupport.nextStarted(a);
        Activity b = launch(started);
        use.accept(b);
        // The result code and intent are only read once the started screen is finishing.
        TestSupport.waitUntil(b::isFinishing);
        shadowOf(a).receiveResult(started, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        return b;
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static View shown(Activity a, String text) {
        // Searches again after the wait and returns what withText finds.
        TestSupport.waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), text) != null);
        return TestSupport.withText(a.getWindow().getDecorView(), text);
    }

    /** Taps a view of the latest shown dialog. */
    static void dialogTap(int id) {
        // Also requires the view inside the latest dialog, so a stale earlier dialog that is still
        // latest does not count.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        TestSupport.tap(d.findViewById(id));
    }

    static void toast(String text) {
        // Compares only the latest toast, so a matching toast already replaced by a newer one is
        // not seen.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static <R> R live(Function<LiveState, R> read) {
        // The reader runs inside the server query and sees LiveState as it is at that moment.
        return BackendServer.query(s -> read.apply(s.state(LiveState.class)));
    }

    /** A stream as CreateLiveStream stores it; answers its id. */
    static String stream(String creator, String title) {
        // Passes empty strings and "1" for the remaining fields.
        return BackendServer.query(s -> s.state(LiveState.class)
                .createStream(s, s.newsUserByAccount(creator).id, title, "", "", "1").id);
    }

    /** A room as CreateVideoRoom stores it, the creator in it when inside; answers its name. */
    static String room(String creator, String alias, boolean inside) {
        return BackendServer.query(s -> {
            LiveState.Room r = s.state(LiveState.class).createRoom(s, s.newsUserByAccount(creator).id, alias);
            if (inside) {
                // Adding the creator to members puts them in the room without any client joining.
                r.members.add(r.creatorId);
            }
            return r.name;
        });
    }

    /** Another staff member's client on the message socket (what their app would hold open). */
    static final class Peer {
        /**
         * OkHttp calls onMessage on its own thread while the test reads, hence the synchronized
         * list.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<>());
        WebSocket ws;
        /**
         * Written by the listener thread and polled by the test.
         */
        volatile boolean open;

        boolean got(String part) {
            // Iterating a synchronized list needs its lock held by hand.
            synchronized (got) {
                for (String g : got) {
                    if (g.contains(part)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    static Peer peer(String userId) {
        Peer p = new Peer();
        // Each peer uses its own OkHttpClient and connects to the server socket with the user id
        // appended.
        p.ws = new OkHttpClient().newWebSocket(new Request.Builder().url(BackendServer.socketUrl() + userId).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        p.open = true;
                    }

                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        p.got.add(text);
                    }
                });
        // Waits until both the client and the server see the connection, so messages sent from
        // then on reach the peer.
        TestSupport.waitUntil(() -> p.open && BackendServer.socket().isConnected(userId));
        return p;
    }
}
