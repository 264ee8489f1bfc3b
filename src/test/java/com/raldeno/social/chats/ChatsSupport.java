package com.raldeno.social.chats;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.addressbook.AddressBookActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import server.Account;
import server.BackendServer;

/**
 * What the chat tests share: a man logged in with a friend to chat with, screens opened as the app
 * opens them (and destroyed after each test: the chat stand-in's store and EventBus outlive a test),
 * and the peer's side of a call as plain requests to the backend.
 */
final class ChatsSupport {

    static final String MAN = "13900139000";
    static final String WOMAN = "13900139001";
    /**
     * Controllers in the order the screens were opened. tearDown reverses them so the newest
     * screen is destroyed first.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();
    private static String mine;
    private static String theirs;

    private ChatsSupport() {
    }

    /** Starts the server, logs in 阿强 (a man with the given coins) and makes 小美 his friend. */
    static void setUp(int coins) {
        setUp(false, coins, 0);
    }

    /**
     * Starts the server and logs in 阿强 (a man) or 小美 (a woman), friends with each other; the two
     * start with the given coins.
     */
    static void setUp(boolean asWoman, int manCoins, int womanCoins) {
        TestSupport.startServer();
        // Granted before any screen opens, so no permission request screens start. Tests that want
        // a denial revoke these afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        mine = asWoman ? WOMAN : MAN;
        theirs = asWoman ? MAN : WOMAN;
        // The peer's account is created with its profile before login. The logged-in side gets its
        // own account through loginSocial's gender.
        BackendServer.addAccount(theirs, null, asWoman ? "阿强" : "小美", asWoman ? 1 : 2);
        String token = TestSupport.loginSocial(mine, asWoman ? "小美" : "阿强", asWoman ? 2 : 1).getToken();
        // Friendship and coins are set after login, so nothing the login does can change these
        // values.
        BackendServer.update(s -> {
            s.makeFriends(s.accountByPhone(MAN).accid, s.accountByPhone(WOMAN).accid);
            s.accountByPhone(MAN).coins = manCoins;
            s.accountByPhone(WOMAN).coins = womanCoins;
        });
        // the server hands out the same ids after each reset: start both sides' conversations empty
        clear(peer().accid);
        EMClient.getInstance().login(peer().accid, "t", null);
        clear(me().accid);
        EMClient.getInstance().login(me().accid, token, null);
    }

    private static void clear(String conversation) {
        EMConversation c = EMClient.getInstance().chatManager().getConversation(conversation, null, false);
        if (c != null) {
            c.clearAllMessages();
        }
    }

    static void tearDown() {
        // Reversing makes the most recently opened screen go first, with each screen destroyed
        // before the one it was opened from.
        Collections.reverse(OPEN);
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // Emptied so the next test does not try to destroy these screens again.
        OPEN.clear();
    }

    static Account me() {
        return BackendServer.accountByPhone(mine);
    }

    static Account peer() {
        return BackendServer.accountByPhone(theirs);
    }

    static int coins(String phone) {
        return BackendServer.query(s -> s.accountByPhone(phone).coins);
    }

    /** Starts the screen an intent names, kept for tearDown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> ctl = Robolectric.buildActivity(c, intent).setup();
            OPEN.add(ctl);
            return ctl.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The contact list (通讯录), a tap on the friend and the chat screen it opens, with the gift list loaded. */
    static ChatActivity chatFromContacts() {
        String name = peer().nickname;
        AddressBookActivity book = open(new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        TestSupport.waitUntil(() -> TestSupport.withText(book.getWindow().getDecorView(), name) != null);
        View row = TestSupport.withText(book.getWindow().getDecorView(), name);
        // The name's TextView is not clickable itself; the listener sits on an ancestor row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        TestSupport.tap(row);
        Intent started = TestSupport.nextStarted(book);
        ChatActivity chat = open(started);
        // Waits until the chat's gift list has loaded from the server, so later taps do not race
        // that request.
        TestSupport.waitUntil(() -> giftPages(chat) > 0);
        return chat;
    }

    static int giftPages(Activity chat) {
        android.support.v4.view.ViewPager p = chat.findViewById(R.id.ease_gift_pager);
        return p.getAdapter() == null ? 0 : p.getAdapter().getCount();
    }

    /** The texts (or message types) of owner's conversation with peer in the chat stand-in. */
    static List<String> texts(String owner, String peer) {
        List<String> out = new ArrayList<>();
        String current = EMClient.getInstance().getCurrentUser();
        // Conversations are read per logged-in user, so this switches to owner for the read.
        EMClient.getInstance().login(owner, "t", null);
        EMConversation c = EMClient.getInstance().chatManager().getConversation(peer, null, false);
        if (c != null) {
            for (EMMessage m : c.getAllMessages()) {
                out.add(m.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) m.getBody()).getMessage() : m.getType().name());
            }
        }
        // Switches back to whoever was logged in before the read.
        EMClient.getInstance().login(current, "t", null);
        return out;
    }

    /** A request as another user (a session of theirs), e.g. the peer answering a call from another phone. */
    static String post(Account as, String path, String... fields) {
        // Opens a fresh server session for that account on every call.
        String token = BackendServer.query(s -> s.openSession(s.account(as.accid)));
        FormBody.Builder b = new FormBody.Builder().add("accid", as.accid).add("token", token);
        // The fields are name/value pairs; an odd trailing name is dropped.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            b.add(fields[i], fields[i + 1]);
        }
        okhttp3.Request r = new okhttp3.Request.Builder().url(BaseContent.baseUrl + path).post(b.build()).build();
        // Runs synchronously on the test thread, outside the app's client and the main looper, and
        // returns the raw response body.
        try (okhttp3.Response resp = new OkHttpClient().newCall(r).execute()) {
            return resp.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
