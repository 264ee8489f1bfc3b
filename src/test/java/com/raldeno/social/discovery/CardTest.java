/*
 * Robolectric tests of the buttons on a discovery card: the contact, chat and video unlocks,
 * liking and commenting on a video dynamic, and opening a profile. Most tests build MainActivity
 * through DiscoverySupport.home, optionally editing the user's own account first, and tap buttons
 * on the top card of the first stack. The unlock dialog is read through ShadowDialog. Each test
 * checks the intent that was started, the server's unlock records, the coin balance and
 * friendships, and sometimes preferences or calls the server logged. unlockDialog is also used by
 * CircleTest, and clickable finds the first tappable view inside a banner.
 */
package com.raldeno.social.discovery;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.community.communityDynamicDetails.CommunityDynamicDetailsActivity;
import com.raldeno.social.ui.act.raldeno.main.videoplay.VideoPlayActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.otherspersonalinformation.OthersPersonalInformationActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;
import com.raldeno.social.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.CommunityArea;

/** A card's contact, chat and video unlocks, and its profile. */
@RunWith(RobolectricTestRunner.class)
public class CardTest {

    /**
     * Thirty days in milliseconds, 30 * 86,400,000 = 2,592,000,000. This is above the int range,
     * so the long literal keeps the product from overflowing.
     */
    static final long MONTH = 30 * 86400000L;

    @Before
    public void setUp() {
        // The shared discovery setup runs before each test.
        DiscoverySupport.setUp();
    }

    static View topCard(MainActivity a) {
        // Stack index 0 is the first card stack; the helper reads its top card again on every
        // call, so a replaced card is picked up.
        return DiscoverySupport.topCard(DiscoverySupport.stack(a, 0));
    }

    /** The unlock dialog once it shows the given button text. */
    static Dialog unlockDialog(String text) {
        // The wait needs the dialog to be showing and its price button to carry the expected text.
        // Matching the text tells the chat dialog and the contact dialog apart, and it also
        // rejects an earlier dialog that getLatestDialog may still return.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amount)).getText().toString().equals(text));
        // Returns the same latest dialog that the wait accepted.
        return ShadowDialog.getLatestDialog();
    }

