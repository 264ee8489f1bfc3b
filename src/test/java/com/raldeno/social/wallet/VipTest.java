/*
 * Robolectric UI tests for the VIP screens, each run against the in-process backend that
 * WalletSupport starts. Each test logs in with a gender, opens one screen, taps through it and
 * then checks the order or the account on the server. Alipay payments go through payWithAlipay,
 * where the payment always fails, so the order stays unpaid. The test then marks the order paid
 * itself to check the membership and coins that follow.
 */
package com.raldeno.social.wallet;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.wallet.WalletSupport.dialog;
import static com.raldeno.social.wallet.WalletSupport.root;
import static com.raldeno.social.wallet.WalletSupport.tapText;
import static com.raldeno.social.wallet.WalletSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.raldeno.login.LoginVipActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestman.PersonalInterestManActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinterestwoman.PersonalInterestWoManActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import server.Account;
import server.BackendServer;
import server.Order;

/** Gold / diamond VIP, women's rights and video verification, VIP at sign-up. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    @Before
    public void setUp() {
        // Starts the server, keeps network traffic on loopback and grants permissions; login is
        // left to each test because the screens differ by gender.
        WalletSupport.setUp();
    }

    /** Pays with Alipay in the payment sheet the screen opened; the real SDK answers a failure. */
    static Order payWithAlipay() {
        // Moves the main looper's clock 10 seconds on, because the Alipay SDK refuses a payment
        // made in the app's first seconds.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // The latest dialog is the payment sheet that the caller's last tap opened.
        Dialog d = dialog();
        tap(d.findViewById(R.id.rl_selectzfb));
        tap(d.findViewById(R.id.tv_sure));
        // The failure toast appears because the loopback proxy makes the Alipay servers
        // unreachable.
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order this payment created, taken as the last one the server's order map yields.
        Order o = WalletSupport.lastOrder();
        // Checking it is unpaid here lets callers see that marking it paid is what grants the
        // membership.
        assertFalse(o.paid);
        return o;
    }

    static long now() {
        // Uses the server's clock, not the JVM's, so VIP expiry is judged by the same time the
        // server uses.
        return BackendServer.query(s -> s.nowMillis());
    }

    static Account me() {
        // Fetched fresh on each call, so assertions made after markOrderPaid see the new state.
        return BackendServer.accountByPhone(WalletSupport.PHONE);
    }

    // a gold VIP package: the order stays unpaid; the test pays it and the membership and its
    // coins arrive
    @Test
    public void buyGoldVip() {
        WalletSupport.login(1);
        Activity a = WalletSupport.open(PersonalInterestManActivity.class);
        tap(a.findViewById(R.id.btnSure));
        assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());
        // a gold package picked, then the diamond tab: nothing is picked there yet
        tapText(root(a), "58元/月  赠送60蜜糖");
        tap(a.findViewById(R.id.ll_diamonds));
        // Clears the earlier identical toast, so the next assertion can only pass on a new one.
        ShadowToast.reset();
        tap(a.findViewById(R.id.btnSure));
        assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.ll_gold));
        tapText(root(a), "58元/月  赠送60蜜糖");
        tap(a.findViewById(R.id.btnSure));
        Order o = payWithAlipay();
        assertEquals("vip_gold", o.kind);
        assertEquals(58.0, o.amount, 0.001);
        assertFalse(me().isGoldVip(now()));
        BackendServer.markOrderPaid(o.id);
        assertTrue(me().isGoldVip(now()));
        // The 60 coins match the "赠送60蜜糖" gift on the chosen package.
        assertEquals(60, me().coins);
    }

    // a woman's rights: verification states, and her verification video uploaded
    @Test
    public void womanUploadsVerificationVideo() throws Exception {
        WalletSupport.login(2);
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // External storage under Robolectric may not exist yet.
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            // A tiny file whose bytes begin with an MP4 file-type box, giving the picker a video
            // to return.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        Activity a = WalletSupport.open(PersonalInterestWoManActivity.class);
        TextView video = a.findViewById(R.id.tv_video);
        waitUntil(() -> "未认证".equals(video.getText().toString()));
        assertEquals("未绑定", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        tap(a.findViewById(R.id.ll_video));
        tap(dialog().findViewById(R.id.tv_yes));
        Intent picker = TestSupport.nextStarted(a);
        Activity p = TestSupport.launch(picker);
        // Robolectric does not pass a result between activities on its own, so the picker's result
        // is handed back by hand.
        shadowOf(a).receiveResult(picker, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        waitUntil(() -> "上传视频成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("认证中", video.getText().toString());
        // State 2 is the value behind the "认证中" label checked above.
        assertEquals(2, me().profile.get("female_video_state"));
        assertNotNull(BackendServer.query(s -> s.file("qiniu/" + me().videoUrl)));
    }

    // the VIP offered at sign-up: the order stays unpaid and the screen stays (no main screen)
    @Test
    public void signUpVipStaysUnpaid() {
        WalletSupport.login(1);
        Activity a = WalletSupport.open(LoginVipActivity.class);
        // The price arrives from the server, so the screen is loaded once it is shown.
        waitUntil(() -> "198.0".equals(((TextView) a.findViewById(R.id.tv_price)).getText().toString()));
        text(root(a), "黄金会员");
        tap(a.findViewById(R.id.btnSure));
        Order o = payWithAlipay();
        assertEquals("threshold", o.kind);
        // A null here means no main screen was started after the failed payment.
        assertNull(TestSupport.startedNow(a));
        assertFalse(a.isFinishing());
        BackendServer.markOrderPaid(o.id);
        assertTrue(me().isGoldVip(now()));
    }
}
