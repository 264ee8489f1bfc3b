/*
 * Robolectric tests that drive the settings screens against the in-process backend. Each test logs
 * in through MineSupport, opens one screen, taps views or flips switches, and then polls with
 * waitUntil until the server state, the latest toast or the latest dialog shows the change. The
 * helpers setting, toast and dialogText turn those three sources into values a poll can check. The
 * order of steps matters: a screen's own load must finish before the test edits a control, or the
 * late answer overwrites the edit.
 */
package com.raldeno.social.mine;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.mine.MineSupport.open;
import static com.raldeno.social.mine.MineSupport.root;
import static com.raldeno.social.mine.MineSupport.tapText;
import static com.raldeno.social.mine.MineSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.aboutus.AboutUsActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginFastActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.SetActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.accountrelated.AccountWriteOffActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.accountrelated.AccountreLatedActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.accountrelated.ChangePhoneNumberActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.blacklist.BlackListActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.messagealert.MessageAlertActivity;
import com.raldeno.social.ui.act.raldeno.mine.set.mycontactinformation.MyContactInformationActivity;
import com.raldeno.social.utils.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.CommunityArea;
import server.MineArea;

/** Settings, message alerts, blacklist, account, phone, closing, contact, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Shared login and server state is reset first. AppManager is then asked to finish every
        // activity it tracks, so no screen from an earlier test is still open.
        MineSupport.setUp();
        AppManager.getAppManager().finishAllActivity();
    }

    static int setting(String key) {
        // Reads the numeric setting the backend holds under key for the account of
        // MineSupport.PHONE. The query runs on each call, so a waitUntil around it sees updates as
        // the screen's requests land.
        return BackendServer.query(s -> MineArea.setting(s.accountByPhone(MineSupport.PHONE), key));
    }

    static void toast(String text) {
        // The comparison is text.equals(latest), so while no toast has been shown yet (null) the
        // poll keeps waiting instead of throwing.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // settings: a switch and the invisibility picker are saved on the server; clear the cache
    @Test
    public void settingsAreSavedOnServer() {
        MineSupport.login(2);
        SetActivity a = open(SetActivity.class);
        // the settings answer shows the invisibility mode
        waitUntil(() -> ((TextView) a.findViewById(R.id.tv_ysms)).getText().length() > 0);
        // Even after the label is filled, the screen gets time to finish loading before the switch
        // is flipped, so the load cannot undo the flip.
        TestSupport.settle(300);
        MineSupport.flip(a.findViewById(R.id.s_ycjl));
        waitUntil(() -> setting("distance_hide_state") == 2);
        tap(a.findViewById(R.id.rl_ysms));
        // The picker is confirmed by its "确定" text without changing the choice. The server then
        // holds 2 and the label reads "离线时隐身".
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> setting("invisible_state") == 2);
        assertEquals("离线时隐身", ((TextView) a.findViewById(R.id.tv_ysms)).getText().toString());
        // Clearing the cache is checked only by its success toast and the size label dropping to
        // "0M".
        tap(a.findViewById(R.id.rl_qlhc));
        toast("清理成功");
        assertEquals("0M", ((TextView) a.findViewById(R.id.tv_qlhv)).getText().toString());
    }

    // the version row: the release on offer is shown, confirming downloads its package
    @Test
    public void versionRowDownloadsNewRelease() throws Exception {
        MineSupport.login(1);
        SetActivity a = open(SetActivity.class);
        // The release is published after the screen opens but before the row is tapped, so the
        // request the tap sends is the one that finds it.
        BackendServer.publishVersion(2, "9.9.9", "新版本");
        tap(a.findViewById(R.id.rl_version));
        waitUntil(() -> dialogText("新版本"));
        // iv_right confirms the download, and the same dialog's tv_name then changes to "下载成功".
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        waitUntil(() -> dialogText("下载成功"));
        // The saved package must contain exactly the bytes the backend serves for this release,
        // decoded as UTF-8.
        assertEquals("release 9.9.9", new String(java.nio.file.Files.readAllBytes(
                new java.io.File(PathStorage.APP_PATH, "倾蜜.apk").toPath()), java.nio.charset.StandardCharsets.UTF_8));
    }

    /**
     * Returns false when no dialog has been shown yet or the dialog has no tv_name, so it can be
     * polled before any dialog appears.
     */
    static boolean dialogText(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        TextView name = d == null ? null : d.findViewById(R.id.tv_name);
        return name != null && text.equals(name.getText().toString());
    }

    // log out goes back to the dating login; about us opens from the settings
    @Test
    public void logoutAndAboutUs() {
        MineSupport.login(1);
        SetActivity a = open(SetActivity.class);
        tap(a.findViewById(R.id.rl_gy));
        // nextStarted yields the intent started from the settings screen, and launch turns it into
        // a running activity.
        Activity about = TestSupport.launch(TestSupport.nextStarted(a));
        assertEquals(AboutUsActivity.class, about.getClass());
        text(about, "关于我们");
        tap(about.findViewById(R.id.tv_about_agreement));
        assertTrue(TestSupport.nextStarted(about).getStringExtra("url").endsWith("api/Agreement/user/v1"));
        // Logout is tapped on the settings screen, which is still open under the about screen. It
        // must start LoginFastActivity and finish itself.
        tap(a.findViewById(R.id.tv_loginout));
        assertEquals(LoginFastActivity.class.getName(), TestSupport.nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    // message alerts: likes notices off on the server, push off in the local chat settings
    @Test
    public void messageAlertSwitches() {
        MineSupport.login(2);
        MessageAlertActivity a = open(MessageAlertActivity.class);
        Switch thumbs = a.findViewById(R.id.s_thumbs);
        // The switch starts checked only once the server's answer arrives. Flipping earlier would
        // act on the layout default.
        waitUntil(thumbs::isChecked);
        MineSupport.flip(thumbs);
        waitUntil(() -> setting("notify_square_like_state") == 2);
        // The push row changes the local DemoHelper model, not a server setting. That is why the
        // assertion reads the model directly.
        tap(a.findViewById(R.id.rl_push));
        assertFalse(DemoHelper.getInstance().getModel().getSettingMsgNotification());
        // The row is tapped again because DemoHelper.getInstance() returns one shared object that
        // outlives this activity.
        tap(a.findViewById(R.id.rl_push));
    }

    // the blacklist shows whom I blocked; removing one unblocks on the server
    @Test
    public void blacklistRemovesBlock() {
        String me = MineSupport.login(1);
        String her = MineSupport.other("13700137005", "小芳", 2);
        // The block is seeded straight into the community state before the screen opens, so the
        // first load of the list already contains her.
        BackendServer.update(s -> s.state(CommunityArea.CommunityState.class).blocks
                .computeIfAbsent(me, k -> new java.util.LinkedHashSet<>()).add(her));
        BlackListActivity a = open(BlackListActivity.class);
        text(a, "小芳");
        tapText(root(a), "移出黑名单");
        toast("解除拉黑成功");
        // The server unblocks before the UI row goes away, so the row's removal is polled
        // afterwards rather than asserted at once.
        assertFalse(BackendServer.query(s -> s.state(CommunityArea.CommunityState.class).blocked(me, her)));
        waitUntil(() -> TestSupport.withText(root(a), "小芳") == null);
    }

    // account and security: the masked phone; unbind the bound WeChat
    @Test
    public void accountShowsPhoneAndUnbindsWechat() {
        MineSupport.login(1);
        // A stored WeChat code makes the screen show the bound state with its "解除绑定" action.
        BackendServer.update(s -> s.accountByPhone(MineSupport.PHONE).wechatCode = "wx-code-1");
        AccountreLatedActivity a = open(AccountreLatedActivity.class);
        text(a, "139****9000");
        tap(text(a, "解除绑定"));
        toast("解除成功");
        // After the unbind, "立即绑定" is tapped to check that it does not reach the bind endpoint.
        // After a 200 ms settle, no BOUNDWECHAT call is logged and the code stays null.
        tap(text(a, "立即绑定"));
        TestSupport.settle(200);
        assertNull(MineSupport.me().wechatCode);
        assertFalse(MineSupport.called(MineArea.BOUNDWECHAT));
    }

    // change the phone number with a code sent to the new number
    @Test
    public void changePhoneWithSmsCode() {
        String me = MineSupport.login(1);
        AccountreLatedActivity a = open(AccountreLatedActivity.class);
        tap(a.findViewById(R.id.rl_phone));
        MineSupport.runForResult(a, c -> {
            assertEquals(ChangePhoneNumberActivity.class, c.getClass());
            MineSupport.type(c, R.id.et_phone, "13600136000");
            tap(c.findViewById(R.id.btnGetCode));
            waitUntil(() -> BackendServer.lastSmsCode("13600136000") != null);
            String code = BackendServer.lastSmsCode("13600136000");
            // Picks a code that cannot match the real one. If the server sent "000000", "111111"
            // is typed; for any other code, such as "482913", "000000" is typed.
            MineSupport.type(c, R.id.et_code, code.equals("000000") ? "111111" : "000000");
            tap(c.findViewById(R.id.btnSure));
            toast("验证码错误或已过期");
            // A wrong code only shows the error toast, and the screen stays open for another try.
            assertFalse(c.isFinishing());
            MineSupport.type(c, R.id.et_code, code);
            tap(c.findViewById(R.id.btnSure));
            toast("操作成功");
            assertTrue(c.isFinishing());
        });
        // The new number must now resolve to the same accid that logged in, so the phone was
        // changed and no new account was made.
        assertEquals(me, BackendServer.accountByPhone("13600136000").accid);
    }

    // close my account: a reason is required; then the account is closed and I am logged out
    @Test
    public void closeAccountWithReason() {
        String me = MineSupport.login(2);
        AccountWriteOffActivity a = open(AccountWriteOffActivity.class);
        text(a, "已经找到对象了");
        // Confirming without a chosen reason only raises the toast; nothing is sent.
        tap(a.findViewById(R.id.btnSure));
        toast("请选择注销账号原因");
        tapText(root(a), "已经找到对象了");
        tap(a.findViewById(R.id.btnSure));
        // The result dialog is recognised by its tv_yes button, because tv_desc alone could belong
        // to another dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        assertEquals("您的账号已注销，感谢您的使用", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_desc)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        assertEquals(LoginFastActivity.class.getName(), TestSupport.nextStarted(a).getComponent().getClassName());
        // The server marks the account closed and records the chosen reason text under the account
        // id in MineState.closures.
        assertTrue(BackendServer.query(s -> s.account(me).closed));
        assertEquals("已经找到对象了", BackendServer.query(s -> s.state(MineArea.MineState.class).closures.get(me)));
    }

    // my contact information and whether it is hidden
    @Test
    public void contactInformationSaved() {
        MineSupport.login(2);
        BackendServer.update(s -> s.accountByPhone(MineSupport.PHONE).profile.put("contact_way_content", "wx_old"));
        MyContactInformationActivity a = open(MyContactInformationActivity.class);
        // the screen's answer shows the saved contact (a later answer would overwrite what is typed)
        waitUntil(() -> "wx_old".equals(((TextView) a.findViewById(R.id.et_wxorphone)).getText().toString()));
        // An empty contact is rejected locally with a toast before any save.
        MineSupport.type(a, R.id.et_wxorphone, "");
        tap(a.findViewById(R.id.tv_right));
        toast("请输入联系方式");
        MineSupport.type(a, R.id.et_wxorphone, "wx_xiaomei");
        MineSupport.flip(a.findViewById(R.id.s_sfyc));
        tap(a.findViewById(R.id.tv_right));
        toast("保存成功");
        assertEquals("wx_xiaomei", MineSupport.me().profile.get("contact_way_content"));
        // assertEquals(Object, Object) compares with the boxed Integer 1, so the stored hide flag
        // must be an Integer 1, not a string or a Long.
        assertEquals(1, MineSupport.me().profile.get("contact_way_hide"));
    }
}
