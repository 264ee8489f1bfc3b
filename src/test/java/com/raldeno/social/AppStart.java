/*
 * Robolectric smoke run of app start-up. It starts the loopback backend and points BaseContent at
 * it, then picks the wanted launcher activity among the manifest's MAIN/LAUNCHER entries and
 * drives it through setup. After about five seconds it follows at most one newly started screen.
 * It prints the visible texts and saves a 1080x1920 rendering of the decor view as a PNG.
 */
package com.raldeno.social;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.social.base.BaseContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * The app's start under Robolectric: runs the backend replacement on loopback, launches a launcher
 * activity of the manifest (the dating SplashTwoActivity, or the one -Dlauncher= names, e.g.
 * ui.act.login.LoginActivity for the newsroom), prints what is on screen and writes target/start.png.
 * Run: mvn test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dlauncher=ui.act.login.LoginActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Both URLs are set before any activity is built, so the app's requests reach the loopback
        // server.
        BaseContent.baseUrl = BackendServer.start();
        BaseContent.baseSocketUrl = BackendServer.socketUrl();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        String wanted = System.getProperty("launcher", "ui.act.splash.SplashTwoActivity");
        // The suffix match lets the property leave out the package prefix; the first match wins,
        // and none fails the test with an AssertionError.
        ResolveInfo entry = launchers.stream().filter(r -> r.activityInfo.name.endsWith(wanted)).findFirst()
                .orElseThrow(() -> new AssertionError("no launcher entry " + wanted));
        Class<? extends Activity> launcher = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, main).setup();
        Activity activity = controller.get();
        // Fifty rounds of 100 ms real sleep plus 100 ms of looper time give background OkHttp
        // threads and delayed main-thread posts about five seconds each to finish.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Only the first started screen is followed, with AndPermission's own request screens
        // skipped; it then gets one second of looper time.
        Intent next = TestSupport.startedNow(activity);
        if (next != null) {
            System.out.println("started: " + next.getComponent().getClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("on screen: " + activity.getClass().getName());
        printText(root);
        // Measured and laid out by hand at exactly the bitmap's size, so the drawing fills the
        // 1080x1920 image.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // Creates target/ under the working directory if it is missing.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printText(View view) {
        // A hidden view is skipped along with its whole subtree; empty TextViews print nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }
}
