/*
 * Robolectric tests of the messages tab on MainActivity, run with the dating login followed by the
 * newsroom login. Notices are seeded straight into the backend's NewsShellState for the staff id
 * that login stored, and tasks into CluesTasksState. Each test opens the tab through messagesTab
 * and waits for the RecyclerView to reach the expected row count. It then drives filters, search,
 * a long-press delete or taps, and checks both the list and the backend inbox. row finds a list
 * row by the text in it; task returns the id a notice can point to.
 */
package com.raldeno.social.chats;

import static com.raldeno.social.TestSupport.nextStarted;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.message.TaskMessageDeatilActivity;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raldeno.social.utils.LoginUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.CluesTasksState;
import server.NewsShellState;

/** The dating home's messages tab (the notices of the staff account signed in too). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabTest {

    @After
    public void tearDown() {
        ChatsSupport.tearDown();
    }

    // the tab lists the notices ("sender：title", content, unread dot); the type filter, the unread filter
    // and the search narrow the list
    @Test
    public void listFilterAndSearchNotices() {
        // The dating account comes first; its coins play no part in these checks.
        ChatsSupport.setUp(0);
        TestSupport.loginNewsroom("admin", "123456");
        // The id the newsroom login stored becomes the recipient of every seeded notice.
        String staff = LoginUtils.getF_Id();
        BackendServer.update(s -> {
            NewsShellState st = s.state(NewsShellState.class);
            st.notify(s, staff, null, "2", 1, "新任务", "采访市民代表", "t1");
            st.notify(s, staff, null, "3", 1, "稿件待审", "城市夜景稿件", "m1");
            // Only this notice is marked read, so two of the three are unread.
            st.notify(s, staff, null, "6", 1, "线索已采用", "采用了线索", "c1").read = true;
        });
        MainActivity home = messagesTab();
        RecyclerView list = home.findViewById(R.id.recyclerview_messg_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View unread = row(list, "系统：新任务");
        assertNotNull(withText(unread, "采访市民代表"));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.iv_status).getVisibility());
        // The read notice shows no unread dot.
        assertEquals(View.GONE, row(list, "系统：线索已采用").findViewById(R.id.iv_status).getVisibility());
        // the unread count reaches the tab's red point
        waitUntil(() -> withText(home.findViewById(R.id.navigationBar), "2") != null);

        // The first tap on ll_task narrows the list to 1 of the 3 notices; the second tap turns
        // that filter off again, back to 3.
        tap(home.findViewById(R.id.ll_task));
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        tap(home.findViewById(R.id.ll_task));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // The unread filter leaves the 2 notices not marked read.
        tap(home.findViewById(R.id.ll_noread));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        EditText search = home.findViewById(R.id.et_search);
        search.setText("夜景");
        // "夜景" appears only in the "城市夜景稿件" notice, so the search leaves 1 row.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Filters and search change only what is shown; the backend inbox still holds all 3.
        assertEquals(3, BackendServer.query(s -> s.state(NewsShellState.class).inbox(staff).size()).intValue());
    }

    // a long press on a notice deletes it after the confirm dialog; a tap on a task notice loads the task and
    // opens the notice's task detail, or the task itself when it waits for the assignor to agree to finish (status 5)
    @Test
    public void longPressDeletesAndTapOpensTaskNotice() {
        ChatsSupport.setUp(0);
        TestSupport.loginNewsroom("admin", "123456");
        String staff = LoginUtils.getF_Id();
        // Status 0 is a running task; status 5 waits for the assignor to agree that it is
        // finished.
        String running = task("采访春运返程", "带上摄像机", 0);
        String waiting = task("拍摄城市夜景", "夜景航拍", 5);
        // Notices with a sender show that user's realName before "：", and those with a null sender
        // show "系统".
        String editor = BackendServer.query(s -> s.newsUserByAccount("editor").realName);
        BackendServer.update(s -> {
            NewsShellState st = s.state(NewsShellState.class);
            String from = s.newsUserByAccount("editor").id;
            st.notify(s, staff, from, "2", 1, "新任务", "请于周五前完成", running);
            st.notify(s, staff, from, "2", 5, "申请完成", "拍摄城市夜景", waiting);
            // The maintenance notice has an empty task id, and it is the one deleted below.
            st.notify(s, staff, null, "9", 0, "系统维护", "今晚十点系统维护", "");
        });
        MainActivity home = messagesTab();
        RecyclerView list = home.findViewById(R.id.recyclerview_messg_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // performLongClick returns true only if a handler took the long press.
        assertTrue(row(list, "系统：系统维护").findViewById(R.id.ll_item).performLongClick());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(withText(confirm.getWindow().getDecorView(), "确定要删除此通知吗?"));
        // iv_right confirms the deletion, which closes the dialog.
        tap(confirm.findViewById(R.id.iv_right));
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(confirm.isShowing());
        assertNull(withText(list, "系统：系统维护"));
        assertEquals(2, BackendServer.query(s -> s.state(NewsShellState.class).inbox(staff).size()).intValue());
        // The deletion reached the backend too: 2 notices remain there, and none is titled "系统维护".
        assertTrue(BackendServer.query(s -> s.state(NewsShellState.class).inbox(staff).stream().noneMatch(m -> m.title.equals("系统维护"))));

        tap(row(list, editor + "：新任务").findViewById(R.id.ll_item));
        Intent started = nextStarted(home);
        assertEquals(TaskMessageDeatilActivity.class.getName(), started.getComponent().getClassName());
        TaskMessageDeatilActivity detail = ChatsSupport.open(started);
        // The detail screen loads the task asynchronously; the wait is on the task's details text.
        waitUntil(() -> withText(detail.getWindow().getDecorView(), "带上摄像机") != null);
        assertNotNull(withText(detail.getWindow().getDecorView(), "采访春运返程"));
        assertNotNull(withText(detail.getWindow().getDecorView(), "请于周五前完成"));

        tap(row(list, editor + "：申请完成").findViewById(R.id.ll_item));
        started = nextStarted(home);
        assertEquals(MsgTaskDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The status-5 notice opens the task itself and passes the task id as the "taskid" extra.
        assertEquals(waiting, started.getStringExtra("taskid"));
    }

    /** The dating home with its "消息" tab tapped. */
    private static MainActivity messagesTab() {
        // the home asks for location; granted, it starts no permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // Opened through ChatsSupport, so tearDown destroys it.
        MainActivity home = ChatsSupport.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = withText(home.getWindow().getDecorView(), "消息");
        // Climbs from the "消息" label to its nearest clickable ancestor, which takes the tap.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        return home;
    }

    /** The list row showing text in its name line. */
    private static View row(RecyclerView list, String name) {
        View v = withText(list, name);
        // Fails with the searched text as message when no row shows it.
        assertNotNull(name, v);
        // Climbs to the list's direct child, so the returned view is the whole row rather than the
        // text inside it.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A task the admin gave the reporter, running until tomorrow, in the given status. */
    private static String task(String title, String details, int status) {
        return BackendServer.query(s -> {
            CluesTasksState.Task t = new CluesTasksState.Task();
            // nextId gives each task a fresh id, stored as a string.
            t.id = String.valueOf(s.nextId());
            t.title = title;
            t.details = details;
            t.status = status;
            t.assignorId = s.newsUserByAccount("admin").id;
            t.executorIds.add(s.newsUserByAccount("reporter").id);
            t.startTime = s.now();
            // The deadline is 24 × 3600 × 1000 = 86,400,000 ms after now; 24L keeps the product in
            // long arithmetic.
            t.deadline = server.Store.format(s.nowMillis() + 24L * 3600 * 1000);
            t.createdAt = s.now();
            s.state(CluesTasksState.class).tasks.add(t);
            // The id is returned so that notices can refer to the task.
            return t.id;
        });
    }
}
