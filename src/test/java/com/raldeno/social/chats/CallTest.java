/*
 * Robolectric tests drive the app's video call end to end against the in-process backend.
 * ChatsSupport sets up the two friends and their coins. A test opens the chat from the contact
 * list, confirms the price dialog and opens the call screen the app started. It then plays the
 * other side by posting call requests to the backend as that account. Assertions read the call
 * screen's views, the call state the backend records and both coin balances.
 */
package com.raldeno.social.chats;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.tutorials1v1vcall.VideoChatViewActivity;
import com.raldeno.social.chat.ui.ChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.ChatArea;

/** A video call started from the chat; an incoming call answered and hung up. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @After
    public void tearDown() {
        // Pauses, stops and destroys the screens ChatsSupport.open started, newest first, so none
        // of them carries into the next test.
        ChatsSupport.tearDown();
    }

    /**
     * The first call in the backend's ChatState, or null if there is none; each test here starts
     * at most one call, so this is that call.
     */
    static ChatArea.Call call() {
        return BackendServer.query(s -> s.state(ChatArea.ChatState.class).calls.values().stream().findFirst().orElse(null));
    }

    /** The chat's video button, the price dialog and its confirm button. */
    static void confirmVideoCall(ChatActivity chat, String price) {
        // The video button brings up the price dialog, which may appear asynchronously, hence the
        // wait before it is read.
        tap(chat.findViewById(R.id.ease_ll_video));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog's tv_name line starts with the balance, for example "当前账户：100蜜糖" after
        // setUp(100), which ties the shown balance to the coins the test set up.
        assertTrue(((TextView) d.findViewById(R.id.tv_name)).getText().toString().startsWith(price));
        // iv_right confirms the call, and the app's start-call request follows.
        tap(d.findViewById(R.id.iv_right));
    }

    // 阿强 calls 小美: the call screen rings, she answers (call_through), he hangs up and pays
    @Test
    public void videoCallAnsweredAndPaid() {
        // 阿强 starts with 100 coins and 小美 with 0, through setUp(false, 100, 0).
        ChatsSupport.setUp(100);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        confirmVideoCall(chat, "当前账户：100蜜糖");
        Intent started = TestSupport.nextStarted(chat);
        // Opening through ChatsSupport keeps the call screen's controller so that tearDown
        // destroys it.
        VideoChatViewActivity call = ChatsSupport.open(started);
        assertEquals("小美", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        // Before the peer answers, the backend holds the call as CALLING.
        assertEquals(ChatArea.Call.CALLING, call().state);
        // The peer answers from her side: a THROUGHCALL post carrying this call's avId and the
        // caller's accid as target.
        ChatsSupport.post(ChatsSupport.peer(), ChatArea.THROUGHCALL, "av_id", String.valueOf(call().avId), "target_accid", ChatsSupport.me().accid);
        // Once the call is answered, the screen hides the caller-info panel and shows the local
        // video container.
        waitUntil(() -> call.findViewById(R.id.ll_userinfo).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, call.findViewById(R.id.local_video_view_container).getVisibility());
        tap(call.findViewById(R.id.btn_call));
        waitUntil(call::isFinishing);
        assertEquals(ChatArea.Call.ENDED, call().state);
        // The call moved 20 coins, from 阿强 (100 to 80) to 小美 (0 to 20).
        assertEquals(80, ChatsSupport.coins(ChatsSupport.MAN));
        assertEquals(20, ChatsSupport.coins(ChatsSupport.WOMAN));
    }

    // first call without camera and microphone: once they are granted, the call screen sets up as usual
    @Test
    public void callScreenSetsUpOncePermissionsAreGranted() {
        ChatsSupport.setUp(100);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        confirmVideoCall(chat, "当前账户：100蜜糖");
        Intent started = TestSupport.nextStarted(chat);
        String[] asked = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // setUp granted these three, so denying them again makes the call screen ask for them on
        // creation, under request code 22.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        VideoChatViewActivity call = ChatsSupport.open(started);
        assertEquals(22, shadowOf(call).getLastRequestedPermission().requestCode);
        // Granting before the callback makes the app's permission state match the result passed
        // next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // The test delivers the permission result itself, all three granted, under the same code
        // 22.
        call.onRequestPermissionsResult(22, asked, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("小美", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        ChatsSupport.post(ChatsSupport.peer(), ChatArea.THROUGHCALL, "av_id", String.valueOf(call().avId), "target_accid", ChatsSupport.me().accid);
        waitUntil(() -> call.findViewById(R.id.ll_userinfo).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, call.findViewById(R.id.local_video_view_container).getVisibility());
    }

    // the callee declines: the caller's screen says so and closes
    @Test
    public void declinedCallClosesCallerScreen() {
        ChatsSupport.setUp(100);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        confirmVideoCall(chat, "当前账户：100蜜糖");
        VideoChatViewActivity call = ChatsSupport.open(TestSupport.nextStarted(chat));
        // A HANGUPCALL with talk_time "0" before any answer is how the peer declines.
        ChatsSupport.post(ChatsSupport.peer(), ChatArea.HANGUPCALL, "av_id", String.valueOf(call().avId), "talk_time", "0");
        waitUntil(call::isFinishing);
        assertEquals("对方拒绝接听", ((TextView) call.findViewById(R.id.tv_tip)).getText().toString());
        assertEquals(ChatArea.Call.REFUSED, call().state);
        // A declined call charges nothing: 阿强 keeps all 100 coins.
        assertEquals(100, ChatsSupport.coins(ChatsSupport.MAN));
    }

    // fewer coins than the lowest charge: the server refuses, no call screen opens
    @Test
    public void callRefusedWithoutCoins() {
        // With 10 coins the backend refuses the start-call request.
        ChatsSupport.setUp(10);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        confirmVideoCall(chat, "当前账户：10蜜糖");
        // The refusal shows in the backend log as the startcall request answered with 403.
        waitUntil(() -> BackendServer.log().stream().anyMatch(l -> l.contains("/api/avchat/startcall/v1") && l.contains("-> 403")));
        // Settling gives the app time to react, so the null checks below would also catch a call
        // screen started late.
        TestSupport.settle(200);
        assertNull(TestSupport.startedNow(chat));
        assertNull(call());
    }

    // 小美 is called by 阿强 from another phone: the call screen opens, she answers and hangs up
    @Test
    public void incomingCallAnsweredAndHungUp() {
        // Signed in as 小美 this time: 阿强 has 100 coins and 小美 has 0.
        ChatsSupport.setUp(true, 100, 0);
        // 阿强 starts the call from his own session, with 小美's accid as target.
        ChatsSupport.post(ChatsSupport.peer(), ChatArea.STARTCALL, "target_accid", ChatsSupport.me().accid, "type", "2");
        Intent[] ringing = new Intent[1];
        // The incoming call starts its screen from the application rather than from an activity;
        // the one-slot array lets the lambda hand the found intent out.
        waitUntil(() -> (ringing[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        VideoChatViewActivity call = ChatsSupport.open(ringing[0]);
        assertEquals("阿强", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("邀请你视频通话", ((TextView) call.findViewById(R.id.tv_tip)).getText().toString());
        View answer = call.findViewById(R.id.btn_answer_call);
        assertEquals(View.VISIBLE, answer.getVisibility());
        tap(answer);
        // Answering hides the answer button; the wait covers the backend round trip.
        waitUntil(() -> answer.getVisibility() == View.GONE);
        assertEquals(ChatArea.Call.THROUGH, call().state);
        tap(call.findViewById(R.id.btn_call));
        waitUntil(call::isFinishing);
        assertEquals(ChatArea.Call.ENDED, call().state);
        // The same 20 coins move from 阿强 to 小美 as when 阿强 called from this phone.
        assertEquals(80, ChatsSupport.coins(ChatsSupport.MAN));
        assertEquals(20, ChatsSupport.coins(ChatsSupport.WOMAN));
    }
}
