/*
 * Drives a chat opened from the contacts through its paid actions: unlocking the chat or the
 * WeChat id through the unlock dialog, and sending a gift from the gift panel. Each test sets the
 * man's starting coins through ChatsSupport.setUp, acts only through taps on the chat screen and
 * its dialogs, then reads the backend to check coins, unlock records, gift orders and delivered
 * messages. The two helpers wait on Robolectric's latest dialog and climb from a text label to a
 * clickable ancestor, because the price and gift labels are plain text inside tappable containers.
 */
package com.raldeno.social.chats;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.ChatArea;
import server.DiscoveryArea;

/** Unlocking the chat and the WeChat id inside a chat; sending a gift. */
@RunWith(RobolectricTestRunner.class)
public class UnlockGiftTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, even a failed one, so each test starts from its own
        // ChatsSupport.setUp.
        ChatsSupport.tearDown();
    }

    /** The unlock dialog once its price button reads text. */
    static Dialog unlockDialog(String text) {
        // Polls until a dialog exists, is showing and its tv_amount reads exactly the given text;
        // matching the text also keeps the wait from returning an older dialog or one whose label
        // is not set yet.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    static boolean unlocked(String kind) {
        // The unlock is always looked up from me to the peer; the tests pass "chat" or "wechat" as
        // the kind.
        return BackendServer.query(s -> s.state(DiscoveryArea.DiscoveryState.class).unlocked(kind, ChatsSupport.me().accid, ChatsSupport.peer().accid));
    }

    // a man unlocks the chat with his coins: the lock button goes away
    @Test
    public void chatUnlockSpendsCoins() {
        // The argument ends up as the man's coin balance: 30 here, so the 20-coin unlock leaves
        // the 10 asserted at the end.
        ChatsSupport.setUp(30);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        View lock = chat.findViewById(R.id.ease_ll_vip);
        // The lock must be visible before the tap, or the later GONE check would prove nothing.
        assertEquals(View.VISIBLE, lock.getVisibility());
        tap(lock);
        tap(unlockDialog("解锁聊天（20蜜糖）").findViewById(R.id.tv_amount));
        // The lock hides only after the unlock call returns, so the test polls instead of checking
        // at once.
        waitUntil(() -> lock.getVisibility() == View.GONE);
        assertTrue(unlocked("chat"));
        assertEquals(10, ChatsSupport.coins(ChatsSupport.MAN));
    }

    // the WeChat id: refused without coins, the wallet opens
    @Test
    public void wechatUnlockRefusedWithoutCoins() {
        // With 0 coins the 50-coin price cannot be paid; the expected outcome is the wallet
        // screen, a toast, and no unlock or coin change on the server.
        ChatsSupport.setUp(0);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        tap(chat.findViewById(R.id.ease_ll_gps));
        tap(unlockDialog("解锁联系方式（50蜜糖）").findViewById(R.id.tv_amount));
        assertEquals(MyWalletActivity.class.getName(), TestSupport.nextStarted(chat).getComponent().getClassName());
        assertEquals("蜜糖余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(unlocked("wechat"));
        assertEquals(0, ChatsSupport.coins(ChatsSupport.MAN));
    }

    // a rose from the gift panel: coins deducted, the order kept, the gift message shown and delivered
    @Test
    public void giftSpendsCoinsAndShowsMessage() {
        // With 100 coins and a 10-coin rose the balance goes 100 to 90, both in the panel's label
        // and in the server account.
        ChatsSupport.setUp(100);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        View root = chat.getWindow().getDecorView();
        tap(chat.findViewById(R.id.ease_ll_gift));
        assertEquals("余额：100 蜜糖", ((TextView) chat.findViewById(R.id.ease_gift_amount)).getText().toString());
        tapGift(root, "玫瑰");
        tap(chat.findViewById(R.id.ease_gift_send));
        // The gift message in the chat marks the send as done, so the label and server are read
        // only after it shows.
        waitUntil(() -> withText(root, "送出 玫瑰 x1") != null);
        assertEquals("余额：90 蜜糖", ((TextView) chat.findViewById(R.id.ease_gift_amount)).getText().toString());
        // Index 0 is the rose because this test places the only gift order.
        ChatArea.GiftOrder o = BackendServer.query(s -> s.state(ChatArea.ChatState.class).giftOrders.get(0));
        assertEquals(ChatsSupport.peer().accid, o.to);
        assertEquals(10, o.amount);
        assertEquals(90, ChatsSupport.coins(ChatsSupport.MAN));
        assertTrue(ChatsSupport.texts(ChatsSupport.peer().accid, ChatsSupport.me().accid).contains("[礼物] 玫瑰 x1"));
    }

    // too few coins for the gift: the server refuses, no gift message goes out
    @Test
    public void giftRefusedWithoutCoins() {
        // 5 coins is below the rose's 10-coin price.
        ChatsSupport.setUp(5);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        View root = chat.getWindow().getDecorView();
        tap(chat.findViewById(R.id.ease_ll_gift));
        tapGift(root, "玫瑰");
        tap(chat.findViewById(R.id.ease_gift_send));
        // A refusal changes nothing on screen to wait for, so the test polls the server log for
        // the sendgift call answered with 403.
        waitUntil(() -> BackendServer.log().stream().anyMatch(l -> l.contains("/api/gifts/sendgift/v1") && l.contains("-> 403")));
        // Gives the client time to handle the 403; without it, the missing gift message could be
        // missing only because nothing had run yet.
        TestSupport.settle(200);
        assertNull(withText(root, "送出 玫瑰 x1"));
        assertTrue(BackendServer.query(s -> s.state(ChatArea.ChatState.class).giftOrders.isEmpty()));
        assertEquals(5, ChatsSupport.coins(ChatsSupport.MAN));
    }

    static void tapGift(View root, String name) {
        waitUntil(() -> withText(root, name) != null);
        View v = withText(root, name);
        // The label itself is not clickable, so this climbs parents until one is and taps that
        // one.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        tap(v);
    }
}
