package com.raldeno.social.wallet;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.wallet.WalletSupport.dialog;
import static com.raldeno.social.wallet.WalletSupport.root;
import static com.raldeno.social.wallet.WalletSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.bean.raldeno.bean.InviteGiftBean;
import com.raldeno.social.bean.raldeno.bean.MyInviteListBean;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.InvitePolitelyActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyInviteListActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyRewardActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.WithdrawalRecordActivity;
import com.raldeno.social.ui.widget.doubleslideseekbar.CustomizedProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.WalletArea;

/** Invitations, invited friends, red-packet rewards and their withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    String me;

    @Before
    public void setUp() {
        WalletSupport.setUp();
        me = WalletSupport.login(2);
        WalletSupport.invitedFriend(me);
    }

    static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static WalletArea.WalletState state() {
        return BackendServer.query(s -> s.state(WalletArea.WalletState.class));
    }

    // invite friends: progress, rules, sharing (WeChat as far as the real SDK goes, the link),
    // and applying as star user
    @Test
    public void inviteShareAndApplyAsStar() {
        Activity a = WalletSupport.open(InvitePolitelyActivity.class);
        waitUntil(() -> "1".equals(shown(a, R.id.tv_people)));
        assertEquals("LV1 享5%分佣", shown(a, R.id.tv_nowgrade));
        // the invite bar: 1 friend invited of the level's total
        assertEquals(1f, ((CustomizedProgressBar) a.findViewById(R.id.progress)).getCurrentCount(), 0f);
        tap(a.findViewById(R.id.tv_nvitationRules));
        text(dialog().getWindow().getDecorView(), "3.返现进入我的奖励，可提现到支付宝");
        tap(a.findViewById(R.id.btnSure));
        tap(dialog().findViewById(R.id.ll_wechat));
        tap(a.findViewById(R.id.btnSure));
        tap(dialog().findViewById(R.id.ll_copylink));
        String link = ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(BackendServer.baseUrl() + "invite/" + BackendServer.accountByPhone(WalletSupport.PHONE).idCode, link);
        tap(a.findViewById(R.id.tv_staruser));
        tap(dialog().findViewById(R.id.tv_yes));
        waitUntil(() -> "审核中".equals(shown(a, R.id.tv_staruser)));
        assertEquals(3, (int) state().star.get(me));
    }

    // the invite picture (already thumbnail size) goes out as the thumbnail of each WeChat share
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weChatShareSendsTheThumbnail() {
        Activity a = WalletSupport.open(InvitePolitelyActivity.class);
        waitUntil(() -> TestSupport.field(a, "thumbBmp") != null);
        TestSupport.settle(200);
        assertFalse(((Bitmap) TestSupport.field(a, "thumbBmp")).isRecycled());
        tap(a.findViewById(R.id.btnSure));
        tap(dialog().findViewById(R.id.ll_wechat));
        assertFalse(((Bitmap) TestSupport.field(a, "thumbBmp")).isRecycled());
        tap(a.findViewById(R.id.btnSure));
        tap(dialog().findViewById(R.id.ll_circle));
    }

    // my invited friends with my invitation level
    @Test
    public void invitedFriendsList() {
        Activity a = WalletSupport.open(MyInviteListActivity.class);
        text(root(a), "小芳");
        text(root(a), "136****6001");
        assertEquals("LV1 享5%分佣", shown(a, R.id.tv_nowgrade));
        // the level bar: 1 friend invited of the level's total
        CustomizedProgressBar bar = a.findViewById(R.id.progress);
        assertEquals(1f, bar.getCurrentCount(), 0f);
        assertEquals(Float.parseFloat(shown(a, R.id.tv_alldata)), bar.getMaxCount(), 0f);
        assertEquals(me, state().invitedBy.get(BackendServer.accountByPhone(WalletSupport.FRIEND).accid));
    }

    // the friend's paid VIP gives me a red-packet reward, which I withdraw to Alipay
    @Test
    public void rewardAndRedPacketWithdrawal() {
        WalletSupport.friendPays("vip_gold", "11", 58.0);
        WalletSupport.bindAlipay(me);
        Activity a = WalletSupport.open(MyRewardActivity.class);
        waitUntil(() -> "2.9".equals(shown(a, R.id.tv_totalscore)));
        text(root(a), "+2.9");
        // the withdrawal terms answer shows nothing; the button needs it on the screen
        waitUntil(() -> TestSupport.field(a, "pullWithdrawalBean") != null);
        tap(a.findViewById(R.id.btnSure));
        WalletSupport.type(dialog().getWindow().getDecorView(), R.id.et_money, "2");
        tap(dialog().findViewById(R.id.tv_sure));
        waitUntil(() -> "0.9".equals(shown(a, R.id.tv_totalscore)));
        assertEquals("2", shown(a, R.id.tv_myscore));
        assertEquals(2.0, state().sum(state().redWithdrawals, me), 0.001);
    }

    // the red-packet withdrawals, opened from my rewards
    @Test
    public void withdrawalHistory() {
        WalletSupport.friendPays("vip_gold", "11", 58.0);
        BackendServer.update(s -> s.state(WalletArea.WalletState.class).redWithdrawals.add(
                new WalletArea.Entry(me, 2.0, "xiaomei@example.com", "提现到支付宝", s.nowMillis())));
        Activity a = WalletSupport.open(MyRewardActivity.class);
        tap(a.findViewById(R.id.tv_right));
        Intent i = TestSupport.nextStarted(a);
        assertEquals(WithdrawalRecordActivity.class.getName(), i.getComponent().getClassName());
        Activity b = TestSupport.launch(i);
        text(root(b), "-2");
        text(root(b), "xiaomei@example.com");
    }

    // a level with no target (total 0; the backend replacement always has one, so its reply is
    // changed on the way in) loads with both labels at the bar's start, as does the friends list
    @Test
    public void levelWithNoTargetLoads() {
        InvitePolitelyActivity a = WalletSupport.open(InvitePolitelyActivity.class);
        waitUntil(() -> TestSupport.field(a, "inviteGiftBean") != null);
        InviteGiftBean bean = (InviteGiftBean) TestSupport.field(a, "inviteGiftBean");
        bean.getRed_progress().setAll_cnt(0);
        bean.getCoin_progress().setAll_cnt(0);
        a.loadSuccess(bean, 2);
        assertEquals("0", shown(a, R.id.tv_alldata));
        assertEquals(0, ((FrameLayout.LayoutParams) a.findViewById(R.id.test).getLayoutParams()).leftMargin);
        assertEquals(0, ((FrameLayout.LayoutParams) a.findViewById(R.id.test_two).getLayoutParams()).leftMargin);
        // the same level on my invited friends' list
        MyInviteListActivity b = WalletSupport.open(MyInviteListActivity.class);
        text(root(b), "小芳");
        MyInviteListBean.ProgressBean none = new MyInviteListBean.ProgressBean();
        MyInviteListBean list = new MyInviteListBean();
        list.setProgress(none);
        b.setData(list);
        assertEquals("0", shown(b, R.id.tv_alldata));
    }

    // the gift request fails (the session ran out): sharing, the star label and the rules do nothing
    @Test
    public void tapsWithoutGiftData() {
        BackendServer.update(s -> s.account(me).tokens.clear());
        Activity a = WalletSupport.open(InvitePolitelyActivity.class);
        // both requests (invite info, gift data) fail with this message
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.tv_staruser));
        tap(a.findViewById(R.id.tv_nvitationRules));
        tap(a.findViewById(R.id.btnSure));
        assertNull(dialog());
    }
}
