/*
 * Tests the start screen and the dating logins against the backend server. Covered are the version
 * check and forced update, the stored-session start, one-click login falling back to SMS, SMS
 * login for new and existing users, a wrong code, both WeChat paths and the agreement page. Each
 * test starts the server, grants permissions and builds a screen with Robolectric. It drives the
 * screen by typing and tapping, then checks the next started screen, toasts, dialogs, preferences,
 * the chat client's current user and the server's accounts or request log.
 */
package com.raldeno.social.login;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.chat.ui.ChatActivity;
import com.raldeno.social.ui.act.raldeno.login.BindingPhoneNumberActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginFastActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginFillInformationActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginSMSActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.addressbook.AddressBookActivity;
import com.raldeno.social.ui.act.splash.SplashTwoActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.raldeno.social.utils.UserInfoUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import server.BackendServer;

/** The start, the dating logins and the agreement page. */
@RunWith(RobolectricTestRunner.class)
public class StartAndLoginTest {

    /**
     * Every account the tests create, log in or look up uses this one number.
     */
    static final String PHONE = "13800138000";

    /**
     * Every test starts with the server up and the permissions granted.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Lower-cases the path and wraps it in spaces, so "api/Pub/Login/v1" matches a log line
     * containing " /api/pub/login/v1 " and not a longer path that starts the same way.
     */
    static boolean called(String path) {
        return BackendServer.log().stream().anyMatch(l -> l.contains(" /" + path.toLowerCase() + " "));
    }

    /** Waits for the next screen a starts, checks it is expected and answers its intent. */
    static Intent started(Activity a, Class<?> expected) {
        // Fails the test if the next started screen is of another class.
        Intent i = TestSupport.nextStarted(a);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static Activity splash() {
        // Uses a MAIN/LAUNCHER intent, the same one the launcher sends.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashTwoActivity.class, main).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone, asks for a code and types the code the server "sent". */
    static void typePhoneAndCode(Activity a) {
        // The toast 发送成功 is awaited before reading the code, so the server has already issued it;
        // lastSmsCode gives the latest code for that phone.
        type(a, R.id.et_phone, PHONE);
        tap(a.findViewById(R.id.btnGetCode));
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.et_code, BackendServer.lastSmsCode(PHONE));
    }

    // no session: version check, start-up video screen, first-run agreement, fast login
    @Test
    public void startShowsStartUpAndAgreementThenFastLogin() {
        Activity a = splash();
        // tv_go is the start-up screen's button; waiting for it also waits out the version check.
        waitUntil(() -> a.findViewById(R.id.tv_go) != null);
        assertTrue(called("api/Pub/getVersion/v1"));
        tap(a.findViewById(R.id.tv_go));
        // tv_yes accepts the first-run agreement dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        started(a, LoginFastActivity.class);
        // Read with a default of true, so the test also fails if the flag was never written.
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("isFirst", true));
    }

    // a forced update: the update dialog without "later", no start-up screen
    @Test
    public void forcedUpdateShowsUpdateDialog() {
        // The test's comment calls this a forced update; the dialog must show the message given
        // here.
        BackendServer.publishVersion(3, "2.0.0", "发现新版本，请立即更新");
        Activity a = splash();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本，请立即更新", ((TextView) d.findViewById(R.id.tv_name)).getText().toString());
        // With tv_left gone there is no way to put the update off.
        assertEquals(View.GONE, d.findViewById(R.id.tv_left).getVisibility());
        assertEquals(null, a.findViewById(R.id.tv_go));
    }

    // a stored session: friend list, home page, chat login, then the main screen
    @Test
    public void storedSessionLogsInToMain() {
        UserInfosBean u = TestSupport.loginSocial(PHONE, "小明", 1);
        // Logs the chat client out, so the splash screen has to log it back in.
        EMClient.getInstance().logout(true);
        Activity a = splash();
        started(a, MainActivity.class);
        assertEquals(u.getAccid(), EMClient.getInstance().getCurrentUser());
        assertTrue(called("api/UserInfo/getFriendList/v1") && called("api/UserInfo/myInfo/v1"));
    }

