package com.raldeno.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.bean.sentenceaggregation.UserInfosBean;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.chat.DemoHelper;
import com.raldeno.social.ui.act.raldeno.login.LoginPresenter;
import com.raldeno.social.ui.act.raldeno.login.LoginView;
import com.raldeno.social.utils.SharedPreferenceUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Shared test helper: the backend replacement, waiting for the
 * server's answers on the main looper, taps, and logging in a social or newsroom user through the
 * app's own presenters, storing the session as the app's login screens do.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the backend once, resets it, points the app at it and forgets sessions kept in statics. */
    public static void startServer() {
        BaseContent.baseUrl = BackendServer.start();
        BaseContent.baseSocketUrl = BackendServer.socketUrl();
        BackendServer.reset();
        LoginContext.userInfoBean = null;
        LoginContext.mBean = null;
        EMClient.getInstance().logout(true);
    }

    /**
     * Idles the main looper, letting 20 ms of app time pass per round (frames, delayed posts) and the
     * OkHttp threads answer, until cond holds; fails after 10 s.
     */
    public static void waitUntil(BooleanSupplier cond) {
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (!cond.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out waiting; server log: " + BackendServer.log());
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the waiting requests finish for a while (for checks that nothing happens). */
    public static void settle(long millis) {
        long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(millis);
        while (System.nanoTime() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A screen's field (for answers that show nothing on the screen). */
    public static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A user's tap, some time after the last one: lets 600 ms of app time pass and clears the app's
     * double-click guard (FastClickUtils drops taps < 500 ms of wall time apart), then clicks.
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        try {
            java.lang.reflect.Field f = com.hyphenate.easeui.utils.FastClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (!view.performClick()) {
            throw new AssertionError("view " + view + " has no click listener");
        }
        ShadowLooper.idleMainLooper();
    }

    /** The next screen a has started (AndPermission's own request screen skipped), taken off the list, or null. */
    public static Intent startedNow(Activity a) {
        Intent i;
        while ((i = shadowOf(a).getNextStartedActivity()) != null && i.getComponent() != null
                && i.getComponent().getClassName().startsWith("com.yanzhenjie.permission.")) {
            // the permission request screen AndPermission starts for itself
        }
        return i;
    }

    /** Waits until a starts another screen (as startedNow) and answers its intent. */
    public static Intent nextStarted(Activity a) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = startedNow(a)) != null);
        return found[0];
    }

    /** Starts (create, start, resume, visible) the activity an intent names, e.g. one the app started. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The shown TextView (or Button) under root whose text is exactly text, or null. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Logs a social user in with an SMS code through the app's LoginPresenter (MOBILECODESEND,
     * MOBILECODELOGIN, FRIENDLIST) and stores the session as the login screens do (user bean, friend
     * list cache, chat login, is_login). gender 1/2 first creates the account with that profile;
     * gender 0 leaves a new account's profile to fill in.
     */
    public static UserInfosBean loginSocial(String phone, String nickname, int gender) {
        if (gender != 0 && BackendServer.accountByPhone(phone) == null) {
            BackendServer.addAccount(phone, null, nickname, gender);
        }
        Answers v = new Answers();
        LoginPresenter p = new LoginPresenter(v);
        p.requestMobileCodeSend(1, phone);
        v.await(1);
        p.requestMobileCodeLogin(2, phone, "1", BackendServer.lastSmsCode(phone), "", "");
        UserInfosBean user = (UserInfosBean) v.await(2);
        LoginContext.setUserInfoBean(user);
        p.requestFriendList(5);
        Object friends = v.await(5);
        if (friends != null) {
            com.hyphenate.easeui.utils.SharedPreferenceUtil.getInstance().setString("addressBookListBean",
                    com.raldeno.social.utils.JsonUtil.toJson(friends));
        }
        EMClient.getInstance().login(user.getAccid(), user.getToken(), null);
        DemoHelper.getInstance().setCurrentUserName(user.getAccid());
        SharedPreferenceUtil.getInstance().setBoolean("is_login", true);
        return LoginContext.getUserInfoBean();
    }

    /**
     * Logs a newsroom user in as LoginActivity does (UserLogin through the presenter, which stores
     * LoginBean and is_login, then the menus of GetAppPermissionList), e.g. ("admin", "123456").
     */
    public static LoginBean loginNewsroom(String account, String password) {
        Answers v = new Answers();
        LoginPresenter p = new LoginPresenter(v);
        p.request(1, account, password);
        v.await(1);
        p.requestFunctionalAuthority(2, "0");
        v.await(2);
        return LoginContext.getLoginBean();
    }

    /**
     * Stands in for the WeChat app answering the app's request: sends resp (SendAuth.Resp, PayResp)
     * to the app's entry screen (e.g. "com.raldeno.social.wxapi.WXPayEntryActivity") as WeChat does,
     * through the SDK's MMessageActV2 with WeChat's message token and package, and runs that screen.
     */
    public static Activity wechatAnswers(String entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry;
        args.content = "weixin://sendresp";
        args.bundle = b;
        Context wechat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        if (!MMessageActV2.send(wechat, args)) {
            throw new AssertionError("WeChat's answer was not sent");
        }
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !entry.equals(i.getComponent().getClassName())) {
            // screens the app started before (already checked by the test or not of interest)
        }
        return launch(i);
    }

    /** A presenter's view that keeps what each request answered. */
    private static final class Answers implements LoginView {
        final Map<Integer, Object> done = new HashMap<>();
        String failed;

        Object await(int flag) {
            waitUntil(() -> done.containsKey(flag) || failed != null);
            if (failed != null) {
                throw new AssertionError("request " + flag + " failed: " + failed);
            }
            return done.get(flag);
        }

        @Override
        public void loadSuccess(Object object, int requestCode) {
            done.put(requestCode, object);
        }

        @Override
        public void loadEmpty(Object object, int requestCode) {
            done.put(requestCode, null);
        }

        @Override
        public void loadFail(Object object, int requestCode) {
            failed = String.valueOf(object);
        }

        @Override
        public void loadStart(Object object, int requestCode) {
        }

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void onErrorCode(BaseModel model) {
        }

        @Override
        public void showError(String msg) {
        }

        @Override
        public void dealRefusePermission(int requestCode) {
        }

        @Override
        public void dealAgreenPermission(int requestCode) {
        }
    }
}
