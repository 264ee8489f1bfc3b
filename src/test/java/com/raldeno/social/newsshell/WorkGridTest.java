package com.raldeno.social.newsshell;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.live.RealTimeBackhaulAtivity;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.ui.act.room.RoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.LiveState;
import server.NewsShellState;

/** Calling the command centre from the work grid, and creating a live stream from the grid. */
@RunWith(RobolectricTestRunner.class)
public class WorkGridTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Tab 1 is the work grid; 新闻线索 showing is the sign its entries have loaded.
     */
    private static MainNewActivity grid(String account) {
        MainNewActivity a = NewsShellSupport.main(account);
        NewsShellSupport.tab(a, 1);
        waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), "新闻线索") != null);
        return a;
    }

    // the centre picked from the list is called into a new room, and the room opens
    @Test
    public void callCommandCentre() {
        MainNewActivity a = grid("reporter");
        // The tap goes to the label's parent, the grid item, not to the label itself.
        tap((View) NewsShellSupport.shown(a, "呼叫指挥中心").getParent());
        // a loading dialog shows first; the centres' answer opens the picker with the hall
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "指挥大厅") != null);
        // The wait above guarantees the latest dialog is the picker showing 指挥大厅.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(TestSupport.withText(d.getWindow().getDecorView(), "指挥员：管理员"));
        tap((View) TestSupport.withText(d.getWindow().getDecorView(), "指挥大厅").getParent());
        String hall = NewsShellSupport.userId("zhzx");
        // The call is made asynchronously; wait until the server holds a pending call for the
        // hall.
        waitUntil(() -> BackendServer.query(s -> !s.state(LiveState.class).pendingFor(hall).isEmpty()));
        // The caller recorded on the server must be the logged-in member.
        assertEquals(NewsShellSupport.me(), BackendServer.query(s -> s.state(LiveState.class).pendingFor(hall).get(0).originatorId));
        // The room is started for a result, so it is looked for among results; getNext also
        // consumes it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent room = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertTrue(room.getBooleanExtra("IS_ZHZX", false));
        // the room screen gets the room the server made and issued the token for
        assertEquals(BackendServer.query(s -> s.state(LiveState.class).pendingFor(hall).get(0).roomName),
                room.getStringExtra("ROOM_ID"));
    }

    // without any other command centre the call is refused
    @Test
    public void callCommandCentreWithoutCentres() {
        // Cleared before the screen is built, so the first request for centres already gets an
        // empty list.
        BackendServer.update(s -> s.state(NewsShellState.class).centers.clear());
        MainNewActivity a = grid("reporter");
        tap((View) NewsShellSupport.shown(a, "呼叫指挥中心").getParent());
        waitUntil(() -> "呼叫指挥中心失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // A refused call must not start any screen.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    // the grid's live entry creates a stream and opens the backhaul screen with its publish address
    @Test
    public void createLiveFromGrid() {
        MainNewActivity a = grid("reporter");
        tap((View) NewsShellSupport.shown(a, "发起直播").getParent());
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(RealTimeBackhaulAtivity.class.getName(), i.getComponent().getClassName());
        assertNotNull(i.getStringExtra("stream_publish_url"));
        // The intent only shows the screen opened; the server log proves the stream was created
        // there.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/api/app/createlivestream")));
    }
}
