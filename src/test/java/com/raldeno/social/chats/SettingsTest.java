package com.raldeno.social.chats;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.chatdetails.ChatDetailsActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/** Chat settings (profile, delete the friend); the peer's profile, wallet and VIP page from the chat. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        ChatsSupport.tearDown();
    }

    /** Opens what the chat started for a result, lets it go back, and hands its result to the chat. */
    static Activity roundTrip(ChatActivity chat, Class<?> expected, java.util.function.Consumer<Activity> whileOpen) {
        // The chat may start the page after an asynchronous step, so wait until the start is
        // recorded; peek leaves it queued for the next line to take.
        waitUntil(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals("chat", started.intent.getStringExtra("from"));
        Activity page = ChatsSupport.open(started.intent);
        whileOpen.accept(page);
        // Going back sets the page's result code and intent, so they are read only after this.
        page.onBackPressed();
        // Robolectric does not pass results between activities on its own; this hands the page's
        // result to the chat's onActivityResult.
        shadowOf(chat).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // The page is returned so callers can still inspect it after the result is delivered.
        return page;
    }

    // the title bar's settings: the contact's profile, then deleting the friend closes the chat
    @Test
    public void chatSettingsShowProfileAndDeleteFriend() {
        ChatsSupport.setUp(0);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        tap(chat.findViewById(R.id.ease_title_right));
        ChatDetailsActivity details = ChatsSupport.open(TestSupport.nextStarted(chat));
        // The nickname fills in from the server's answer, so this confirms the profile loaded
        // before the delete.
        waitUntil(() -> "小美".equals(((TextView) details.findViewById(R.id.tv_nickname)).getText().toString()));
        tap(details.findViewById(R.id.rl_del));
        // Deleting only happens once the confirm dialog's iv_right is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        waitUntil(details::isFinishing);
        // Deleting the friend finishes the chat too, not just the details screen.
        assertTrue(chat.isFinishing());
        assertFalse(BackendServer.query(s -> s.isFriend(ChatsSupport.me().accid, ChatsSupport.peer().accid)));
    }

    // from the chat: her avatar opens her profile; the gift panel's recharge opens my wallet, whose balance comes back
    @Test
    public void peerProfileAndWalletFromChat() {
        ChatsSupport.setUp(0);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        // createTxtSendMessage addresses the message to me; setFrom makes it the peer's incoming
        // row, which carries her avatar.
        EMMessage hi = EMMessage.createTxtSendMessage("在吗？", ChatsSupport.me().accid);
        hi.setFrom(ChatsSupport.peer().accid);
        EMClient.getInstance().chatManager().sendMessage(hi);
        View root = chat.getWindow().getDecorView();
        waitUntil(() -> withText(root, "在吗？") != null);
        View row = withText(root, "在吗？");
        // The text sits inside the message row, so climb parents until one holds the avatar view.
        while (row.findViewById(R.id.ease_row_avatar) == null) {
            row = (View) row.getParent();
        }
        tap(row.findViewById(R.id.ease_row_avatar));
        Intent profile = TestSupport.nextStarted(chat);
        assertEquals(OthersPersonalInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ChatsSupport.peer().accid, profile.getStringExtra("accid"));

        // The recharge button lives in the gift panel, so the panel is opened first.
        tap(chat.findViewById(R.id.ease_ll_gift));
        tap(chat.findViewById(R.id.ease_gift_recharge));
        // Credited before the wallet opens, so the wallet's balance request answers 50.
        BackendServer.creditCoins(ChatsSupport.me().accid, 50);
        roundTrip(chat, MyWalletActivity.class,
                page -> waitUntil(() -> "50".equals(((TextView) page.findViewById(R.id.tv_totalscore)).getText().toString())));
        // The wallet's result refreshes the gift panel's balance in the chat.
        assertEquals("余额：50 蜜糖", ((TextView) chat.findViewById(R.id.ease_gift_amount)).getText().toString());
    }

    // the lock's "become a gold member" opens the VIP page; back as a gold member, the lock goes away
    @Test
    public void vipPageFromChatLiftsTheLock() {
        // The man starts with 0 coins.
        ChatsSupport.setUp(0);
        ChatActivity chat = ChatsSupport.chatFromContacts();
        View lock = chat.findViewById(R.id.ease_ll_vip);
        tap(lock);
        // The lock's dialog shows asynchronously; wait for it before tapping inside it.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // tv_gocz starts the VIP page for a result, which roundTrip picks up.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gocz));
        // bought on the page (billing answers unpaid here, so the server grants it as a paid order would)
        BackendServer.update(s -> s.accountByPhone(ChatsSupport.MAN).goldVipUntil = s.nowMillis() + 86400000L);
        roundTrip(chat, PersonalInterestManActivity.class,
                // the row is visible before the answer; the answer shows the gold expiry date in it
                page -> waitUntil(() -> page.findViewById(R.id.tv_gold_time).getVisibility() == View.VISIBLE
                        && ((TextView) page.findViewById(R.id.tv_gold_time)).getText().length() > 0));
        // The lock hides only after the VIP page's result reaches the chat.
        assertEquals(View.GONE, lock.getVisibility());
    }
}