    // unlock a card's WeChat contact: refused without coins, done after coins were credited
    @Test
    public void unlockContactNeedsCoins() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        assertEquals("林小夏", DiscoverySupport.topName(DiscoverySupport.stack(a, 0)));
        tap(topCard(a).findViewById(R.id.iv_wechat));
        // This first attempt has no coins, so the tap yields the low-balance toast and opens the
        // wallet screen, and no wechat unlock is recorded.
        tap(unlockDialog("解锁联系方式（50蜜糖）").findViewById(R.id.tv_amount));
        waitUntil(() -> "蜜糖余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MyWalletActivity.class.getName(), DiscoverySupport.started(a).getComponent().getClassName());
        assertFalse(DiscoverySupport.unlocked("wechat", "demo01"));

        // After 100 coins are credited, the 50-coin unlock succeeds, and the balance of 50
        // asserted below is 100 minus 50.
        BackendServer.creditCoins(DiscoverySupport.me(), 100);
        tap(topCard(a).findViewById(R.id.iv_wechat));
        tap(unlockDialog("解锁联系方式（50蜜糖）").findViewById(R.id.tv_amount));
        Intent chat = DiscoverySupport.started(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("demo01", chat.getStringExtra("userId"));
        assertEquals("林小夏", chat.getStringExtra("userName"));
        assertTrue(DiscoverySupport.unlocked("wechat", "demo01"));
        assertEquals(50, DiscoverySupport.coins());
        // A successful unlock also makes the two accounts friends on the server.
        assertTrue(BackendServer.query(s -> s.isFriend(s.accountByPhone(DiscoverySupport.PHONE).accid, "demo01")));
    }

    // start a chat from a card: a gold member unlocks the chat free, the chat opens
    @Test
    public void goldMemberStartsChatFromCard() {
        // The customizer sets goldVipUntil to now plus MONTH, so the membership stays active for
        // the whole test.
        MainActivity a = DiscoverySupport.home("阿强", 1, me -> me.goldVipUntil = java.time.Instant.now().toEpochMilli() + MONTH);
        tap(topCard(a).findViewById(R.id.iv_chat));
        Dialog d = unlockDialog("解锁聊天（20蜜糖）");
        // The button text reports a free member unlock. Because no coins were credited, the
        // balance assertion of 0 below shows that nothing was charged.
        assertEquals("已是黄金会员,即刻解锁", ((TextView) d.findViewById(R.id.tv_gocz)).getText().toString());
        tap(d.findViewById(R.id.tv_amount));
        Intent chat = DiscoverySupport.started(a);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("demo01", chat.getStringExtra("userId"));
        // the chat screen's unlock state, as TARGETINFO answered it: no lock button for this man
        assertTrue(SharedPreferenceUtil.getInstance().getString("UnlockButtonBean").contains("\"manlockbtn\":false"));
        assertTrue(DiscoverySupport.unlocked("chat", "demo01"));
        assertEquals(0, DiscoverySupport.coins());
    }

    // a card's video: a member sees it at once (the video screen gets the stored video)
    @Test
    public void memberWatchesCardVideo() {
        // The video path is stored relative to the server; the intent is expected to carry baseUrl
        // followed by that path.
        BackendServer.update(s -> s.account("demo01").videoUrl = "upload/demo01/intro.mp4");
        MainActivity a = DiscoverySupport.home("阿强", 1, me -> me.goldVipUntil = java.time.Instant.now().toEpochMilli() + MONTH);
        tap(topCard(a).findViewById(R.id.iv_video));
        Intent video = DiscoverySupport.started(a);
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(BackendServer.baseUrl() + "upload/demo01/intro.mp4", video.getStringExtra("videoPath"));
        assertEquals("demo01", video.getStringExtra("accid"));
        assertTrue(DiscoverySupport.unlocked("video", "demo01"));
        VideoPlayActivity player = (VideoPlayActivity) launch(video);
        // When the player is opened from a card, its bottom bar is hidden; the dynamic test below
        // expects it to be visible.
        assertEquals(View.GONE, player.findViewById(R.id.rl_videobottom).getVisibility());
        // The name arrives later from the server, so the test waits for it instead of reading it
        // at once.
        waitUntil(() -> "林小夏".equals(((TextView) player.findViewById(R.id.tv_name)).getText().toString()));
    }

    // a video dynamic's player: like it and comment on it
    @Test
    public void likeAndCommentVideo() {
        DiscoverySupport.login("阿强", 1);
        // Seeds a type 2 dynamic for demo01 with one video path, and query returns its new int id.
        int id = BackendServer.query(s -> {
            CommunityArea.Dynamic d = new CommunityArea.Dynamic();
            d.id = s.nextId();
            d.accid = "demo01";
            d.type = 2;
            d.descr = "周末去爬山";
            d.media.add("upload/demo01/hill.mp4");
            d.createdMillis = s.nowMillis();
            d.createdAt = s.now();
            s.state(CommunityArea.CommunityState.class).dynamics.add(d);
            return d.id;
        });
        // The id is passed as a string extra under "square_id".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CommunityDynamicDetailsActivity.class).putExtra("square_id", "" + id);
        Activity details = launch(i);
        View banner = details.findViewById(R.id.banner2);
        // The banner gets its views only after the details load, so the test waits until a
        // tappable view exists in it.
        waitUntil(() -> clickable(banner) != null);
        tap(clickable(banner));
        Intent video = DiscoverySupport.started(details);
        // The boolean "from" extra marks a player opened from a dynamic.
        assertTrue(video.getBooleanExtra("from", false));
        VideoPlayActivity player = (VideoPlayActivity) launch(video);
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_videobottom).getVisibility());
        tap(player.findViewById(R.id.iv_like));
        // The like count changes on screen at once, and the wait that follows confirms that the
        // server also recorded the like.
        assertEquals("1", ((TextView) player.findViewById(R.id.tv_like)).getText().toString());
        String me = DiscoverySupport.me();
        waitUntil(() -> BackendServer.query(s -> s.state(CommunityArea.CommunityState.class).dynamic(id).likes.contains(me)));
        tap(player.findViewById(R.id.tv_comment));
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_dynamic_comment)).setText("风景真好");
        tap(d.findViewById(R.id.tv_dynamic_comment_send));
        // The comment counts only if it matches this dynamic's id, the current user and the exact
        // text.
        waitUntil(() -> BackendServer.query(s -> s.state(CommunityArea.CommunityState.class).comments.stream()
                .anyMatch(c -> c.squareId == id && c.accid.equals(me) && c.content.equals("风景真好"))));
        assertFalse(player.isFinishing());
    }

    /**
     * Searches depth first, checking a view before its children, and returns the first view that
     * has click listeners and is shown. If none is found it returns null, and a clickable parent
     * is returned ahead of any clickable child.
     */
    static View clickable(View v) {
        if (v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    // without a membership the video dialog offers only the membership
    @Test
    public void videoWithoutMembershipOffersMembership() {
        // The account has a video and 100 coins but no membership.
        BackendServer.update(s -> s.account("demo01").videoUrl = "upload/demo01/intro.mp4");
        MainActivity a = DiscoverySupport.home("阿强", 1);
        BackendServer.creditCoins(DiscoverySupport.me(), 100);
        tap(topCard(a).findViewById(R.id.iv_video));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The price button is hidden, so coins cannot buy the video; the only path offered leads
        // to the membership screen, and the balance stays at 100.
        assertEquals(View.GONE, d.findViewById(R.id.tv_amount).getVisibility());
        tap(d.findViewById(R.id.tv_gocz));
        assertEquals(PersonalInterestManActivity.class.getName(), DiscoverySupport.started(a).getComponent().getClassName());
        assertFalse(DiscoverySupport.unlocked("video", "demo01"));
        assertEquals(100, DiscoverySupport.coins());
    }

    // a woman must pass the face check before she may contact anyone
    @Test
    public void uncertifiedWomanIsSentToCertification() {
        MainActivity a = DiscoverySupport.home("小美", 2);
        // For this account the top card is a different user, and a chat tap sends her to the
        // certification screen instead of unlocking.
        assertEquals("周子航", DiscoverySupport.topName(DiscoverySupport.stack(a, 0)));
        tap(topCard(a).findViewById(R.id.iv_chat));
        waitUntil(() -> "女性需要认证".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PersonalInterestWoManActivity.class.getName(), DiscoverySupport.started(a).getComponent().getClassName());
        assertFalse(DiscoverySupport.unlocked("chat", "demo05"));
    }

    // a card opens the user's profile
    @Test
    public void cardOpensProfile() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        // A tap on the card body opens the profile with the card's accid, and launching that
        // profile asks the server for that user's info.
        tap(topCard(a).findViewById(R.id.ll_item));
        Intent profile = DiscoverySupport.started(a);
        assertEquals(OthersPersonalInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("demo01", profile.getStringExtra("accid"));
        launch(profile);
        waitUntil(() -> DiscoverySupport.called("api/UserInfo/userInfo/v1", "target_accid=demo01"));
    }
}
