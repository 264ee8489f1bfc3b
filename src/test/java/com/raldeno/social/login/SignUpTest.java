/*
 * Robolectric tests cover the sign-up screens that follow a first social login: filling in the
 * profile, choosing gender and purposes, and, for women, living certification. Before each test
 * the backend is started, the needed permissions are granted and PHONE is logged in. runForResult
 * plays a screen that was started for a result and feeds its result back to the caller.
 * selectSexIntent builds the extras the gender screen is opened with, and choose taps option
 * labels once they appear. Assertions read the next started intent, the toast, the cached user
 * info and the account the backend stores for PHONE.
 */
package com.raldeno.social.login;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.login.StartAndLoginTest.PHONE;
import static com.raldeno.social.login.StartAndLoginTest.called;
import static com.raldeno.social.login.StartAndLoginTest.started;
import static com.raldeno.social.login.StartAndLoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.raldeno.login.LoginFillInformationActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginLivingCertificationActivity;
import com.raldeno.social.ui.act.raldeno.login.LoginSelectSexActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.utils.TimeUtils;

import fule.com.mydatapicker.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Account;
import server.BackendServer;

/** Sign-up after the first login (profile, gender and purposes, liveness). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
        // Granted before any screen starts, so the permission checks in the picker, camera and
        // location parts of these flows pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Each test starts logged in with PHONE; the profile submitted later is checked on the
        // account found by this phone.
        TestSupport.loginSocial(PHONE, "", 0);
    }

    /** Starts what a started for a result, and hands that screen's result back to a. */
    static Activity runForResult(Activity a, java.util.function.Consumer<Activity> use) {
        // Takes the intent a has started, launches it as its own screen and lets use drive that
        // screen.
        Intent started = TestSupport.nextStarted(a);
        Activity b = TestSupport.launch(started);
        use.accept(b);
        // Must run after use, because the result code and data are read only once use has set
        // them; passing the started intent lets a match the result to its request.
        shadowOf(a).receiveResult(started, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        return b;
    }

    static Intent selectSexIntent() throws Exception {
        // birth carries the string form of the millisecond value parsed from 1995-06-01, which the
        // fill-in test compares against the intent that screen starts.
        return new Intent(RuntimeEnvironment.getApplication(), LoginSelectSexActivity.class)
                .putExtra("avatar", "avatar1700000000000").putExtra("nickname", "小明")
                .putExtra("birth", TimeUtils.stringToLongNew("1995-06-01", "yyyy-MM-dd") + "")
                .putExtra("contact_way", "2").putExtra("contact_way_content", "wx_xiaoming").putExtra("phone", PHONE);
    }

    static void choose(Activity a, String... items) {
        for (String item : items) {
            // Waits for each label before tapping, since options can appear after setup; the items
            // are tapped in the given order.
            waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), item) != null);
            tap(TestSupport.withText(a.getWindow().getDecorView(), item));
        }
    }

    // avatar from the picker (uploaded to Qiniu), nickname, birthday, contact; then gender
    @Test
    public void fillInformationUploadsAvatarAndOpensSelectSex() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginFillInformationActivity.class).putExtra("phone", PHONE);
        Activity a = Robolectric.buildActivity(LoginFillInformationActivity.class, i).setup().get();
        // A 200x260 solid-colour JPEG is written as me.jpg into the app's external files dir, so
        // the picker has a real image file to return.
        Bitmap photo = Bitmap.createBitmap(200, 260, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 90));
        try (FileOutputStream out = new FileOutputStream(new File(a.getExternalFilesDir(null), "me.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(a.findViewById(R.id.fl_head));
        // The picker is returned from without any taps, and whatever result it set goes back to
        // the fill-in screen.
        runForResult(a, picker -> { });
        // avatar is read by reflection and becomes non-empty once the upload has finished; the
        // same key names the stored file under qiniu/.
        waitUntil(() -> !((String) TestSupport.field(a, "avatar")).isEmpty());
        String key = (String) TestSupport.field(a, "avatar");
        assertNotNull(BackendServer.query(s -> s.file("qiniu/" + key)));
        type(a, R.id.et_nickname, "小明");
        type(a, R.id.et_birthday, "1995-06-01");
        type(a, R.id.et_wxorphone, "wx_xiaoming");
        // the contact way row opens the picker; QQ is the third entry
        tap(a.findViewById(R.id.rl_selectlxfs));
        // The contact-way picker is a dialog; the first child of its content view holds the wheel
        // as its second child.
        android.view.ViewGroup picker = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        android.view.ViewGroup root = (android.view.ViewGroup) picker.getChildAt(0);
        ((LoopView) root.getChildAt(1)).setCurrentItem(2);
        tap(TestSupport.withText(root, "确定"));
        tap(a.findViewById(R.id.btnSure));
        Intent n = started(a, LoginSelectSexActivity.class);
        assertEquals("3", n.getStringExtra("contact_way"));
        assertEquals(key, n.getStringExtra("avatar"));
        assertEquals("小明", n.getStringExtra("nickname"));
        assertEquals(selectSexIntent().getStringExtra("birth"), n.getStringExtra("birth"));
    }

    // the avatar is required
    @Test
    public void fillInformationWithoutAvatarIsRefused() {
        Activity a = Robolectric.buildActivity(LoginFillInformationActivity.class).setup().get();
        type(a, R.id.et_nickname, "小明");
        tap(a.findViewById(R.id.btnSure));
        // Read straight after the tap with no wait, so this refusal is shown synchronously, before
        // anything is sent.
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TestSupport.startedNow(a));
    }

    // a man chooses his purposes and submits the profile, then the main screen opens
    @Test
    public void selectSexSubmitsProfileAndOpensMain() throws Exception {
        Activity a = Robolectric.buildActivity(LoginSelectSexActivity.class, selectSexIntent()).setup().get();
        // No gender is tapped, so the screen's default choice is used, and the backend then stores
        // it as gender 1.
        choose(a, "长期伴侣", "温柔体贴", "一起旅行");
        tap(a.findViewById(R.id.btnSure));
        started(a, MainActivity.class);
        Account acc = BackendServer.accountByPhone(PHONE);
        assertEquals(1, acc.gender);
        assertEquals("小明", acc.nickname);
        assertEquals("1995-06-01", acc.birth);
        assertEquals("长期伴侣", acc.profile.get("want_one"));
        assertEquals("wx_xiaoming", acc.profile.get("contact_way_content"));
        // The gender is also written into the cached user info, not only into the backend account.
        assertEquals(1, LoginContext.getUserInfoBean().getExtra_data().getGender());
    }

    // the purposes are required
    @Test
    public void selectSexWithoutPurposeIsRefused() throws Exception {
        Activity a = Robolectric.buildActivity(LoginSelectSexActivity.class, selectSexIntent()).setup().get();
        tap(a.findViewById(R.id.btnSure));
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
        // called reports whether the profile endpoint was hit; a refused submit must not reach it.
        assertFalse(called("api/UserInfo/setProfile/v1"));
    }

    // a woman goes through the living certification (face screen, photo upload), then main
    @Test
    public void womanPassesLivingCertificationThenMain() throws Exception {
        Activity sex = Robolectric.buildActivity(LoginSelectSexActivity.class, selectSexIntent()).setup().get();
        // Choosing iv_girl makes submit lead to the living certification screen instead of the
        // main screen.
        tap(sex.findViewById(R.id.iv_girl));
        choose(sex, "长期伴侣", "成熟稳重", "一起旅行");
        tap(sex.findViewById(R.id.btnSure));
        Intent toLiving = started(sex, LoginLivingCertificationActivity.class);
        // The profile is not sent before certification; gender 2 on the account afterwards shows
        // it is sent later in this path.
        assertFalse(called("api/UserInfo/setProfile/v1"));
        Activity living = TestSupport.launch(toLiving);
        tap(living.findViewById(R.id.btnSure));
        // Runs the face screen that btnSure started, taps its start button and returns its result
        // to the living screen, which then starts main.
        runForResult(living, face -> tap(face.findViewById(R.id.btn_face_start)));
        started(living, MainActivity.class);
        Account acc = BackendServer.accountByPhone(PHONE);
        assertEquals(2, acc.gender);
        assertTrue(acc.faced);
        String photo = (String) acc.profile.get("living_url");
        // living_url in the stored profile names the uploaded photo, which must exist under
        // qiniu/.
        assertNotNull(BackendServer.query(s -> s.file("qiniu/" + photo)));
    }
}