    // one-click login: the number-auth service gives no token, so the SMS login opens
    @Test
    public void oneClickLoginFallsBackToSmsLogin() {
        Activity a = Robolectric.buildActivity(LoginFastActivity.class).setup().get();
        // The SMS login is started for a result, not as a plain screen.
        waitUntil(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginSMSActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(1002, r.requestCode);
        assertEquals("一键登录失败切换到其他登录方式", ShadowToast.getTextOfLatestToast());
        // No login request reaches the server when the number-auth service gives no token.
        assertFalse(called("api/Pub/Login/v1"));
    }

    // SMS login of a new user: the agreement must be ticked; then the profile is filled in
    @Test
    public void smsLoginOfNewUserOpensFillInformation() {
        Activity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        typePhoneAndCode(a);
        tap(a.findViewById(R.id.btnSure));
        // The first tap, without the agreement ticked, is refused with this toast.
        assertEquals("请同意服务条款", ShadowToast.getTextOfLatestToast());
        tap(a.findViewById(R.id.iv_agree));
        tap(a.findViewById(R.id.btnSure));
        assertEquals(PHONE, started(a, LoginFillInformationActivity.class).getStringExtra("phone"));
        String token = UserInfoUtils.getToken();
        // The token kept on the device must be one the server issued to this account.
        assertTrue(BackendServer.query(s -> s.accountByPhone(PHONE).tokens.contains(token)));
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        assertEquals(BackendServer.accountByPhone(PHONE).accid, EMClient.getInstance().getCurrentUser());
    }

    // SMS login of an existing user: chat login, main screen; a message from this session
    // reaches the peer, and the next start goes straight to the main screen
    @Test
    public void smsLoginOfExistingUserKeepsSessionAndChats() {
        String me = BackendServer.addAccount(PHONE, null, "小明", 1).accid;
        String her = BackendServer.addAccount("13800138001", null, "小美", 2).accid;
        // Makes the two accounts friends, so 小美 appears in the address book.
        BackendServer.update(s -> s.makeFriends(me, her));
        Activity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        typePhoneAndCode(a);
        tap(a.findViewById(R.id.iv_agree));
        tap(a.findViewById(R.id.btnSure));
        started(a, MainActivity.class);
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        assertEquals(me, EMClient.getInstance().getCurrentUser());
        Activity book = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), AddressBookActivity.class));
        waitUntil(() -> TestSupport.withText(book.getWindow().getDecorView(), "小美") != null);
        View row = TestSupport.withText(book.getWindow().getDecorView(), "小美");
        // Climbs from the name to the clickable row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        tap(row);
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started(book, ChatActivity.class)).setup();
        type(chat.get(), R.id.ease_et_sendmessage, "你好");
        tap(chat.get().findViewById(R.id.ease_btn_send));
        // A new start goes straight to the main screen, which shows the session was kept.
        started(splash(), MainActivity.class);
        // the chat stand-in's listeners and EventBus outlive the test
        chat.pause().stop().destroy();
        // Logging in as her reads the conversation from her side, and its last message must be the
        // one just sent.
        EMClient.getInstance().login(her, "t", null);
        EMMessage got = EMClient.getInstance().chatManager().getConversation(me, null, false).getLastMessage();
        assertEquals("你好", ((EMTextMessageBody) got.getBody()).getMessage());
    }

    // a wrong code is refused by the server and no account is made
    @Test
    public void wrongSmsCodeIsRefused() {
        Activity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        typePhoneAndCode(a);
        String code = BackendServer.lastSmsCode(PHONE);
        // Picks a code that surely differs: 000001 if the real one is 000000, else 000000.
        type(a, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        tap(a.findViewById(R.id.iv_agree));
        tap(a.findViewById(R.id.btnSure));
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, BackendServer.accountByPhone(PHONE));
        // No screen was started after the refusal.
        assertEquals(null, TestSupport.startedNow(a));
    }

    // WeChat login: no WeChat app here, so only the loading shows and no login is sent
    @Test
    public void wechatLoginWithoutWechatStaysOnSmsLogin() {
        Activity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        tap(a.findViewById(R.id.iv_loginwx));
        // Gives the WeChat attempt 300 ms to show something before checking.
        TestSupport.settle(300);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        assertFalse(called("api/Pub/Login/v1"));
    }

    // WeChat answers the login with a code no account has (status 202): bind phone, then
    // the profile is filled in
    @Test
    public void wechatLoginWithoutAccountBindsPhone() {
        Activity sms = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        tap(sms.findViewById(R.id.iv_loginwx));
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-7";
        // The WeChat entry screen finishes after passing the response on.
        assertTrue(TestSupport.wechatAnswers("com.raldeno.social.wxapi.WXEntryActivity", resp).isFinishing());
        Intent i = started(sms, BindingPhoneNumberActivity.class);
        assertEquals("wx-auth-7", i.getStringExtra("wx_code"));
        Activity a = TestSupport.launch(i);
        // The binding screen needs no agreement tick before its button.
        typePhoneAndCode(a);
        tap(a.findViewById(R.id.btnSure));
        started(a, LoginFillInformationActivity.class);
        // The server account keeps the WeChat code it was bound with.
        assertEquals("wx-auth-7", BackendServer.query(s -> s.accountByPhone(PHONE).wechatCode));
        assertEquals(BackendServer.accountByPhone(PHONE).accid, EMClient.getInstance().getCurrentUser());
    }

    // the user agreement from the SMS login, served by the server
    @Test
    public void userAgreementOpensFromSmsLogin() throws Exception {
        Activity a = Robolectric.buildActivity(LoginSMSActivity.class).setup().get();
        tap(a.findViewById(R.id.tv_user_agreement));
        Intent page = started(a, ContentLookActivity.class);
        // The URL is baseUrl followed by /api/Agreement/user/v1.
        assertEquals(BaseContent.baseUrl + "/api/Agreement/user/v1", page.getStringExtra("url"));
        assertEquals("用户协议", page.getStringExtra("name"));
        // Fetches the page from the server and checks that it contains the agreement's title.
        try (InputStream in = new URL(page.getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("用户协议"));
        }
    }
}
