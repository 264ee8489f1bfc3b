package com.raldeno.social.newsshell;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.bean.login.LoginBean;
import com.raldeno.social.ui.act.main.MainNewActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.NewsShellState;

/** Small steps the newsroom shell tests share: the newsroom main screen after login, its tabs, messages. */
final class NewsShellSupport {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private NewsShellSupport() {
    }

    /** Logs a staff member in (LoginActivity's requests) and opens the newsroom main screen as LoginActivity does. */
    static MainNewActivity main(String account) {
        // Granted before the activity is built, so the main screen starts with these permissions
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        TestSupport.loginNewsroom(account, "123456");
        MainNewActivity a = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        // Lets the work the screen posts during setup run before the caller looks at it.
        TestSupport.settle(200);
        return a;
    }

    /**
     * The id the app holds for the logged-in member, unlike userId, which asks the server by
     * account.
     */
    static String me() {
        LoginBean b = com.raldeno.social.cache.LoginContext.getLoginBean();
        return b.getF_Id();
    }

    static String userId(String account) {
        return BackendServer.query(s -> s.newsUserByAccount(account).id);
    }

    /** Selects a bottom tab of the main screen as a tap on it does. */
    static void tab(Activity main, int index) {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // getTabAt returns null for an index outside the tabs, so a bad index fails here with a
        // NullPointerException.
        tabs.getTabAt(index).select();
        TestSupport.settle(100);
    }

    /** A message from one staff member to another, as the other areas post them. */
    static int message(String to, String from, String type, int subtype, String title, String content, String linkid) {
        // to and from are accounts, turned into server ids; the returned value is the new
        // message's id.
        return BackendServer.query(s -> s.state(NewsShellState.class)
                .notify(s, userId(to), userId(from), type, subtype, title, content, linkid).id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Throws instead of returning null, so a missing text fails naming the text it looked for.
     */
    static View shown(Activity a, String text) {
        View v = TestSupport.withText(a.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        return v;
    }
}
