package com.raldeno.social.community;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Consumer;

import server.Account;
import server.BackendServer;
import server.CommunityArea;

/** What the community tests share: a logged-in user on the dating home, its tabs, taps and the community state. */
final class CommunitySupport {

    static final String PHONE = "13900139000";

    private CommunitySupport() {
    }

    static void setUp() {
        TestSupport.startServer();
        // Granting these up front keeps runtime permission prompts from stopping screens that use
        // storage, camera, audio or location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs a user in (the account changed on the server first, e.g. a membership bought earlier). */
    static String login(String nickname, int gender, Consumer<Account> before) {
        TestSupport.loginSocial(PHONE, nickname, gender);
        // The change to the account runs after the login has created it, so changes made here are
        // not reset by the login.
        BackendServer.update(s -> before.accept(s.accountByPhone(PHONE)));
        return me();
    }

    /** The dating home as the start opens it after a login, on the given bottom tab. */
    static MainActivity home(String tab) {
        // setup() takes the home through create, start and resume before the tab is tapped.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapText(a.getWindow().getDecorView(), tab);
        return a;
    }

    static String me() {
        return BackendServer.accountByPhone(PHONE).accid;
    }

    static CommunityArea.CommunityState state() {
        return BackendServer.query(s -> s.state(CommunityArea.CommunityState.class));
    }

    /** The fragment of the bottom tab (0..4), and of its inner pager page. */
    static Fragment tab(FragmentActivity a, int index) {
        // Relies on the fragment manager holding the tab fragments in tab order.
        return a.getSupportFragmentManager().getFragments().get(index);
    }

    static Fragment page(FragmentActivity a, int tab, int page) {
        return tab(a, tab).getChildFragmentManager().getFragments().get(page);
    }

    /** Taps the shown text's nearest clickable ancestor (tabs, list rows, dialog entries). */
    static void tapText(View root, String text) {
        View v = TestSupport.withText(root, text);
        if (v == null) {
            throw new AssertionError("no text " + text);
        }
        // Text views are often not clickable themselves, so the tap climbs to the first clickable
        // ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        TestSupport.tap(v);
    }

    static boolean shows(View root, String text) {
        return TestSupport.withText(root, text) != null;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    static View row(View root, String text) {
        View v = TestSupport.withText(root, text);
        if (v == null) {
            throw new AssertionError("no row with " + text);
        }
        // Climbs to the view whose parent is the RecyclerView, which is the row itself.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Runs the screen a starts next (for a result), lets use act on it, and hands its result back to a. */
    static Activity runForResult(Activity a, Consumer<Activity> use) {
        Intent started = TestSupport.nextStarted(a);
        Activity b = TestSupport.launch(started);
        use.accept(b);
        // Robolectric does not deliver the result itself, so b's result code and intent are passed
        // back to a by hand.
        shadowOf(a).receiveResult(started, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        return b;
    }

    /** Picks the first place the map screen offers (the location stand-in's Ganzhou). */
    static void pickPlace(Activity location) {
        android.support.v7.widget.RecyclerView places = location.findViewById(com.raldeno.social.R.id.list_location);
        // Confirming before the place list has loaded would pick nothing, so the test waits for at
        // least one place.
        TestSupport.waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        TestSupport.tap(location.findViewById(com.raldeno.social.R.id.tv_right));
    }

    /** A dynamic of the logged-in user, with a like and a comment by demo02 that reached the user as notices. */
    static int myDynamicWithNotices(String text) {
        String me = me();
        return BackendServer.query(s -> {
            CommunityArea.CommunityState st = s.state(CommunityArea.CommunityState.class);
            CommunityArea.Dynamic d = new CommunityArea.Dynamic();
            d.id = s.nextId();
            d.accid = me;
            d.descr = text;
            d.createdAt = s.now();
            // The like is stored on the dynamic as demo02's account id.
            d.likes.add("demo02");
            st.dynamics.add(d);
            CommunityArea.Comment c = new CommunityArea.Comment();
            c.id = s.nextId();
            c.squareId = d.id;
            c.accid = "demo02";
            c.content = "拍得真好";
            c.createdAt = s.now();
            st.comments.add(c);
            // Type 1 is the like notice and type 2 the comment notice; only the comment notice
            // carries the comment's text.
            for (int type = 1; type <= 2; type++) {
                CommunityArea.Notice n = new CommunityArea.Notice();
                n.id = s.nextId();
                n.owner = me;
                n.from = "demo02";
                n.type = type;
                n.targetId = d.id;
                n.content = type == 2 ? c.content : "";
                n.createdAt = s.now();
                st.notices.add(n);
            }
            return d.id;
        });
    }

    static Intent started(Activity a) {
        return TestSupport.nextStarted(a);
    }
}
