/*
 * Robolectric tests drive the newsroom account login and the JJD login screens against a backend
 * started before each test. They check both the client side and the backend's records: the client
 * side covers the started screen, the stored login data and the result code, and the backend side
 * covers the online flag and the account tokens. The newsLogin helper builds the account login
 * screen, types the account and password and taps submit, then hands the screen back. Each test
 * can then assert what that screen started or toasted. The JJD tests reuse PHONE and the typing
 * helpers from StartAndLoginTest.
 */
package com.raldeno.social.login;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.login.StartAndLoginTest.PHONE;
import static com.raldeno.social.login.StartAndLoginTest.started;
import static com.raldeno.social.login.StartAndLoginTest.type;
import static com.raldeno.social.login.StartAndLoginTest.typePhoneAndCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.login.LoginJJDActivity;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.utils.UserInfoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Account;
import server.BackendServer;

/** Newsroom account login, and JJD login by password and by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class NewsroomLoginTest {

    @Before
    public void setUp() {
        // Runs before every test, so each BackendServer query and account addition below goes to a
        // server this call has started.
        TestSupport.startServer();
    }

    /**
     * Returns right after the tap without waiting, so callers choose whether to expect a started
     * screen or a refusal toast.
     */
    static Activity newsLogin(String account, String password) {
        Activity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.et_login_account, account);
        // The password is typed into et_login_vcode; this helper uses no other field for it.
        type(a, R.id.et_login_vcode, password);
        tap(a.findViewById(R.id.tv_login_submit));
        return a;
    }

    // staff login, from the newsroom's own launcher entry: IM signature, account login, menus, then the newsroom main screen;
    // the password is not kept in the settings
    @Test
    public void newsroomLoginOpensMainNew() {
        // Confirms LoginActivity is a launcher entry of this app's package, so the staff path
        // starts from the app icon.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).stream()
                .anyMatch(r -> r.activityInfo.name.equals(LoginActivity.class.getName())));
        Activity a = newsLogin("reporter", "123456");
        started(a, MainNewActivity.class);
        assertTrue(BackendServer.query(s -> s.newsUserByAccount("reporter").online));
        assertEquals("reporter", LoginContext.getLoginBean().getF_Account());
        assertFalse(LoginContext.getAppMenuBean().isEmpty());
        // Scans every value stored in config_data, so the password must not appear under any key
        // at all.
        assertFalse(a.getSharedPreferences("config_data", 0).getAll().containsValue("123456"));
    }

    // a wrong password is refused
    @Test
    public void newsroomLoginWithWrongPasswordIsRefused() {
        Activity a = newsLogin("reporter", "654321");
        // Polls for the refusal toast because the login answer comes back asynchronously; only
        // after it shows is "nothing started" a meaningful check.
        waitUntil(() -> "用户名或密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, TestSupport.startedNow(a));
        assertFalse(BackendServer.query(s -> s.newsUserByAccount("reporter").online));
    }

    // JJD login with phone + password returns logged in to the caller
    @Test
    public void jjdPasswordLoginReturnsOk() {
        // The account is registered with this password before the screen exists, so the backend
        // can check the typed password against it.
        Account acc = BackendServer.addAccount(PHONE, "abc12345", "小红", 2);
        Activity a = Robolectric.buildActivity(LoginJJDActivity.class).setup().get();
        type(a, R.id.et_phone, PHONE);
        type(a, R.id.et_code, "abc12345");
        tap(a.findViewById(R.id.btnSure));
        // This screen reports success by finishing with RESULT_OK instead of starting another
        // screen, so the test waits for isFinishing before reading the result code.
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(acc.accid, UserInfoUtils.getAccId());
        String token = UserInfoUtils.getToken();
        // The token kept on the device must be one the backend has recorded for this account.
        assertTrue(BackendServer.query(s -> s.account(acc.accid).tokens.contains(token)));
    }

    // JJD login with an SMS code (switched to code mode) makes the account
    @Test
    public void jjdSmsLoginReturnsOk() {
        Activity a = Robolectric.buildActivity(LoginJJDActivity.class).setup().get();
        // Tapped before typing so typePhoneAndCode fills the screen in code mode.
        tap(a.findViewById(R.id.tv_qiehuan));
        typePhoneAndCode(a);
        tap(a.findViewById(R.id.btnSure));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // No account was added beforehand; the account found by PHONE is the one this SMS login
        // created.
        assertEquals(BackendServer.accountByPhone(PHONE).accid, UserInfoUtils.getAccId());
    }
}
