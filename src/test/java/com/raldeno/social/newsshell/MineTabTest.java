/*
 * Checks the newsroom mine tab and the password screen against a local backend that is started
 * before each test. Most tests open the main screen as the reporter, switch to tab 2, then drive
 * its rows and check the started intents, dialogs, toasts and server state. Head icon tests write
 * a JPEG into the app's files dir, run the picker that the tap starts, and hand its result back to
 * the requester. Native graphics mode is on, so the bitmaps are really encoded to JPEG bytes. The
 * password tests build the change-password screen directly after logging in as the editor.
 */
package com.raldeno.social.newsshell;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.path.PathStorage;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.main.MainNewActivity;
import com.raldeno.social.ui.act.modifypassword.ModifyPasswordActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.fragment.main.MeFragment;
import com.raldeno.social.ui.fragment.sentenceaggregation.mine.MineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.BackendServer;

/** Mine tab; head icon, kept in the mine tab; version check; change password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Tab index 2 is the one holding the MineFragment that mineView looks for.
     */
    private static MainNewActivity mine() {
        MainNewActivity a = NewsShellSupport.main("reporter");
        NewsShellSupport.tab(a, 2);
        return a;
    }

    private static android.view.View mineView(MainNewActivity a) {
        // Searches the attached fragments because the tab's view belongs to the fragment, not to
        // the activity layout.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        // Thrown when tab switching never attached a MineFragment, so the test stops here instead
        // of failing later on a null view.
        throw new AssertionError("no mine tab");
    }

    private static String started(Activity a) {
        // Takes the intent off the queue, so calling this twice returns the next one and then
        // null.
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    // the mine tab shows the logged-in user's name and phone as the server keeps them
    @Test
    public void mineTabShowsNameAndPhone() {
        android.view.View mine = mineView(mine());
        server.NewsUser me = BackendServer.query(s -> s.newsUserByAccount("reporter"));
        TextView name = mine.findViewById(R.id.tv_name);
        // The name is waited for because it is filled in after the server answers, while the phone
        // is checked once the name is there.
        waitUntil(() -> me.realName.equals(name.getText().toString()));
        assertEquals(me.mobilePhone, ((TextView) mine.findViewById(R.id.tv_phone)).getText().toString());
    }

    // the rows open my manuscripts, my clues and the password screen
    @Test
    public void mineRowsOpenTheirScreens() {
        MainNewActivity a = mine();
        tap(a.findViewById(R.id.rl_my_manuscript));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MyManuscriptListActivity.class.getName(), i.getComponent().getClassName());
        // The extras tell the target screens to show only the user's own manuscripts and clues.
        assertEquals("my", i.getStringExtra("from"));
        tap(a.findViewById(R.id.rl_my_clues));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(CluesListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("ismy", i.getStringExtra("ismy"));
        tap(a.findViewById(R.id.rl_modify_password));
        assertEquals(ModifyPasswordActivity.class.getName(), started(a));
    }

    // log out after confirming: the server session ends and the account login opens
    @Test
    public void logoutEndsSessionAndOpensLogin() {
        MainNewActivity a = mine();
        String id = NewsShellSupport.me();
        // The session is checked as online first, so the later change shows the logout itself
        // ended it.
        assertTrue(BackendServer.query(s -> s.newsUser(id).online));
        tap(a.findViewById(R.id.tv_loginout));
        // iv_right is the confirm button of the dialog the logout tap opens; the logout happens
        // only after it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        waitUntil(() -> !BackendServer.query(s -> s.newsUser(id).online));
        // The login screen is started after the server call returns, so the test waits for it
        // instead of reading the queue at once.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    // the head image picked in the mine tab is uploaded and set as the head icon
    @Test
    public void headIconIsUploadedAndSet() throws Exception {
        MainNewActivity a = mine();
        Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(60, 140, 200));
        // The file name is what the assertions look for at the end of the server's head icon path.
        try (FileOutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), "head.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(mineView(a).findViewById(R.id.iv_head));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity picker = TestSupport.launch(pick);
        // The picker's result goes back to the main activity, which passes it on to the mine tab
        // that asked for it.
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String head = BackendServer.query(s -> s.newsUser(NewsShellSupport.me()).headIcon);
        assertTrue(head, head.endsWith("head.jpg"));
        // Checks that the uploaded file exists on the server, not just the path recorded on the
        // user.
        assertTrue(BackendServer.query(s -> s.file(head) != null));
    }

    // the head image picked in the profile fragment (MeFragment has no host in the app; shown here in the main
    // screen) is uploaded and set as the head icon
    @Test
    public void profileFragmentHeadIconIsUploadedAndSet() throws Exception {
        MainNewActivity a = mine();
        MeFragment me = new MeFragment();
        // The fragment is committed synchronously so its view and activity exist before its
        // permission callback is called.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), "me.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Calling the permission callback directly skips the runtime permission prompt and opens
        // the picker.
        me.dealAgreenPermission(2);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity picker = TestSupport.launch(pick);
        // The result goes straight to the fragment under the request code it used, since it is
        // added to the activity's content by hand rather than through a host.
        me.onActivityResult(188, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String head = BackendServer.query(s -> s.newsUser(NewsShellSupport.me()).headIcon);
        assertTrue(head, head.endsWith("me.jpg"));
    }

    // the version row asks the server for the release on offer: none newer shows nothing; a newer one is
    // offered in a dialog whose confirm downloads the package
    @Test
    public void versionRowChecksForUpdate() throws Exception {
        MainNewActivity a = mine();
        // The shown-dialog count is noted so the check with no published release can show that no
        // dialog was added.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(a.findViewById(R.id.rl_version));
        waitUntil(() -> versionChecks() == 1);
        // A short settle lets a late dialog appear before the count is compared.
        TestSupport.settle(300);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Once a newer release is published, the same row tap gets it from the second version
        // check and offers it.
        BackendServer.publishVersion(2, "9.9.9", "新版本");
        tap(a.findViewById(R.id.rl_version));
        waitUntil(() -> versionChecks() == 2 && dialogText("新版本"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_right));
        waitUntil(() -> dialogText("下载成功"));
        // The server log shows the package download was answered with HTTP 200.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/download/app-9.9.9.apk -> HTTP 200")));
        // The downloaded file holds the package body the server sent for this release.
        assertEquals("release 9.9.9", new String(Files.readAllBytes(new File(PathStorage.APP_PATH + "倾蜜.apk").toPath()),
                StandardCharsets.UTF_8));
    }

    private static long versionChecks() {
        // Counts only version requests made with this app id, so the first check reads 1 and the
        // second reads 2.
        return BackendServer.log().stream().filter(l -> l.contains("/api/app/getappversion") && l.contains("appId=CRYDCB")).count();
    }

    private static boolean dialogText(String text) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // A dialog that was dismissed still counts as the latest, so it must also be showing for
        // its text to count.
        return d != null && d.isShowing() && TestSupport.withText(d.getWindow().getDecorView(), text) != null;
    }

    // change the password: the old one is checked by the server, the new one logs in afterwards and is not
    // kept in the settings
    @Test
    public void changePassword() {
        TestSupport.loginNewsroom("editor", "123456");
        Activity a = org.robolectric.Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        NewsShellSupport.type(a, R.id.et_old_pass, "123456");
        NewsShellSupport.type(a, R.id.et_new_pass, "abc789");
        NewsShellSupport.type(a, R.id.et_new_pass_once, "abc789");
        tap(a.findViewById(R.id.tv_sure));
        // The screen finishes only after the server accepts the change, so the wait covers the
        // round trip.
        waitUntil(a::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("abc789", BackendServer.query(s -> s.newsUserByAccount("editor").password));
        // No value in the "config_data" preferences equals the new password.
        assertFalse(a.getSharedPreferences("config_data", 0).getAll().containsValue("abc789"));
    }

    // a wrong old password is refused and nothing changes
    @Test
    public void changePasswordWithWrongOldPasswordIsRefused() {
        TestSupport.loginNewsroom("editor", "123456");
        Activity a = org.robolectric.Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        NewsShellSupport.type(a, R.id.et_old_pass, "111111");
        NewsShellSupport.type(a, R.id.et_new_pass, "abc789");
        NewsShellSupport.type(a, R.id.et_new_pass_once, "abc789");
        tap(a.findViewById(R.id.tv_sure));
        // The refusal toast comes after the server checks the old password, so it is awaited.
        waitUntil(() -> "原密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertEquals("123456", BackendServer.query(s -> s.newsUserByAccount("editor").password));
    }

    // the two new passwords must match; nothing is sent otherwise
    @Test
    public void changePasswordNeedsMatchingNewPasswords() {
        TestSupport.loginNewsroom("editor", "123456");
        Activity a = org.robolectric.Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        NewsShellSupport.type(a, R.id.et_old_pass, "123456");
        NewsShellSupport.type(a, R.id.et_new_pass, "abc789");
        NewsShellSupport.type(a, R.id.et_new_pass_once, "abc788");
        tap(a.findViewById(R.id.tv_sure));
        // The mismatch toast is checked without waiting because it is raised on the tap itself,
        // before any request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        TestSupport.settle(100);
        // After a short settle, no "updateuserpwd" line in the server log shows the request was
        // never sent.
        assertNull(BackendServer.log().stream().filter(l -> l.contains("updateuserpwd")).findFirst().orElse(null));
    }
}
