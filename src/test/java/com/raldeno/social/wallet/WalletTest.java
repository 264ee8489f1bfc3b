package com.raldeno.social.wallet;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.wallet.WalletSupport.dialog;
import static com.raldeno.social.wallet.WalletSupport.root;
import static com.raldeno.social.wallet.WalletSupport.tapText;
import static com.raldeno.social.wallet.WalletSupport.text;
import static com.raldeno.social.wallet.WalletSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyBillListActivity;
import com.raldeno.social.ui.act.raldeno.mine.mywallet.MyWalletActivity;
import com.raldeno.social.ui.act.raldeno.mine.personalinformation.BindAlipayActivity;
import com.raldeno.social.ui.widget.CustomBarChart;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import server.BackendServer;
import server.Order;
import server.WalletArea;

/** Wallet, recharge (Alipay / WeChat, unpaid unless marked paid), earnings chart, withdrawal, Alipay binding, bill. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    static final String WX_PAY = "com.raldeno.social.wxapi.WXPayEntryActivity";

    String me;

    @Before
    public void setUp() {
        WalletSupport.setUp();
    }

    static void toast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int coins() {
        return BackendServer.accountByPhone(WalletSupport.PHONE).coins;
    }

    /** The woman of PHONE, whose invited friend recharged 1980 蜜糖: 99 蜜糖 (9.9 元) earned. */
    String womanWithEarnings() {
        me = WalletSupport.login(2);
        WalletSupport.invitedFriend(me);
        WalletSupport.friendPays("coins", "4", 168);
        return me;
    }

    /** The earnings page: swipes to it and taps 立即提现 (the withdrawal sheet). */
    static Dialog withdrawSheet(Activity a) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1);
        tap(a.findViewById(R.id.btnSure));
        return dialog();
    }

    // the wallet shows the coins and the recharge packages with the first-recharge reduction
    @Test
    public void walletShowsBalanceAndPackages() {
        BackendServer.creditCoins(WalletSupport.login(1), 100);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        waitUntil(() -> "100".equals(((TextView) a.findViewById(R.id.tv_totalscore)).getText().toString()));
        text(root(a), "60蜜糖");
        text(root(a), "首充立减3元");
        assertEquals(100, coins());
    }

    // Alipay recharge: the order is created, the real SDK finds no wallet app and its servers
    // are out of reach (payment fails), the order stays unpaid; once the test marks it paid the
    // balance shows the coins
    @Test
    public void alipayRechargeStaysUnpaidUntilMarkedPaid() {
        WalletSupport.login(1);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        tapText(root(a), "60蜜糖");
        // PayTask answers 5000 "重复请求" in the app's first seconds; a user pays later than that
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        tap(a.findViewById(R.id.btnSure));
        Dialog d = dialog();
        tap(d.findViewById(R.id.rl_selectzfb));
        tap(d.findViewById(R.id.tv_sure));
        toast("支付失败");
        assertTrue(WalletSupport.LoopbackOnly.denied.contains("mobilegw.alipay.com"));
        Order o = WalletSupport.lastOrder();
        assertEquals("coins", o.kind);
        assertEquals(WalletArea.ALIPAY, o.paymentId);
        assertEquals(3.0, o.amount, 0.001);
        assertFalse(o.paid);
        assertEquals(0, coins());
        BackendServer.markOrderPaid(o.id);
        WalletSupport.last.pause().resume();
        waitUntil(() -> "60".equals(((TextView) a.findViewById(R.id.tv_totalscore)).getText().toString()));
        assertEquals(60, coins());
    }

    // WeChat Pay: the order is created; the real WeChat SDK finds no WeChat app. WeChat's
    // answers reach the wallet: cancelled leaves the order unpaid; once the test marks it paid, a
    // success reloads the packages (no first-recharge reduction any more)
    @Test
    public void wechatRechargeAnswersReachWallet() {
        WalletSupport.login(1);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        tapText(root(a), "60蜜糖");
        tap(a.findViewById(R.id.btnSure));
        Dialog d = dialog();
        tap(d.findViewById(R.id.tv_more));
        tap(d.findViewById(R.id.rl_selectwx));
        tap(d.findViewById(R.id.tv_sure));
        toast("您还没有安装微信客户端");
        Order o = WalletSupport.lastOrder();
        assertEquals(WalletArea.WECHAT, o.paymentId);
        assertFalse(o.paid);
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(TestSupport.wechatAnswers(WX_PAY, resp).isFinishing());
        toast("支付取消");
        assertFalse(WalletSupport.lastOrder().paid);
        assertEquals(0, coins());
        BackendServer.markOrderPaid(o.id);
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        TestSupport.wechatAnswers(WX_PAY, resp);
        toast("支付成功");
        waitUntil(() -> TestSupport.withText(root(a), "首充立减3元") == null);
        assertEquals(60, coins());
    }

    // WeChat picked in one recharge sheet (no WeChat app, so no answer): the next sheet starts
    // on Alipay, as its check mark shows, and confirming it creates an Alipay order
    @Test
    public void nextRechargeSheetStartsOnAlipay() {
        WalletSupport.login(1);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        tapText(root(a), "60蜜糖");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        tap(a.findViewById(R.id.btnSure));
        Dialog d = dialog();
        tap(d.findViewById(R.id.tv_more));
        tap(d.findViewById(R.id.rl_selectwx));
        tap(d.findViewById(R.id.tv_sure));
        toast("您还没有安装微信客户端");
        int first = WalletSupport.lastOrder().id;
        tap(a.findViewById(R.id.btnSure));
        tap(dialog().findViewById(R.id.tv_sure));
        waitUntil(() -> WalletSupport.lastOrder().id != first);
        assertEquals(WalletArea.ALIPAY, WalletSupport.lastOrder().paymentId);
        toast("支付失败");
    }

    // earnings of the last days as a bar chart, the total earned on top; the period arrows page
    // the line chart's window
    @Test
    public void earningsChart() {
        womanWithEarnings();
        Activity a = WalletSupport.open(MyWalletActivity.class);
        waitUntil(() -> "9.9".equals(((TextView) a.findViewById(R.id.tv_myscore)).getText().toString()));
        ViewGroup charts = a.findViewById(R.id.customBarChart1);
        assertTrue(charts.getChildAt(0) instanceof CustomBarChart);
        TextView window = a.findViewById(R.id.tvDate);
        String month = window.getText().toString();
        tap(a.findViewById(R.id.ivSubDate));
        assertTrue(window.getText().toString().matches("\\d{4}/\\d\\d/\\d\\d-\\d{4}/\\d\\d/\\d\\d"));
        assertFalse(month.equals(window.getText().toString()));
        assertEquals(99, BackendServer.query(s -> (int) s.state(WalletArea.WalletState.class).earnings.get(0).amount).intValue());
    }

    // withdrawal to Alipay: more than the withdrawable money is refused, less goes through
    @Test
    public void withdrawalRefusedBeyondBalance() {
        WalletSupport.bindAlipay(womanWithEarnings());
        Activity a = WalletSupport.open(MyWalletActivity.class);
        text(root(a), "9.9");
        Dialog d = withdrawSheet(a);
        assertEquals("可提现￥9.9", ((TextView) d.findViewById(R.id.tv_can)).getText().toString());
        type(d.getWindow().getDecorView(), R.id.et_money, "20");
        tap(d.findViewById(R.id.tv_sure));
        toast("提现金额超出可提现余额");
        assertEquals(99, coins());
        d = withdrawSheet(a);
        type(d.getWindow().getDecorView(), R.id.et_money, "5");
        tap(d.findViewById(R.id.tv_sure));
        toast("申请提现成功");
        assertEquals(49, coins());
        assertEquals(1, BackendServer.query(s -> s.state(WalletArea.WalletState.class).withdrawals.size()).intValue());
    }

    // without earnings there is nothing to withdraw
    @Test
    public void nothingToWithdraw() {
        BackendServer.creditCoins(WalletSupport.login(1), 100);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        text(root(a), "100");
        // "100" may come from the recharge tab; the wallet's own answer shows the earnings (none)
        waitUntil(() -> "0".equals(((TextView) a.findViewById(R.id.tv_myscore)).getText().toString()));
        withdrawSheet(a);
        toast("当前不可提现");
    }

    // binding Alipay from the withdrawal sheet; the sheet then shows the account
    @Test
    public void bindAlipayFromWithdrawalSheet() {
        womanWithEarnings();
        Activity a = WalletSupport.open(MyWalletActivity.class);
        text(root(a), "9.9");
        Dialog d = withdrawSheet(a);
        tap(d.findViewById(R.id.tv_bindingzfb));
        android.content.Intent i = TestSupport.nextStarted(a);
        assertEquals(BindAlipayActivity.class.getName(), i.getComponent().getClassName());
        Activity b = TestSupport.launch(i);
        tap(b.findViewById(R.id.btnSure));
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(root(b), R.id.et_account, "xiaomei@example.com");
        type(root(b), R.id.et_name, "王小美");
        type(root(b), R.id.et_lxfs, WalletSupport.PHONE);
        tap(b.findViewById(R.id.btnSure));
        toast("绑定支付宝成功");
        assertTrue(b.isFinishing());
        assertEquals("xiaomei@example.com", ((TextView) d.findViewById(R.id.tv_bindingzfb)).getText().toString());
        assertEquals("王小美", BackendServer.query(s -> s.state(WalletArea.WalletState.class).alipay.get(me).get("real_name")));
    }

    // the coin bill from the wallet's title bar
    @Test
    public void coinBill() {
        BackendServer.creditCoins(WalletSupport.login(1), 100);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        tap(a.findViewById(R.id.tv_right));
        android.content.Intent i = TestSupport.nextStarted(a);
        assertEquals(MyBillListActivity.class.getName(), i.getComponent().getClassName());
        Activity b = TestSupport.launch(i);
        text(root(b), "+100");
        text(root(b), "充值");
        assertEquals(1, BackendServer.query(s -> s.coinBill(s.accountByPhone(WalletSupport.PHONE).accid).size()).intValue());
    }

    // the previous-period arrow redraws the line chart: the points drawn for the next window do
    // not stay under the previous window's dates
    @Test
    public void previousPeriodRedrawsLineChart() {
        WalletSupport.login(1);
        Activity a = WalletSupport.open(MyWalletActivity.class);
        View line = a.findViewById(R.id.mChartTop);
        tap(a.findViewById(R.id.ivAddDate));
        Object next = TestSupport.field(line, "data");
        assertNotNull(next);
        tap(a.findViewById(R.id.ivSubDate));
        assertNotSame(next, TestSupport.field(line, "data"));
    }

    // coming back to the wallet reloads the earnings: the bar chart is replaced, not stacked
    // under the earlier one
    @Test
    public void earningsBarChartReplacedOnReturn() {
        womanWithEarnings();
        Activity a = WalletSupport.open(MyWalletActivity.class);
        ViewGroup charts = a.findViewById(R.id.customBarChart1);
        waitUntil(() -> charts.getChildCount() > 0);
        View first = charts.getChildAt(0);
        WalletSupport.last.pause().resume();
        waitUntil(() -> charts.getChildAt(charts.getChildCount() - 1) != first);
        assertEquals(1, charts.getChildCount());
    }
}
