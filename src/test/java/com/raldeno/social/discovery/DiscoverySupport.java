package com.raldeno.social.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.DiscoveryArea;

/** What the dating home tests share: a logged-in user on the dating home, its cards and taps. */
final class DiscoverySupport {

    static final String PHONE = "13800138000";

    private DiscoverySupport() {
    }

    static void setUp() {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Logs a user in and opens the dating home as the start does after a login (no extras). */
    static MainActivity home(String nickname, int gender) {
        return home(nickname, gender, a -> { });
    }

    /** The same, with the account changed on the server first (e.g. a membership bought earlier). */
    static MainActivity home(String nickname, int gender, java.util.function.Consumer<server.Account> before) {
        login(nickname, gender);
        BackendServer.update(s -> before.accept(s.accountByPhone(PHONE)));
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitUntil(() -> topCard(stack(a, 0)) != null);
        return a;
    }

    static UserInfosBean login(String nickname, int gender) {
        return TestSupport.loginSocial(PHONE, nickname, gender);
    }

    static String me() {
        return BackendServer.accountByPhone(PHONE).accid;
    }

    /** The Beckoning tab's pages: 0 recommend, 1 sweetheart circle. */
    static Fragment page(FragmentActivity a, int index) {
        Fragment beckoning = a.getSupportFragmentManager().getFragments().get(0);
        return beckoning.getChildFragmentManager().getFragments().get(index);
    }

    static View stack(FragmentActivity a, int page) {
        return page(a, page).getView().findViewById(R.id.stack_layout);
    }

    /** The top card of a StackLayout (the last child drawn), or null. */
    static View topCard(View stack) {
        android.view.ViewGroup g = (android.view.ViewGroup) stack;
        return g.getChildCount() == 0 ? null : g.getChildAt(g.getChildCount() - 1);
    }

    static String topName(View stack) {
        View top = topCard(stack);
        return top == null ? null : ((TextView) top.findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** A finger dragging the top card two thirds of the way to the right, then the fly-out. */
    static void swipe(View stack) {
        long t = SystemClock.uptimeMillis();
        float y = stack.getHeight() / 2f;
        float w = stack.getWidth();
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w / 4, y, 0));
        for (int i = 1; i <= 4; i++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, w / 4 + i * w / 6, y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, w / 4 + 4 * w / 6, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the shown text's nearest clickable ancestor (tabs, list rows). */
    static void tapText(View root, String text) {
        View v = TestSupport.withText(root, text);
        if (v == null) {
            throw new AssertionError("no text " + text);
        }
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        TestSupport.tap(v);
    }

    static String next(Activity a) {
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).peekNextStartedActivity().getComponent().getClassName();
    }

    static Intent started(Activity a) {
        TestSupport.waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static boolean called(String path, String field) {
        return BackendServer.log().stream().anyMatch(l -> l.contains(" /" + path.toLowerCase() + " ") && l.contains(field));
    }

    static boolean unlocked(String kind, String target) {
        String me = me();
        return BackendServer.query(s -> s.state(DiscoveryArea.DiscoveryState.class).unlocked(kind, me, target));
    }

    static int coins() {
        return BackendServer.query(s -> s.accountByPhone(PHONE).coins);
    }
}
