/*
 * Robolectric tests that check how real screens react to the three kinds of server reply (data,
 * empty data, error) and to a forced logout. Every test runs against a freshly started
 * BackendServer, already logged in as the reporter account. Each test prepares or edits server
 * state through BackendServer.query/update, launches a screen with an Intent, and waits for text
 * to appear in its decor view. It then checks the server's request log, the started intents, the
 * "is_login" preference and LoginContext. The task() and openTask() helpers seed a task and open
 * the task details screen on its id.
 */
package com.raldeno.social.core;

import static com.raldeno.social.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.cache.LoginContext;
import com.raldeno.social.ui.act.login.LoginActivity;
import com.raldeno.social.ui.act.message.MessageListActivity;
import com.raldeno.social.ui.act.piclibrary.PicLibraryActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskLookDetailsActivity;
import com.raldeno.social.utils.SharedPreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.CluesTasksState;

/** BaseObserver's success / empty / error rules and its forced logout, through real screens and presenters. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Runs before each test, so every test gets a new server and a new reporter session.
     */
    @Before
    public void setUp() {
        startServer();
        // The storage and location permissions are granted before any screen launches, so no test
        // stops at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        loginNewsroom("reporter", "123456");
    }

    /** A task assigned to the reporter, as the task centre stores it. */
    private static String task(String title) {
        // query hands back the lambda's value, here the new task's id, and the task only exists
        // once it is added to the CluesTasksState list.
        return BackendServer.query(s -> {
            CluesTasksState.Task t = new CluesTasksState.Task();
            t.id = String.valueOf(s.nextId());
            t.title = title;
            t.details = "带上摄像机";
            t.assignorId = s.newsUserByAccount("admin").id;
            // The executor is the account that setUp logs in, so the reporter is allowed to see
            // this task.
            t.executorIds.add(s.newsUserByAccount("reporter").id);
            t.startTime = s.now();
            // The deadline is one day ahead: 24 * 3600 * 1000 = 86,400,000 ms, which is computed
            // as a long because of the 24L.
            t.deadline = server.Store.format(s.nowMillis() + 24L * 3600 * 1000);
            t.createdAt = s.now();
            s.state(CluesTasksState.class).tasks.add(t);
            return t.id;
        });
    }

    /** The task screen as a task message opens it (TaskMessageDeatilActivity: extra taskid). */
    private static Activity openTask(String id) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), TaskLookDetailsActivity.class).putExtra("taskid", id));
    }

    // success (errcode 200, data set): onSuccess -> the task's details fill the content
    @Test
    public void successShowsTheStoredTask() {
        Activity a = openTask(task("采访春运返程"));
        // The title can show only after the details reply arrives, so the test waits for it before
        // checking the details text and that the error text is absent.
        waitUntil(() -> withText(a.getWindow().getDecorView(), "采访春运返程") != null);
        assertNotNull(withText(a.getWindow().getDecorView(), "带上摄像机"));
        assertNull(withText(a.getWindow().getDecorView(), "加载失败，点击重试"));
    }

    // error (errcode != 200): onError -> the error view; the user stays logged in
    @Test
    public void errorReplyShowsErrorViewAndKeepsSession() {
        String id = task("已删除的任务");
        // The task is removed before the screen opens, so the details request finds no task.
        BackendServer.update(s -> s.state(CluesTasksState.class).tasks.removeIf(t -> t.id.equals(id)));
        Activity a = openTask(id);
        waitUntil(() -> withText(a.getWindow().getDecorView(), "加载失败，点击重试") != null);
        // The log line shows that the error view came from a 404 server reply and not from a
        // failed connection.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/api/app/gettasksdetail") && l.endsWith("-> 404 任务不存在或已删除")));
        // After a short settle, no screen has been started, which means the error did not redirect
        // to login.
        settle(200);
        assertNull(startedNow(a));
        assertTrue(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        assertNotNull(LoginContext.getLoginBean());
    }

    // empty (errcode 200, data null): onEmpty -> a search that matches no picture shows the empty view
    @Test
    public void emptyReplyShowsEmptyView() {
        Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), PicLibraryActivity.class).putExtra("from", "0"));
        RecyclerView grid = a.findViewById(R.id.recyclerview_pic_list);
        // The grid must first fill from the unfiltered load; otherwise the later count of zero
        // could come from a list that never loaded.
        waitUntil(() -> grid.getAdapter().getItemCount() > 0);
        ((EditText) a.findViewById(R.id.et_search)).setText("没有这张图");
        tap(a.findViewById(R.id.ll_search));
        waitUntil(() -> withText(a.getWindow().getDecorView(), "暂无数据") != null);
        assertEquals(0, grid.getAdapter().getItemCount());
        // A 200 reply to the keyword search proves that the empty view is the empty case and not
        // the error case.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("keyword=没有这张图") && l.endsWith("-> 200")));
    }

    // forced logout: the staff account is gone on the server, the next request answers "账号不存在"
    @Test
    public void removedAccountIsLoggedOutToLogin() {
        String me = LoginContext.getLoginBean().getF_Id();
        // The logged-in user's id is removed from the server's newsUsers, so the next request from
        // this session meets a missing account.
        BackendServer.update(s -> s.newsUsers.remove(me));
        Activity a = launch(new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", "2"));
        // The only thing that starts a screen here is the logout, and it opens LoginActivity while
        // finishing the current screen.
        Intent next = nextStarted(a);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("账号不存在，请重新登录", ShadowToast.getTextOfLatestToast());
        // The logout clears both the login flag and the cached login bean.
        assertFalse(SharedPreferenceUtil.getInstance().getBoolean("is_login", false));
        assertNull(LoginContext.getLoginBean());
    }
}
