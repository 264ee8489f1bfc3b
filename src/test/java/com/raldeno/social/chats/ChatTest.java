/*
 * Drives ChatActivity against the replacement backend. Each test is prepared through ChatsSupport
 * and opens a chat either from the contact list or by intent. It then acts as the user (typing,
 * taps, a gallery result, a held press) and checks the screen, the server's ChatArea state or the
 * peer's side of the conversation.
 */
package com.raldeno.social.chats;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.ChatArea;

/** A one-to-one chat opened from the contact list; text, picture and voice messages; a chat room. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        // ChatsSupport.setUp(0) runs before every test and ChatsSupport.tearDown after it, so each
        // test begins from that setup.
        ChatsSupport.setUp(0);
    }

    @After
    public void tearDown() {
        ChatsSupport.tearDown();
    }

    // contact list -> chat with 小美; a text goes to her conversation and is reported to the server
    @Test
    public void textFromContactListReachesPeerAndServer() {
        ChatActivity chat = ChatsSupport.chatFromContacts();
        assertNotNull(withText(chat.getWindow().getDecorView(), "小美"));
        EditText input = chat.findViewById(R.id.ease_et_sendmessage);
        input.setText("你好，周末有空吗");
        tap(chat.findViewById(R.id.ease_btn_send));
        // The send reaches the server asynchronously, so the test polls until ChatArea holds
        // exactly one message before reading it.
        waitUntil(() -> BackendServer.query(s -> s.state(ChatArea.ChatState.class).messages.size()) == 1);
        assertNotNull(withText(chat.getWindow().getDecorView(), "你好，周末有空吗"));
        // After a send the input box is expected to be emptied.
        assertEquals("", input.getText().toString());
        ChatArea.ChatMessage m = BackendServer.query(s -> s.state(ChatArea.ChatState.class).messages.get(0));
        assertEquals(ChatsSupport.peer().accid, m.to);
        assertEquals("你好，周末有空吗", m.content);
        // ChatsSupport.texts(peer, me) is read as the peer's copy of the conversation, and the
        // newest text is the last entry.
        List<String> hers = ChatsSupport.texts(ChatsSupport.peer().accid, ChatsSupport.me().accid);
        assertEquals("你好，周末有空吗", hers.get(hers.size() - 1));
    }

    // a picture from the gallery and a two-second voice message
    @Test
    public void pictureAndVoiceMessages() throws Exception {
        ChatActivity chat = ChatsSupport.chatFromContacts();
        tap(chat.findViewById(R.id.ease_ll_pic));
        // Tapping the picture entry starts a pick screen for result; the test takes its intent and
        // answers it itself, in the gallery's place.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked picture is a four-byte .jpg file written to the app's cache directory, and
        // its file URI goes back as the result data.
        File jpg = new File(chat.getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        // Idles so that the result handling posted to the main looper runs before the voice step.
        ShadowLooper.idleMainLooper();

        // ease_ll_pone switches the input to voice, after which the press-to-speak button must be
        // visible.
        tap(chat.findViewById(R.id.ease_ll_pone));
        View speak = chat.findViewById(R.id.ease_btn_press_to_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // Both events share downTime t. ACTION_DOWN at t, then two seconds of looper time, then
        // ACTION_UP at t + 2000 make a press held for 2000 ms, which gives a two-second voice
        // message.
        long t = SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper();

        List<String> hers = ChatsSupport.texts(ChatsSupport.peer().accid, ChatsSupport.me().accid);
        // The list itself is the failure message, so a short list shows what did arrive.
        assertTrue(hers.toString(), hers.size() >= 2);
        // The picture and then the voice message are the last two entries, in the order they were
        // sent.
        assertEquals("IMAGE", hers.get(hers.size() - 2));
        assertEquals("VOICE", hers.get(hers.size() - 1));
    }

    // a chat room (chatType 3) opened as ChatActivity passes its extras: what the user sends shows in the room
    @Test
    public void chatRoomShowsSentMessages() {
        // The UnlockButtonBean preference is set to an empty JSON object before the screen is
        // created, so it is present when ChatActivity starts.
        SharedPreferenceUtil.getInstance().setString("UnlockButtonBean", "{}");
        // Opens the room with userId room_1 and chatType 3 as extras, without going through the
        // contact list.
        ChatActivity chat = ChatsSupport.open(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "room_1").putExtra("chatType", 3));
        EditText input = chat.findViewById(R.id.ease_et_sendmessage);
        input.setText("大家好");
        tap(chat.findViewById(R.id.ease_btn_send));
        // Only the screen is checked here: the sent text must appear in the room's window.
        assertNotNull(withText(chat.getWindow().getDecorView(), "大家好"));
    }
}
