package com.raldeno.social.manuscript;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.bean.content.ManuscriptdDetailsBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

import server.BackendServer;
import server.Json;
import server.ManuscriptState;

/** What the manuscript tests share: a logged-in newsroom user, pictures on the device, the pickers' taps. */
final class ManuscriptSupport {

    private ManuscriptSupport() {
    }

    /** Server up, permissions granted, a picture on the device, staff member logged in. */
    static void login(String account) {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cover.png"))) {
            out.write(Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOwqr6KFTEMLQkAVkJigcLfBdAAAAAASUVORK5CYII="));
            try (FileOutputStream v = new FileOutputStream(new File(dir, "clip.mp4"));
                 FileOutputStream au = new FileOutputStream(new File(dir, "voice.mp3"))) {
                v.write(new byte[2048]);
                au.write(new byte[2048]);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        TestSupport.loginNewsroom(account, "123456");
    }

    static String id(String account) {
        return BackendServer.query(s -> s.newsUserByAccount(account).id);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The screen a started for a result, started and finished by run, its result handed back to a. */
    static Activity forResult(Activity a, java.util.function.Consumer<Activity> run) {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent same = shadowOf(a).peekNextStartedActivity();
        if (same != null && same.filterEquals(started)) {
            shadowOf(a).getNextStartedActivity();
        }
        Activity b = launch(started);
        run.accept(b);
        waitUntil(b::isFinishing);
        shadowOf(a).receiveResult(started, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        return b;
    }

    /** In a column picker: waits for the tree, opens the branch and checks the column, then 完成. */
    static void pickColumn(Activity picker, String branch, String column) {
        View root = picker.getWindow().getDecorView();
        waitUntil(() -> TestSupport.withText(root, branch) != null);
        if (TestSupport.withText(root, column) == null) {
            ((View) TestSupport.withText(root, branch).getParent()).performClick();
            TestSupport.settle(50);
        }
        View row = (View) TestSupport.withText(root, column).getParent();
        row.findViewById(R.id.cb_select_tree).performClick();
        tap(picker.findViewById(R.id.tv_right));
    }

    /** Taps the add tile of a picture grid and takes the device picture through the app's selector. */
    static void addPicture(Activity a, int gridId) {
        addPicture(a, gridId, R.id.iv_core_grid_image);
    }

    static void addPicture(Activity a, int gridId, int tileId) {
        android.view.ViewGroup grid = a.findViewById(gridId);
        waitUntil(() -> grid.getChildCount() > 0);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(tileId));
        forResult(a, picker -> { });
    }

    /** The next-step auditor dialog: ticks the person and confirms. */
    static void chooseAuditor(String realName) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        waitUntil(() -> TestSupport.withText(root, realName) != null);
        View row = TestSupport.withText(root, realName);
        while (row.findViewById(R.id.rl_select) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_select).performClick();
        tap(root.findViewById(R.id.tv_right));
    }

    /** A manuscript of the logged-in staff member as a release leaves it (one cover, one column). */
    static String stored(String account, int contentType, int status, String title) {
        return BackendServer.query(s -> {
            server.NewsUser u = s.newsUserByAccount(account);
            ManuscriptState.Manuscript m = new ManuscriptState.Manuscript();
            m.id = String.valueOf(s.nextId());
            m.contentType = contentType;
            m.status = status;
            m.title = title;
            m.columnIds = contentType == 6 ? "V011" : contentType == 7 ? "A011" : "C011";
            m.picListStyle = 1;
            m.contentText = "<p>原有正文</p>";
            m.creatorId = u.id;
            m.creatorName = u.realName;
            m.createdAt = s.now();
            ManuscriptState.Thumb t = new ManuscriptState.Thumb();
            t.url = s.state(ManuscriptState.class).pictures.get(0).url;
            m.thumbs.add(t);
            ManuscriptState.Link l = new ManuscriptState.Link();
            l.id = "v1";
            l.name = "素材";
            l.url = contentType == 2 ? "http://news.example/a.html" : t.url;
            l.playerimg = t.url;
            l.playtime = 10;
            m.links.add(l);
            m.previewStream = contentType == 5 ? "upload/trailer.mp4" : "";
            m.liveStartTime = contentType == 5 ? "2029-01-01 09:00:00" : "";
            m.liveEndTime = contentType == 5 ? "2029-12-31 18:00:00" : "";
            s.state(ManuscriptState.class).manuscripts.add(m);
            return m.id;
        });
    }

    /** Starts an edit or save screen as the detail looks do: the detail bean under "bean". */
    static Activity withBean(Class<? extends Activity> screen, String id) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        i.putExtra("bean", detail(id));
        return launch(i);
    }

    /**
     * Opens a stored draft of the given kind on its edit screen, switches to a file from the device,
     * removes the stored file's tile, picks the device file, keeps the cover and saves; the saved
     * manuscript must link a file ending in ext and keep its one cover.
     */
    static void editWithDeviceFile(Class<? extends Activity> screen, int contentType, String title, String ext) {
        String id = stored("reporter", contentType, ManuscriptState.DRAFT, title);
        Activity a = withBean(screen, id);
        tap(a.findViewById(R.id.ll_localvideo));
        ViewGroup grid = a.findViewById(R.id.recyclerpicture);
        waitUntil(() -> grid.getChildCount() > 0);
        tap(grid.getChildAt(0).findViewById(R.id.iv_core_grid_del));
        addPicture(a, R.id.recyclerpicture);
        tap(a.findViewById(R.id.tv_right));
        waitUntil(a::isFinishing);
        ManuscriptState.Manuscript m = get(id);
        assertTrue(m.links.get(0).url, m.links.get(0).url.endsWith(ext));
        assertEquals(1, m.thumbs.size());
    }

    static ManuscriptState.Manuscript get(String id) {
        return BackendServer.query(s -> s.state(ManuscriptState.class).manuscript(id));
    }

    /** The next-step auditor dialog: 取消 (the manuscript is sent with no one notified). */
    static void cancelAuditor() {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_left));
    }

    /** A CustomDatePicker opened by tapping row: sets year and month, then 确定. */
    static void pickTime(Activity a, int row, int year, int month) {
        tap(a.findViewById(row));
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.NumberPicker) d.findViewById(R.id.np_core_year)).setValue(year);
        ((android.widget.NumberPicker) d.findViewById(R.id.np_core_month)).setValue(month);
        tap(d.findViewById(R.id.tv_core_picker_confirm));
    }

    /** A task the admin gave the account, running until tomorrow (CluesTasksArea's state). */
    static String task(String account, String title) {
        return BackendServer.query(s -> {
            server.CluesTasksState.Task t = new server.CluesTasksState.Task();
            t.id = String.valueOf(s.nextId());
            t.title = title;
            t.assignorId = s.newsUserByAccount("admin").id;
            t.executorIds.add(s.newsUserByAccount(account).id);
            t.startTime = s.now();
            t.deadline = server.Store.format(s.nowMillis() + 24L * 3600 * 1000);
            t.createdAt = s.now();
            s.state(server.CluesTasksState.class).tasks.add(t);
            return t.id;
        });
    }

    /** Clicks the list row (the RecyclerView item) that shows text. */
    static void clickRow(Activity a, String text) {
        tap(row(a, text));
    }

    /** The list row (the RecyclerView item) that shows text. */
    static View row(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        waitUntil(() -> TestSupport.withText(root, text) != null);
        View v = TestSupport.withText(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static ManuscriptState.Manuscript last() {
        return BackendServer.query(s -> {
            java.util.List<ManuscriptState.Manuscript> l = s.state(ManuscriptState.class).manuscripts;
            return l.isEmpty() ? null : l.get(l.size() - 1);
        });
    }

    /** The detail bean the detail looks hand to the edit and save screens (extra "bean"). */
    static ManuscriptdDetailsBean detail(String id) {
        String json = BackendServer.query(s -> {
            ManuscriptState st = s.state(ManuscriptState.class);
            return Json.write(st.detailBean(s, st.manuscript(id)));
        });
        return new Gson().fromJson(json, ManuscriptdDetailsBean.class);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void assertStarted(Activity a, Class<?> screen) {
        Intent next;
        try {
            next = TestSupport.nextStarted(a);
        } catch (AssertionError e) {
            throw new AssertionError("no screen started; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }
}
