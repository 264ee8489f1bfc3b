/*
 * Shared steps for the clue, topic and task tests, run against the in-process backend: logging a
 * newsroom staff member in with the screens' permissions granted, starting or relaunching screens
 * and letting them settle, typing and tapping in screens and dialogs once they show, and reading
 * or changing CluesTasksState. The seeding helpers clue, topic and task write records straight
 * into the server state within one query call, take ids from the server's nextId and times from
 * its clock, and return the new id so tests can pass it as an extra or look the record up. The
 * waiting helpers poll with TestSupport.waitUntil instead of reading views at once.
 */
package com.raldeno.social.cluestasks;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import server.BackendServer;
import server.CluesTasksState;
import server.NewsUser;

/** Steps the clue, topic and task tests share: a logged-in staff member, screens started as their callers start them, state. */
final class CluesTasksSupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private CluesTasksSupport() {
    }

    /** Logs a staff member in as LoginActivity does; the screens' location and storage permissions are granted. */
    static String login(String account) {
        // Granting before the login means the screens opened afterwards already hold these
        // permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every account logs in with the same password "123456"; the return value is the logged-in
        // user's F_Id.
        return TestSupport.loginNewsroom(account, "123456").getF_Id();
    }

    static String id(String account) {
        // Reads the id from the server, so it works for accounts that are not logged in, such as a
        // message's recipient.
        return BackendServer.query(s -> s.newsUserByAccount(account).id);
    }

    static <T extends Activity> T start(Class<T> type, Bundle extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) {
            i.putExtras(extras);
        }
        // setup() takes the activity through create, start and resume before it is returned.
        T a = Robolectric.buildActivity(type, i).setup().get();
        // Lets work the screen posted during startup run before the test reads its views.
        TestSupport.settle(100);
        return a;
    }

    /** A screen the app started, e.g. launch(shadowOf(a).getNextStartedActivity()). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent started) {
        // Unchecked cast: the T the caller assigns to must match the intent's component, or the
        // assignment throws ClassCastException.
        T a = (T) TestSupport.launch(started);
        TestSupport.settle(100);
        return a;
    }

    static Bundle extras(String... keysAndValues) {
        Bundle b = new Bundle();
        // Reads key/value pairs; the i + 1 < length bound drops an odd trailing key, e.g. ("type",
        // "1", "x") stores only type=1.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            b.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return b;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static View shown(Activity a, String text) {
        // Waits until the text appears anywhere in the screen's window, then looks it up again
        // because the wait's lambda cannot hand the view back.
        TestSupport.waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), text) != null);
        return TestSupport.withText(a.getWindow().getDecorView(), text);
    }

    /** The shown view with that text in the latest dialog. */
    static View inDialog(String text) {
        // Requires the latest dialog to be showing and to hold the text, so a dialog that was
        // dismissed or replaced is not searched.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Taps a list row (the parent of the text shown) and starts the screen it opened. */
    static <T extends Activity> T open(Activity list, String rowText) {
        // Taps the text's direct parent, so this works only for rows whose text sits directly in
        // the tappable view.
        TestSupport.tap((View) shown(list, rowText).getParent());
        Intent next = shadowOf(list).getNextStartedActivity();
        return launch(next);
    }

    /** Taps a view of the latest dialog (tv_yes, a button text ...). */
    static void dialogTap(int id) {
        TestSupport.tap(dialogView(id));
    }

    static void dialogType(int id, String text) {
        ((EditText) dialogView(id)).setText(text);
    }

    private static View dialogView(int id) {
        // Waits on the id as well as on a showing dialog, so a chain of dialogs (confirm, then a
        // reason) is tapped in the one that has the view.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void toast(String text) {
        // Compares only the latest toast, so a second toast shown before the check would make this
        // wait fail.
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static CluesTasksState st() {
        // Used to read state after the UI has acted, such as a task's status.
        return BackendServer.query(s -> s.state(CluesTasksState.class));
    }

    static void update(Consumer<CluesTasksState> change) {
        // Lets a test move a record into a given state, e.g. a task's status, before opening its
        // screen.
        BackendServer.update(s -> change.accept(s.state(CluesTasksState.class)));
    }

    /** A clue stored as EditClue stores it. */
    static String clue(String creator, String title, int status) {
        // Uses query rather than update because the lambda must return the new id; the clue is
        // still added to the state.
        return BackendServer.query(s -> {
            CluesTasksState.Clue c = new CluesTasksState.Clue();
            c.id = String.valueOf(s.nextId());
            c.title = title;
            // Details come from the title, e.g. "路灯不亮" becomes "路灯不亮的详情", the text the detail
            // screens are later waited on for.
            c.details = title + "的详情";
            c.status = status;
            c.creatorId = s.newsUserByAccount(creator).id;
            c.createdAt = s.now();
            s.state(CluesTasksState.class).clues.add(c);
            return c.id;
        });
    }

    static String topic(String creator, String title, int status) {
        // Built the same way as a clue, but added to the topic list.
        return BackendServer.query(s -> {
            CluesTasksState.Topic p = new CluesTasksState.Topic();
            p.id = String.valueOf(s.nextId());
            p.title = title;
            p.details = title + "的详情";
            p.status = status;
            p.creatorId = s.newsUserByAccount(creator).id;
            p.createdAt = s.now();
            s.state(CluesTasksState.class).topics.add(p);
            return p.id;
        });
    }

    /** A task assigned by one staff member to others, in progress until the day after tomorrow. */
    static String task(String assignor, String title, boolean needRegister, String... executors) {
        return BackendServer.query(s -> {
            CluesTasksState.Task t = new CluesTasksState.Task();
            t.id = String.valueOf(s.nextId());
            t.title = title;
            t.details = title + "的详情";
            t.assignorId = s.newsUserByAccount(assignor).id;
            t.startTime = s.now();
            // The deadline is now plus 2 × 86,400,000 ms, two days later, formatted by the
            // server's Store.
            t.deadline = server.Store.format(s.nowMillis() + 2 * 86400000L);
            // Executors are stored as user ids in argument order; with none given the task has no
            // executors.
            for (String e : executors) {
                NewsUser u = s.newsUserByAccount(e);
                t.executorIds.add(u.id);
            }
            t.needRegister = needRegister;
            // Only a task that needs registering gets a sign-in address and point; the others get
            // empty strings, which is what keeps them off the task map.
            t.registerAddress = needRegister ? "江西省赣州市章贡区红旗大道" : "";
            t.registerPoint = needRegister ? "114.9335,25.8311" : "";
            t.createdAt = s.now();
            s.state(CluesTasksState.class).tasks.add(t);
            return t.id;
        });
    }
}
