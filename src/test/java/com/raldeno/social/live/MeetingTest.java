/*
 * Tests the meeting screens: listing and joining running meetings, starting meetings and
 * conferences, my rooms, invitations and approving a join from inside a room. The signed-in user
 * drives the app. Other staff are simulated by LiveSupport.Peer objects, each holding its own
 * socket (ws) to BackendServer; tests read what a peer received with got() and send it JSON
 * messages. Room names, tokens, members, join requests and invitations are read back from
 * LiveState. Steps that depend on the socket wait until the user's socket is connected before
 * tapping.
 */
package com.raldeno.social.live;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.connectionreminder.ConnectionReminderNewActivity;
import com.raldeno.social.ui.act.myroom.MyMeetingActivity;
import com.raldeno.social.ui.act.myroom.MyRoomActivity;
import com.raldeno.social.ui.act.room.RoomActivity;
import com.raldeno.social.ui.act.videoconnection.VideoConnectionActivity;
import com.raldeno.social.ui.act.videoconnection.VideoConnectionNewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.LiveState;

/** Meetings, my rooms, invitations and the meeting room. */
@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @After
    public void tearDown() {
        LiveSupport.closeAll();
    }

    /**
     * The climb goes from the shown text to its nearest ancestor with a click listener; the text
     * must sit inside such a view, or the walk leaves the view tree.
     */
    private static View clickable(Activity a, String text) {
        View v = LiveSupport.shown(a, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * The expected token is computed the same way the server issues it, so intent extras can be
     * compared exactly.
     */
    private static String token(String room, String userId) {
        return LiveSupport.live(l -> LiveState.token(l.room(room), userId));
    }

    /**
     * Membership is read from the server's member set for the room, so entering and leaving are
     * checked on the server side.
     */
    private static boolean inRoom(String room, String userId) {
        return LiveSupport.live(l -> l.room(room).members.contains(userId));
    }

    /** The socket message the room's creator would answer a join request with. */
    private static String answer(String creator, String asker, String room, boolean agree) {
        return "{\"datatype\":\"59\",\"datacontent\":{\"userid\":\"" + creator + "\",\"applyid\":\"" + asker
                + "\",\"roomname\":\"" + room + "\",\"result\":\"" + agree + "\"}}";
    }

    // a running meeting is listed; asking to join goes to its creator, who lets the user in
    @Test
    public void joinRunningMeeting() {
        String me = LiveSupport.login("reporter");
        String room = LiveSupport.room("admin", "防汛调度会", true);
        LiveSupport.Peer admin = LiveSupport.peer(LiveSupport.id("admin"));
        VideoConnectionNewActivity a = LiveSupport.start(VideoConnectionNewActivity.class, null);
        LiveSupport.shown(a, "管理员");
        // The join request and its answer travel over the user's socket, so tapping before it
        // connects could lose either.
        waitUntil(() -> BackendServer.socket().isConnected(me));
        tap(clickable(a, "防汛调度会"));
        LiveSupport.dialogTap(R.id.iv_right);
        // The creator's peer must receive a message with datatype 58 that names this user as
        // applyid.
        waitUntil(() -> admin.got("\"datatype\":\"58\"") && admin.got("\"applyid\":\"" + me + "\""));
        // The peer answers agree; the app must then show the toast and start the room with the
        // server's token.
        admin.ws.send(answer(LiveSupport.id("admin"), me, room, true));
        LiveSupport.toast("会议管理员同意你的加入");
        Intent next = LiveSupport.started(a, RoomActivity.class);
        assertEquals(room, next.getStringExtra("ROOM_ID"));
        assertEquals(token(room, me), next.getStringExtra("ROOM_TOKEN"));
        // USER_ID carries the user's display name, not the account id.
        assertEquals("张记者", next.getStringExtra("USER_ID"));
        assertTrue(inRoom(room, me));
        assertEquals("true", LiveSupport.live(l -> l.applies.get(0).result));
    }

    // a meeting that ended meanwhile: the request is answered that it is gone
    @Test
    public void joinEndedMeeting() {
        LiveSupport.login("reporter");
        String room = LiveSupport.room("admin", "防汛调度会", true);
        VideoConnectionNewActivity a = LiveSupport.start(VideoConnectionNewActivity.class, null);
        // The row is found while the room still exists; the room is then removed on the server, so
        // the tap asks to join a room that is gone.
        View row = clickable(a, "防汛调度会");
        BackendServer.update(s -> s.state(LiveState.class).rooms.remove(room));
        tap(row);
        LiveSupport.dialogTap(R.id.iv_right);
        LiveSupport.toast("该会议已不存在");
        // No join request may be stored for a room that no longer exists.
        assertTrue(LiveSupport.live(l -> l.applies.isEmpty()));
    }

    // starting a meeting: participants and theme, the room is created and entered, the participants invited
    @Test
    public void startMeeting() {
        String me = LiveSupport.login("admin");
        String reporter = LiveSupport.id("reporter");
        LiveSupport.Peer phone = LiveSupport.peer(reporter);
        MyMeetingActivity a = LiveSupport.start(MyMeetingActivity.class, null);
        tap(clickable(a, "张记者"));
        // The signed-in user is not offered as a participant of their own meeting.
        assertNull(TestSupport.withText(a.getWindow().getDecorView(), "管理员"));
        LiveSupport.type(a, R.id.et_title, "防汛调度会");
        tap(a.findViewById(R.id.tv_right));
        Intent next = LiveSupport.started(a, RoomActivity.class);
        // The setup screen must close once the room screen is started.
        waitUntil(a::isFinishing);
        // Only one room exists at this point, so the first value is the new one.
        LiveState.Room r = LiveSupport.live(l -> l.rooms.values().iterator().next());
        assertEquals("防汛调度会", r.alias);
        assertEquals(me, r.creatorId);
        assertEquals(r.name, next.getStringExtra("ROOM_ID"));
        assertEquals(token(r.name, me), next.getStringExtra("ROOM_TOKEN"));
        assertTrue(inRoom(r.name, me));
        // The first pending invitation for the participant must name this user as originator, and
        // the participant's peer must get a datatype 5 message containing the room name.
        assertEquals(me, LiveSupport.live(l -> l.pendingFor(reporter).get(0).originatorId));
        waitUntil(() -> phone.got("\"datatype\":\"5\"") && phone.got(r.name));
    }

    // the video connection screen's conference: the named room is created and entered
    @Test
    public void conferenceCreatesRoom() {
        String me = LiveSupport.login("admin");
        VideoConnectionActivity a = LiveSupport.start(VideoConnectionActivity.class, null);
        LiveSupport.type(a, R.id.room_edit_text, "防汛调度会");
        // onClickConference is called directly with a null view, so the method must not use its
        // argument.
        a.onClickConference(null);
        Intent next = LiveSupport.started(a, RoomActivity.class);
        LiveState.Room r = LiveSupport.live(l -> l.rooms.values().iterator().next());
        assertEquals("防汛调度会", r.alias);
        assertEquals(me, r.creatorId);
        assertEquals(r.name, next.getStringExtra("ROOM_ID"));
        assertEquals(token(r.name, me), next.getStringExtra("ROOM_TOKEN"));
    }

    // screen capture mode: once the system allows the capture, the named room is created and entered
    @Test
    public void screenCaptureConferenceCreatesRoom() {
        LiveSupport.login("admin");
        VideoConnectionActivity a = LiveSupport.start(VideoConnectionActivity.class, null);
        LiveSupport.type(a, R.id.room_edit_text, "防汛调度会");
        // After capture mode is switched on, the conference first starts the system capture
        // request; RESULT_OK is returned for that intent, and only then is the room created and
        // entered.
        a.findViewById(R.id.screen_capture_button).performClick();
        a.onClickConference(null);
        shadowOf(a).receiveResult(TestSupport.nextStarted(a), Activity.RESULT_OK, new Intent());
        Intent next = LiveSupport.started(a, RoomActivity.class);
        LiveState.Room r = LiveSupport.live(l -> l.rooms.values().iterator().next());
        assertEquals("防汛调度会", r.alias);
        assertEquals(r.name, next.getStringExtra("ROOM_ID"));
    }

    // typing in the participant search and clearing it, without searching, keeps every participant listed
    @Test
    public void clearedSearchKeepsParticipants() {
        LiveSupport.login("admin");
        MyMeetingActivity a = LiveSupport.start(MyMeetingActivity.class, null);
        LiveSupport.shown(a, "张记者");
        LiveSupport.type(a, R.id.et_search, "张");
        // The search field is cleared without running a search; after 300 ms the participant must
        // still be listed.
        LiveSupport.type(a, R.id.et_search, "");
        TestSupport.settle(300);
        assertNotNull(TestSupport.withText(a.getWindow().getDecorView(), "张记者"));
    }

    // participants are required: no room is created without them
    @Test
    public void startMeetingNeedsParticipants() {
        LiveSupport.login("admin");
        MyMeetingActivity a = LiveSupport.start(MyMeetingActivity.class, null);
        LiveSupport.shown(a, "张记者");
        LiveSupport.type(a, R.id.et_title, "防汛调度会");
        tap(a.findViewById(R.id.tv_right));
        assertEquals("请选择参会人员", ShadowToast.getTextOfLatestToast());
        // 300 ms pass after the toast so any late create call would have landed; the room map must
        // still be empty.
        TestSupport.settle(300);
        assertTrue(LiveSupport.live(l -> l.rooms.isEmpty()));
    }

    // my rooms (unhosted, the older twin of MyMeetingActivity): open one, then delete it
    @Test
    public void myRooms() {
        String me = LiveSupport.login("admin");
        String room = LiveSupport.room("admin", "周例会", false);
        MyRoomActivity a = LiveSupport.start(MyRoomActivity.class, null);
        tap(clickable(a, "周例会"));
        Intent next = LiveSupport.started(a, RoomActivity.class);
        assertEquals(room, next.getStringExtra("ROOM_ID"));
        assertEquals(token(room, me), next.getStringExtra("ROOM_TOKEN"));
        assertTrue(inRoom(room, me));
        // 200 ms after the room opens, no further screen may have been started by the same tap.
        TestSupport.settle(200);
        assertNull(TestSupport.startedNow(a));
        View row = LiveSupport.shown(a, "周例会");
        // The climb goes up to the list's direct child, the row item, whose delete button belongs
        // to that room.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.btnDel));
        LiveSupport.dialogTap(R.id.iv_right);
        // Deletion must empty the server's room map and then remove the row from the list.
        waitUntil(() -> LiveSupport.live(l -> l.rooms.isEmpty()));
        waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), "周例会") == null);
    }

    // an invitation: the reminder shows who calls, accepting enters the room; hanging up leaves it
    @Test
    public void acceptInvitation() {
        String me = LiveSupport.login("reporter");
        String room = LiveSupport.room("admin", "防汛调度会", true);
        // The invitation is created on the server from the admin's news-user id to the signed-in
        // user before the reminder opens.
        BackendServer.update(s -> {
            LiveState st = s.state(LiveState.class);
            st.invite(s, st.room(room), s.newsUserByAccount("admin").id, me);
        });
        ConnectionReminderNewActivity a = LiveSupport.start(ConnectionReminderNewActivity.class, null);
        LiveSupport.shown(a, "管理员");
        tap(a.findViewById(R.id.iv_agree));
        Intent next = LiveSupport.started(a, RoomActivity.class);
        assertEquals(token(room, me), next.getStringExtra("ROOM_TOKEN"));
        // Accepting starts the room with where set to lianxian; the stored invitation result
        // becomes "1", while declining stores "0".
        assertEquals("lianxian", next.getStringExtra("where"));
        assertEquals("1", LiveSupport.live(l -> l.invitations.get(0).result));
        RoomActivity inRoom = LiveSupport.launch(next);
        waitUntil(() -> inRoom(room, me));
        // Hanging up asks for confirmation; confirming must remove the user from the server's
        // members and close both the room and the reminder.
        tap(inRoom.findViewById(R.id.iv_hangup));
        LiveSupport.dialogTap(R.id.iv_right);
        waitUntil(() -> !inRoom(room, me));
        waitUntil(() -> inRoom.isFinishing() && a.isFinishing());
    }

    // declining: the invitation is answered, nobody enters
    @Test
    public void declineInvitation() {
        String me = LiveSupport.login("reporter");
        String room = LiveSupport.room("admin", "防汛调度会", true);
        BackendServer.update(s -> {
            LiveState st = s.state(LiveState.class);
            st.invite(s, st.room(room), s.newsUserByAccount("admin").id, me);
        });
        ConnectionReminderNewActivity a = LiveSupport.start(ConnectionReminderNewActivity.class, null);
        LiveSupport.shown(a, "管理员");
        tap(a.findViewById(R.id.iv_cancel));
        waitUntil(a::isFinishing);
        assertEquals("0", LiveSupport.live(l -> l.invitations.get(0).result));
        assertFalse(inRoom(room, me));
        // Declining must start no screen.
        assertNull(TestSupport.startedNow(a));
    }

    // in the room, the creator is asked by another staff member to join and lets them in
    @Test
    public void letSomeoneIntoTheRoom() {
        String me = LiveSupport.login("admin");
        String room = LiveSupport.room("admin", "防汛调度会", true);
        String reporter = LiveSupport.id("reporter");
        Bundle b = new Bundle();
        b.putString("ROOM_ID", room);
        b.putString("ROOM_TOKEN", token(room, me));
        b.putString("USER_ID", "管理员");
        b.putBoolean("IS_BANNED", false);
        RoomActivity a = LiveSupport.start(RoomActivity.class, b);
        // The room screen listens on the creator's socket, so the peer's request is sent only
        // after it connects.
        waitUntil(() -> BackendServer.socket().isConnected(me));
        LiveSupport.Peer phone = LiveSupport.peer(reporter);
        // The peer sends a datatype 58 join request with its id, nickname, the room name and an
        // empty socketid, the same type the creator received in the join test.
        phone.ws.send("{\"datatype\":\"58\",\"datacontent\":{\"userid\":\"" + reporter
                + "\",\"usernick\":\"张记者\",\"roomname\":\"" + room + "\",\"socketid\":\"\"}}");
        // The approval dialog's text is built from the asker's nickname; the test waits for a
        // dialog showing it before confirming.
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && TestSupport.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "张记者申请加入会议") != null);
        LiveSupport.dialogTap(R.id.iv_right);
        // The agree answer must reach the asker's peer as result true, and the server must store
        // the request as "true".
        waitUntil(() -> phone.got("\"result\":\"true\""));
        assertEquals("true", LiveSupport.live(l -> l.applies.get(0).result));
        // The mute button must show a toast confirming the mute.
        tap(a.findViewById(R.id.iv_mute));
        assertEquals("已静音", ShadowToast.getTextOfLatestToast());
    }
}
