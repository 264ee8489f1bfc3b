package com.raldeno.social.newsshell;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Newsroom main screen, socket events, location report; work grid; sentence tab. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    // after login: three tabs, the socket is open for the user and the location is reported on it
    @Test
    public void mainScreenOpensSocketAndReportsLocation() {
        // Starts from the reporter's login; the assertions below depend on that account's menus
        // and the sentences the server already holds.
        MainNewActivity a = NewsShellSupport.main("reporter");
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        // Index 2 is the third tab; its label sits in the tab's custom view under txt_tab, not in
        // the tab's own text.
        assertEquals("我的", ((TextView) tabs.getTabAt(2).getCustomView().findViewById(R.id.txt_tab)).getText().toString());
        String id = NewsShellSupport.me();
        // The location goes out on the socket, so no fix is fed in until the server sees this user
        // connected.
        waitUntil(() -> BackendServer.socket().isConnected(id));
        // the location SDK reports a fix every 5 s; the stand-in reported one at start, this is the next
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(25.8311);
        fix.setLongitude(114.9335);
        a.onLocationChanged(fix);
        // The report arrives on another thread; wait for any position first so the exact
        // comparison below does not race it.
        waitUntil(() -> !BackendServer.query(s -> s.newsUser(id).position).isEmpty());
        // The server keeps longitude first: latitude 25.8311 and longitude 114.9335 become
        // "114.9335,25.8311".
        assertEquals("114.9335,25.8311", BackendServer.query(s -> s.newsUser(id).position));
    }

    // an invitation pushed on the socket (datatype 5) opens the connection reminder
    @Test
    public void socketInvitationOpensConnectionReminder() {
        MainNewActivity a = NewsShellSupport.main("reporter");
        String id = NewsShellSupport.me();
        waitUntil(() -> BackendServer.socket().isConnected(id));
        BackendServer.socket().send(id, "{\"datatype\":\"5\",\"datacontent\":{\"roomname\":\"r1\",\"usernick\":\"管理员\"}}");
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConnectionReminderNewActivity.class.getName(), next.getComponent().getClassName());
    }

    // a restricted account (datatype 72) sees the notice and is logged out to the account login
    @Test
    public void restrictedLoginLogsOut() {
        MainNewActivity a = NewsShellSupport.main("reporter");
        String id = NewsShellSupport.me();
        waitUntil(() -> BackendServer.socket().isConnected(id));
        // The account is disabled on the server before the push, so the server state matches the
        // notice.
        BackendServer.update(s -> s.newsUser(id).enabled = false);
        BackendServer.socket().send(id, "{\"datatype\":\"72\"}");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "账号已被限制登录") != null);
        // Lets a little over two seconds pass; the login screen is only looked for after that.
        TestSupport.settle(2100);
        // The login screen may be started from the activity or from the application context, so
        // both are checked and whichever holds it is consumed.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).peekNextStartedActivity() != null ? shadowOf(a).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    // the sentence tab lists the newest sentences; pulling up loads older ones
    @Test
    public void sentenceTabListsLatestSentences() {
        MainNewActivity a = NewsShellSupport.main("reporter");
        waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), "今天的采访比昨天更深入一点。") != null);
        RecyclerView list = a.findViewById(R.id.recyclerview_messagepeople_list);
        // The first page holds 15 sentences; the pull-up below brings the total to 18.
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/api/sentence/latestlist/v1")));
        // the three older ones follow on the first pull up; a second pull finds nothing older
        pullUp(a.findViewById(R.id.refreshLayout_message_list), list);
        waitUntil(() -> list.getAdapter().getItemCount() == 18);
        // Counts the requests before the second pull, so the next wait proves a new request was
        // really sent. The settle then lets its answer land before checking that nothing was
        // added.
        long asked = BackendServer.log().stream().filter(l -> l.contains("/api/sentence/latestlist/v1")).count();
        pullUp(a.findViewById(R.id.refreshLayout_message_list), list);
        waitUntil(() -> BackendServer.log().stream().filter(l -> l.contains("/api/sentence/latestlist/v1")).count() > asked);
        TestSupport.settle(300);
        assertEquals(18, list.getAdapter().getItemCount());
    }

    /** Scrolls the list's scroll view to its end and drags the refresh layout up past its footer. */
    private static void pullUp(View layout, RecyclerView list) {
        // Walks from the list up to the layout. The layout must be an ancestor of the list, or the
        // walk runs past the root. 100000 lies past any content height, and the view keeps the
        // scroll within range.
        for (View v = list; v != layout; v = (View) v.getParent()) {
            if (v instanceof NestedScrollView) {
                v.scrollTo(0, 100000);
            }
        }
        TestSupport.settle(100);
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // One gesture: down at the centre, moves of 100 and then 600 px upward 20 ms apart, and up
        // at the last point. The 600 px drag has to pass the footer's trigger distance.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    // the work tab shows the modules the user's menus allow, and a module opens its screen
    @Test
    public void workGridOpensModules() {
        MainNewActivity a = NewsShellSupport.main("reporter");
        NewsShellSupport.tab(a, 1);
        waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), "新闻线索") != null);
        // A module outside the reporter's menus must not appear in the grid.
        assertNull(TestSupport.withText(a.getWindow().getDecorView(), "稿件审核"));
        // The tap goes to the label's parent, the grid cell, rather than to the text itself.
        tap((android.view.View) NewsShellSupport.shown(a, "新闻线索").getParent());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CluesListActivity.class.getName(), next.getComponent().getClassName());
    }
}
