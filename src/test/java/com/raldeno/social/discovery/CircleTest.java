package com.raldeno.social.discovery;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.doughnut.DoughnutAuthenticationSelectActivity;
import com.raldeno.social.ui.act.raldeno.main.doughnut.DoughnutDialogActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.attestation.IdentityCardAttestationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Account;
import server.BackendServer;
import server.Order;

/** Applying to join the sweetheart circle (certification, fee, video, joining). */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Before
    public void setUp() {
        DiscoverySupport.setUp();
    }

    /** The circle tab; from the fifth swipe on its card stack opens the application dialog. */
    static Activity applicationDialog(MainActivity a, int cards) {
        DiscoverySupport.tapText(a.getWindow().getDecorView(), "甜心圈");
        ViewGroup stack = (ViewGroup) DiscoverySupport.stack(a, 1);
        for (int i = 0; i < 5; i++) {
            waitUntil(() -> stack.getChildCount() == cards);
            DiscoverySupport.swipe(stack);
        }
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(DoughnutDialogActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(100, r.requestCode & 0xffff); // a child fragment's request code
        Activity d = launch(r.intent);
        // its location fix loads the list once; a later reload must not be overtaken by that answer
        waitUntil(() -> (int) TestSupport.field(d, "page") > 1);
        return d;
    }

    /** The next screen started for a result, past the circle tab's application dialog. */
    static IntentForResult nextForResult(Activity a) {
        IntentForResult r;
        do {
            r = shadowOf(a).getNextStartedActivityForResult();
        } while (r != null && DoughnutDialogActivity.class.getName().equals(r.intent.getComponent().getClassName()));
        return r;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Object profile(String key) {
        return BackendServer.query(s -> s.accountByPhone(DiscoverySupport.PHONE).profile.get(key));
    }

    // a man: his progress, the certification way, the audit fee (the payment ends unpaid)
    @Test
    public void manPicksCertificationAndAuditFeeStaysUnpaid() {
        Activity d = applicationDialog(DiscoverySupport.home("阿强", 1), 2);
        assertEquals("未认证未付费", text(d, R.id.btnGetCode));
        assertEquals("0.0/500.0", text(d, R.id.tv_boyhavemoney));
        assertEquals(View.GONE, d.findViewById(R.id.add_doughnut).getVisibility());
        tap(d.findViewById(R.id.rl_zyhsf));
        IntentForResult select = nextForResult(d);
        Activity s = launch(select.intent);
        tap(s.findViewById(R.id.ll_auth_car));
        IntentForResult att = nextForResult(s);
        assertEquals(IdentityCardAttestationActivity.class.getName(), att.intent.getComponent().getClassName());
        assertEquals("2", att.intent.getStringExtra("type"));
        // what the certification screen's upload leaves on the server: the car audit in review
        BackendServer.update(st -> {
            st.accountByPhone(DiscoverySupport.PHONE).profile.put("assets_audit_state", 2);
            st.accountByPhone(DiscoverySupport.PHONE).profile.put("assets_audit_way", 2);
        });
        shadowOf(s).receiveResult(att.intent, Activity.RESULT_OK, new Intent());
        assertTrue(s.isFinishing());
        shadowOf(d).receiveResult(select.intent, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        waitUntil(() -> "认证中未付费".equals(text(d, R.id.btnGetCode)));
        waitUntil(() -> DiscoverySupport.called("api/Pay/auditList/v1", "type=2"));
        // the audit goods answer shows nothing; the fee sheet needs it on the screen
        waitUntil(() -> TestSupport.field(d, "auditListBean") != null);

        tap(d.findViewById(R.id.rl_zyhsf));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("99.0", ((TextView) pay.findViewById(R.id.et_money)).getText().toString());
        tap(pay.findViewById(R.id.rl_selectzfb));
        tap(pay.findViewById(R.id.tv_sure));
        waitUntil(() -> BackendServer.query(st -> st.orders.values().stream().anyMatch(o -> "audit_2".equals(o.goodsId))));
        // the Alipay SDK finds no wallet app: its answer comes back in this test, not in the next
        waitUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Order order = BackendServer.query(st -> st.orders.values().stream().filter(o -> "audit_2".equals(o.goodsId)).findFirst().get());
        assertFalse(order.paid);
        assertEquals(null, profile("audit_paid"));
        // only the test may mark it paid; then the fee is no longer due
        BackendServer.markOrderPaid(order.id);
        assertEquals(true, profile("audit_paid"));
    }

    // the swipe that opens the application dialog also reloads the cards: its answer opens no second one
    @Test
    public void swipeOpensApplicationDialogOnce() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        applicationDialog(a, 2);
        View stack = DiscoverySupport.stack(a, 1);
        waitUntil(() -> ((ViewGroup) stack).getChildCount() == 2);
        TestSupport.settle(500);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    // a man whose coin recharges reach the threshold joins the circle
    @Test
    public void rechargedManJoinsCircle() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        BackendServer.markOrderPaid(BackendServer.query(s -> s.createOrder(DiscoverySupport.me(), "coins", "c500", "1", 1, 500.0).id));
        Activity d = applicationDialog(a, 2);
        assertEquals("500.0/500.0", text(d, R.id.tv_boyhavemoney));
        tap(d.findViewById(R.id.add_doughnut));
        waitUntil(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, profile("honey"));
        waitUntil(() -> d.findViewById(R.id.ll_no).getVisibility() == View.GONE);
    }

    // inside the circle dialog, once joined, a card's chat button unlocks the chat with coins
    @Test
    public void joinedManStartsChatFromDialogCard() {
        MainActivity a = DiscoverySupport.home("阿强", 1);
        BackendServer.markOrderPaid(BackendServer.query(s -> s.createOrder(DiscoverySupport.me(), "coins", "c500", "1", 1, 500.0).id));
        Activity d = applicationDialog(a, 2);
        tap(d.findViewById(R.id.add_doughnut));
        View stack = d.findViewById(R.id.stack_layout);
        waitUntil(() -> "林小夏".equals(DiscoverySupport.topName(stack)));
        BackendServer.creditCoins(DiscoverySupport.me(), 100);
        int coins = DiscoverySupport.coins();
        shadowOf(d).clearNextStartedActivities(); // the started list is shared: it still holds this dialog's own start
        tap(DiscoverySupport.topCard(stack).findViewById(R.id.iv_chat));
        tap(CardTest.unlockDialog("解锁聊天（20蜜糖）").findViewById(R.id.tv_amount));
        Intent chat = DiscoverySupport.started(d);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("demo01", chat.getStringExtra("userId"));
        assertEquals("林小夏", chat.getStringExtra("userName"));
        assertTrue(DiscoverySupport.unlocked("chat", "demo01"));
        assertEquals(coins - 20, DiscoverySupport.coins());
        assertTrue(BackendServer.query(s -> s.isFriend(s.accountByPhone(DiscoverySupport.PHONE).accid, "demo01")));
    }

    // a woman uploads her video for the circle's video check
    @Test
    public void womanUploadsCircleVideo() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[2048]);
        }
        Activity d = applicationDialog(DiscoverySupport.home("小美", 2), 1);
        assertEquals("未认证", text(d, R.id.tv_video));
        tap(d.findViewById(R.id.rl_scsprz));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        IntentForResult pick = nextForResult(d);
        Activity picker = launch(pick.intent);
        shadowOf(d).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "上传视频成功".equals(ShadowToast.getTextOfLatestToast()));
        Account me = BackendServer.accountByPhone(DiscoverySupport.PHONE);
        assertEquals(2, profile("female_video_state"));
        assertTrue(BackendServer.query(s -> s.file("qiniu/" + s.accountByPhone(DiscoverySupport.PHONE).videoUrl) != null));
        waitUntil(() -> "认证中".equals(text(d, R.id.tv_video)));
    }
}
