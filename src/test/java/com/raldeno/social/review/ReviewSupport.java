package com.raldeno.social.review;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.manuscriptgallery.ManuscriptGalleryActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;

import server.BackendServer;
import server.ManuscriptState;
import server.ReviewState;

/** What the review tests share: a staff member logged in, stored manuscripts, the detail looks, the dialogs. */
final class ReviewSupport {

    static final Class<?>[] LOOKS = {ImageTextDetailLookActivity.class, AtlasDetailLookActivity.class,
            LinkDetailLookActivity.class, VideoDetailLookActivity.class, null, LiveDetailLookActivity.class,
            VideoDetailLookOnDemandActivity.class, AudioDetailLookOnDemandActivity.class};

    private ReviewSupport() {
    }

    static void login(String account) {
        TestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        TestSupport.loginNewsroom(account, "123456");
    }

    static String uid(String account) {
        return BackendServer.query(s -> s.newsUserByAccount(account).id);
    }

    /** A manuscript as the release screens leave it, of author, waiting on the auditors named. */
    static String stored(String author, int type, int status, String title, String... auditors) {
        return BackendServer.query(s -> {
            server.NewsUser u = s.newsUserByAccount(author);
            ManuscriptState st = s.state(ManuscriptState.class);
            ManuscriptState.Manuscript m = new ManuscriptState.Manuscript();
            m.id = String.valueOf(s.nextId());
            m.contentType = type;
            m.status = status;
            m.title = title;
            m.columnIds = type == 6 ? "V011" : type == 7 ? "A011" : "C011";
            m.contentText = "<p>正文</p>";
            m.creatorId = u.id;
            m.creatorName = u.realName;
            m.departmentId = u.departmentId;
            m.createdAt = s.now();
            m.approvedAt = status == ManuscriptState.FINISHED || status == ManuscriptState.ISSUED ? s.now() : "";
            m.issued = m.active = status == ManuscriptState.ISSUED;
            ManuscriptState.Link l = new ManuscriptState.Link();
            l.id = "L" + m.id;
            l.name = "素材";
            l.url = type == 2 ? "http://news.example/a.html" : st.pictures.get(0).url;
            l.playerimg = st.pictures.get(0).url;
            m.links.add(l);
            for (String a : auditors) {
                m.auditorIds.add(s.newsUserByAccount(a).id);
            }
            st.manuscripts.add(m);
            return m.id;
        });
    }

    static ManuscriptState.Manuscript get(String id) {
        return BackendServer.query(s -> s.state(ManuscriptState.class).manuscript(id));
    }

    static <T> T review(java.util.function.Function<ReviewState, T> f) {
        return BackendServer.query(s -> f.apply(s.state(ReviewState.class)));
    }

    /** Taps the row of a list screen showing title and starts the detail look it opens. */
    static Activity open(Activity list, String title) {
        tap(row(list, title));
        Activity a = launch(TestSupport.nextStarted(list));
        waitUntil(() -> !((EditText) a.findViewById(R.id.et_title)).getText().toString().isEmpty());
        return a;
    }

    /** Opens the detail look of the manuscript's kind as the lists do ("status" = kind for 0 and 2). */
    static Activity detail(String id, String from) {
        int type = get(id).contentType;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LOOKS[type]);
        i.putExtra("manuscriptdid", id);
        i.putExtra("from", from);
        if (type == 0 || type == 2) {
            i.putExtra("status", type);
        }
        Activity a = launch(i);
        waitUntil(() -> !((EditText) a.findViewById(R.id.et_title)).getText().toString().isEmpty());
        return a;
    }

    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** The showing dialog (the latest one) once it has the view id and, if text is given, shows text. */
    static View dialog(int id, String text) {
        View[] found = new View[1];
        waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            View root = d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
            found[0] = root;
            return root != null && root.findViewById(id) != null && (text == null || find(root, text) != null);
        });
        return found[0];
    }

    /** The tip dialog's 确定. */
    static void yes() {
        View root = dialog(R.id.iv_right, null);
        tap(root.findViewById(R.id.iv_right));
    }

    /** The people / account dialog: ticks the row showing name and confirms. */
    static void choose(String name) {
        View root = dialog(R.id.tv_right, name);
        View row = find(root, name);
        while (row.findViewById(R.id.rl_select) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.rl_select).performClick();
        tap(root.findViewById(R.id.tv_right));
    }

    /** The pass / return dialog: with a reason (right button) or directly (left). */
    static void adopt(String reason) {
        View root = dialog(R.id.et_name, null);
        if (reason == null) {
            tap(root.findViewById(R.id.tv_left));
        } else {
            ((EditText) root.findViewById(R.id.et_name)).setText(reason);
            tap(root.findViewById(R.id.tv_right));
        }
    }

    /** The TextView showing text in a list (RecyclerView) under root, scrolling the lists through their rows; or null. */
    static android.widget.TextView find(View root, String text) {
        if (!(root instanceof android.view.ViewGroup) || !root.isShown()) {
            return null;
        }
        if (root instanceof android.support.v7.widget.RecyclerView) {
            android.support.v7.widget.RecyclerView rv = (android.support.v7.widget.RecyclerView) root;
            android.widget.TextView t = withText(rv, text);
            for (int i = 0; t == null && rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                t = withText(rv, text);
            }
            return t;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) root;
        android.widget.TextView t = null;
        for (int i = 0; i < g.getChildCount() && t == null; i++) {
            t = find(g.getChildAt(i), text);
        }
        return t;
    }

    /** The list row (RecyclerView item) showing text. */
    static View row(Activity a, String text) {
        View root = a.getWindow().getDecorView();
        waitUntil(() -> find(root, text) != null);
        View v = find(root, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a choice of a DialogUtils list dialog (dialog_task_type). */
    static void pick(String choice) {
        View root = dialog(R.id.recycler, choice);
        View v = find(root, choice);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The screen a started for a result, run and finished, its result handed back to a. */
    static Activity forResult(Activity a, Consumer<Activity> run) {
        Intent started = TestSupport.nextStarted(a);
        Activity b = launch(started);
        run.accept(b);
        waitUntil(b::isFinishing);
        shadowOf(a).receiveResult(started, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        return b;
    }

    /** Drags the refresh layout up at the end of its list and lets the next page asked for on that path come in. */
    static void pullUp(View layout, android.support.v7.widget.RecyclerView list, String path) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> !list.canScrollVertically(1));
        long asked = BackendServer.log().stream().filter(l -> l.contains(path)).count();
        dragUp(layout);
        waitUntil(() -> BackendServer.log().stream().filter(l -> l.contains(path)).count() > asked);
        TestSupport.settle(300);
    }

    /** The drag up of a pull up, on its own. */
    static void dragUp(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 400}, {android.view.MotionEvent.ACTION_MOVE, 300},
                {android.view.MotionEvent.ACTION_MOVE, 0}, {android.view.MotionEvent.ACTION_UP, 0}}) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    /** The manuscript library as the work grid opens it (稿件库, an administrator: every department). */
    static Activity gallery() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ManuscriptGalleryActivity.class);
        i.putExtra("from", "gk");
        i.putExtra("ctype", "1");
        i.putExtra("departmentid", "");
        return launch(i);
    }
}
