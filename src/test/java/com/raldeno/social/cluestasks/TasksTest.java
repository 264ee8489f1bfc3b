/*
 * Covers the task centre against the replacement backend. The flows are releasing a task from the
 * hall or from a topic, the organisation picker, editing, recovering a stopped task, and the
 * agree, receipt, sign-in and finish steps. Each test starts a fresh server, logs in a newsroom
 * role, seeds topics and tasks through CluesTasksSupport, and drives the screens. Screens started
 * for result are launched by hand, and their result is handed back with receiveResult. Outcomes
 * are read from CluesTasksState and from the subtype of the notice in an account's NewsShellState
 * inbox.
 */
package com.raldeno.social.cluestasks;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.bean.taskcenter.TaskUserBean;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.assigned.AssignedListActivity;
import com.raldeno.social.ui.act.taskcenter.edittask.EditTaskActivity;
import com.raldeno.social.ui.act.taskcenter.recovertask.RecoverTaskActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.MyTaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.TaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.MyTaskListActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.TaskListActivity;
import com.raldeno.social.ui.act.taskcenter.taskrelease.TaskReleaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import server.BackendServer;
import server.CluesTasksState;
import server.NewsShellState;

/** Releasing, editing, recovering and working on tasks. */
@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    @Before
    public void setUp() {
        // Fresh backend and no session before every test, so tasks.get(0) is the task the test
        // released.
        TestSupport.startServer();
    }

    /** Checks the tree row with that name in the organisation picker. */
    private static void check(AssignedListActivity a, String department, String name) {
        // Tapping the department row opens that branch so its staff rows are shown; then the
        // checkbox inside the named person's row is ticked.
        tap((View) CluesTasksSupport.shown(a, department).getParent());
        tap(((View) CluesTasksSupport.shown(a, name).getParent()).findViewById(R.id.cb_select_tree));
    }

    private static int lastSubtype(String account) {
        // Reads the subtype of entry 0 in the account's inbox; tests call it right after the
        // action whose notice they check.
        return BackendServer.query(s -> s.state(NewsShellState.class).inbox(CluesTasksSupport.id(account)).get(0).subtype);
    }

    // the admin releases a task from the task centre: types, times and an executor from the organisation
    @Test
    public void releaseTask() {
        CluesTasksSupport.login("admin");
        TaskListActivity list = CluesTasksSupport.start(TaskListActivity.class, null);
        // The release button becomes visible only after the list screen has loaded, so the test
        // waits before tapping it.
        waitUntil(() -> list.findViewById(R.id.iv_release).getVisibility() == View.VISIBLE);
        tap(list.findViewById(R.id.iv_release));
        TaskReleaseActivity a = CluesTasksSupport.launch(shadowOf(list).getNextStartedActivityForResult().intent);
        CluesTasksSupport.type(a, R.id.et_title, "防汛一线");
        CluesTasksSupport.type(a, R.id.et_describe, "赴堤坝采访");
        ((TextView) a.findViewById(R.id.tv_start_time)).setText("2030-06-01 08:00");
        ((TextView) a.findViewById(R.id.tv_cutoff_time)).setText("2030-06-02 18:00");
        // The start and cut-off times were written straight into their TextViews above, skipping
        // the pickers. rl_type opens a dialog where the 采访 row is picked and tv_left is tapped.
        tap(a.findViewById(R.id.rl_type));
        tap((View) CluesTasksSupport.inDialog("采访").getParent());
        CluesTasksSupport.dialogTap(R.id.tv_left);
        tap(a.findViewById(R.id.rl_citation_column));
        // The executor picker starts for result, and the test launches it from the recorded
        // intent.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AssignedListActivity people = CluesTasksSupport.launch(pick);
        // 张记者 under 采访部 is the reporter account, as the executorIds check shows.
        check(people, "采访部", "张记者");
        tap(people.findViewById(R.id.tv_right));
        // The two screens run apart, so the picker's result code and intent are passed back to the
        // release screen by hand.
        shadowOf(a).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        tap(a.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("任务发布成功");
        CluesTasksState.Task t = CluesTasksSupport.st().tasks.get(0);
        assertEquals("防汛一线", t.title);
        assertEquals(CluesTasksSupport.id("admin"), t.assignorId);
        assertEquals(List.of(CluesTasksSupport.id("reporter")), t.executorIds);
        // The 采访 type picked in the dialog arrives as type id T1.
        assertEquals(List.of("T1"), t.typeIds);
        // The cut-off typed as 2030-06-02 18:00 is stored with 59 seconds added, giving 2030-06-02
        // 18:00:59.
        assertEquals("2030-06-02 18:00:59", t.deadline);
        // A release leaves subtype 1 in the reporter's inbox.
        assertEquals(1, lastSubtype("reporter"));
    }

    // a task assigned from a selected topic carries the topic's picture
    @Test
    public void releaseTaskFromTopicKeepsItsPicture() {
        CluesTasksSupport.login("admin");
        // Seeds a topic by the reporter and returns its id; the picture below is added straight to
        // the server's copy of it.
        String topic = CluesTasksSupport.topic("reporter", "带图的选题", 1);
        CluesTasksSupport.update(st -> {
            CluesTasksState.Attachment pic = new CluesTasksState.Attachment();
            pic.id = "A1";
            pic.name = "现场.jpg";
            pic.type = 2;
            pic.url = "upload/现场.jpg";
            st.topic(topic).attachments.add(pic);
        });
        // Opens the topic detail by its id with isbaoti set to "1"; its details text, the title
        // plus 的详情, shows it has loaded.
        TopicDetailsActivity d = CluesTasksSupport.start(TopicDetailsActivity.class, CluesTasksSupport.extras("topicid", topic, "isbaoti", "1"));
        CluesTasksSupport.shown(d, "带图的选题的详情");
        // iv_edit on the topic detail starts TaskReleaseActivity for result.
        tap(d.findViewById(R.id.iv_edit));
        TaskReleaseActivity a = CluesTasksSupport.launch(shadowOf(d).getNextStartedActivityForResult().intent);
        // Only the description, times and executor are filled in; the title is never typed in this
        // test.
        CluesTasksSupport.type(a, R.id.et_describe, "赴现场");
        ((TextView) a.findViewById(R.id.tv_start_time)).setText("2030-06-01 08:00");
        ((TextView) a.findViewById(R.id.tv_cutoff_time)).setText("2030-06-02 18:00");
        tap(a.findViewById(R.id.rl_citation_column));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        AssignedListActivity people = CluesTasksSupport.launch(pick);
        check(people, "采访部", "张记者");
        tap(people.findViewById(R.id.tv_right));
        shadowOf(a).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        tap(a.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("任务发布成功");
        CluesTasksState.Task t = CluesTasksSupport.st().tasks.get(0);
        // The released task holds exactly the topic's one picture, with the same id and url.
        assertEquals(1, t.attachments.size());
        assertEquals("A1", t.attachments.get(0).id);
        assertEquals("upload/现场.jpg", t.attachments.get(0).url);
    }

    // the organisation picker searches staff by name and hands the checked ones back
    @Test
    public void assignFromOrganisationSearch() {
        CluesTasksSupport.login("admin");
        AssignedListActivity a = CluesTasksSupport.start(AssignedListActivity.class, null);
        CluesTasksSupport.shown(a, "采访部");
        // Types 李 into the search box before tapping the search row.
        CluesTasksSupport.type(a, R.id.et_search, "李");
        tap(a.findViewById(R.id.ll_search));
        // Waits until the department row 采访部 disappears, so the tree now shows the search result
        // rather than the full organisation.
        waitUntil(() -> TestSupport.withText(a.getWindow().getDecorView(), "采访部") == null);
        // 李编辑 under 审核部 is the editor account, as the check below shows.
        check(a, "审核部", "李编辑");
        tap(a.findViewById(R.id.tv_right));
        @SuppressWarnings("unchecked")
        List<TaskUserBean> chosen = (List<TaskUserBean>) shadowOf(a).getResultIntent().getSerializableExtra("list");
        assertEquals(1, chosen.size());
        assertEquals(CluesTasksSupport.id("editor"), chosen.get(0).getUserId());
    }

    // the assignor edits a task from its detail; the executor is told of the change
    @Test
    public void editTask() {
        CluesTasksSupport.login("admin");
        // Seeds a task with admin as assignor and reporter as executor, and returns its id.
        String id = CluesTasksSupport.task("admin", "老任务", false, "reporter");
        TaskDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(TaskListActivity.class, null), "老任务");
        CluesTasksSupport.shown(d, "老任务的详情");
        // iv_jxzedit starts EditTaskActivity for result.
        tap(d.findViewById(R.id.iv_jxzedit));
        EditTaskActivity e = CluesTasksSupport.launch(shadowOf(d).getNextStartedActivityForResult().intent);
        // The edit form fills in the task asynchronously; the test waits for 老任务 in the title so
        // its own typing comes after the loaded text.
        waitUntil(() -> "老任务".equals(((TextView) e.findViewById(R.id.et_title)).getText().toString()));
        CluesTasksSupport.type(e, R.id.et_title, "新任务");
        tap(e.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("任务编辑成功");
        assertEquals("新任务", CluesTasksSupport.st().task(id).title);
        // Editing keeps the executor list as seeded.
        assertEquals(List.of(CluesTasksSupport.id("reporter")), CluesTasksSupport.st().task(id).executorIds);
        // The executor's inbox gets subtype 3 for the change.
        assertEquals(3, lastSubtype("reporter"));
    }

    // a stopped task is released again from its detail, with a sign-in place picked on the map, and is in progress once more
    @Test
    public void recoverStoppedTask() {
        CluesTasksSupport.login("admin");
        String id = CluesTasksSupport.task("admin", "停掉的任务", false, "reporter");
        // With status 2 set on the server, the detail shows 已终止, and iv_yzzcxfb starts
        // RecoverTaskActivity.
        CluesTasksSupport.update(st -> st.task(id).status = 2);
        TaskDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(TaskListActivity.class, null), "停掉的任务");
        CluesTasksSupport.shown(d, "已终止");
        tap(d.findViewById(R.id.iv_yzzcxfb));
        RecoverTaskActivity r = CluesTasksSupport.launch(shadowOf(d).getNextStartedActivityForResult().intent);
        // Same wait as in editTask: the recover form first receives the task's title.
        waitUntil(() -> "停掉的任务".equals(((TextView) r.findViewById(R.id.et_title)).getText().toString()));
        ((TextView) r.findViewById(R.id.tv_start_time)).setText("2030-06-01 08:00");
        ((TextView) r.findViewById(R.id.tv_cutoff_time)).setText("2030-06-02 18:00");
        tap(r.findViewById(R.id.rl_sign_in_requirements));
        Intent pick = shadowOf(r).getNextStartedActivityForResult().intent;
        // The map picker is launched from the recorded intent; its location list must hold at
        // least one place before tv_right returns a choice.
        Activity map = CluesTasksSupport.launch(pick);
        RecyclerView places = map.findViewById(R.id.list_location);
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        tap(map.findViewById(R.id.tv_right));
        // Passed back by hand, as in releaseTask.
        shadowOf(r).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        tap(r.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("任务恢复发布成功");
        // Recovery sets the status back to 0 and stores the cut-off with 59 seconds. The sign-in
        // point comes from the map picker and is the same pair addClue records.
        assertEquals(0, CluesTasksSupport.st().task(id).status);
        assertEquals("2030-06-02 18:00:59", CluesTasksSupport.st().task(id).deadline);
        assertEquals("114.9335,25.8311", CluesTasksSupport.st().task(id).registerPoint);
    }

    // the hall shows a task waiting to be finished with agree / return; agreeing finishes it
    @Test
    public void hallAgreesToFinish() {
        CluesTasksSupport.login("admin");
        String id = CluesTasksSupport.task("admin", "待完成的任务", false, "reporter");
        // Status 5 is the state in which the hall offers agree and return.
        CluesTasksSupport.update(st -> st.task(id).status = 5);
        TaskListActivity list = CluesTasksSupport.start(TaskListActivity.class, null);
        CluesTasksSupport.shown(list, "待完成的任务");
        // The 接受 text in the row is tapped directly.
        tap(CluesTasksSupport.shown(list, "接受"));
        // iv_right confirms, a remark is typed into et_name, and tv_right submits.
        CluesTasksSupport.dialogTap(R.id.iv_right);
        CluesTasksSupport.dialogType(R.id.et_name, "完成得好");
        CluesTasksSupport.dialogTap(R.id.tv_right);
        // Agreeing is asynchronous, so the test polls until the status is 3; the reporter is then
        // sent subtype 6.
        waitUntil(() -> CluesTasksSupport.st().task(id).status == 3);
        assertEquals(6, lastSubtype("reporter"));
        // The finished task is still listed among the admin's own tasks.
        MyTaskListActivity mine = CluesTasksSupport.start(MyTaskListActivity.class, null);
        CluesTasksSupport.shown(mine, "待完成的任务");
    }

    // the executor confirms receipt, signs in on the spot and applies to finish
    @Test
    public void executorReceivesSignsInAndFinishes() {
        CluesTasksSupport.login("reporter");
        // Seeded with reporter as executor while logged in as reporter, so the task appears in
        // MyTaskListActivity.
        String id = CluesTasksSupport.task("admin", "现场任务", true, "reporter");
        MyTaskDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(MyTaskListActivity.class, null), "现场任务");
        CluesTasksSupport.shown(d, "现场任务的详情");
        // iv_jxzdelect opens the receipt dialog, where 收到 is the remark and tv_right submits it.
        tap(d.findViewById(R.id.iv_jxzdelect));
        CluesTasksSupport.dialogType(R.id.et_name, "收到");
        CluesTasksSupport.dialogTap(R.id.tv_right);
        // Receipt is stored per user in the received collection.
        waitUntil(() -> CluesTasksSupport.st().task(id).received.contains(CluesTasksSupport.id("reporter")));
        tap(d.findViewById(R.id.iv_signin));
        CluesTasksSupport.toast("签到成功");
        // signedIn is keyed by the signed-in user's id.
        assertTrue(CluesTasksSupport.st().task(id).signedIn.containsKey(CluesTasksSupport.id("reporter")));
        // Waits until /gettasksdetail has been requested three times in all, then lets 300 ms of
        // answers settle, so the finish tap acts on the refreshed detail screen.
        waitUntil(() -> BackendServer.log().stream().filter(l -> l.contains("/gettasksdetail")).count() == 3);
        TestSupport.settle(300);
        // iv_jxzfinish asks to finish and tv_left in the dialog submits it; the status then turns
        // 5, with a subtype 5 notice to the admin.
        tap(d.findViewById(R.id.iv_jxzfinish));
        CluesTasksSupport.dialogTap(R.id.tv_left);
        waitUntil(() -> CluesTasksSupport.st().task(id).status == 5);
        assertEquals(5, lastSubtype("admin"));
    }

    // a sign-in far from the task's place is refused with the server's reason
    @Test
    public void signInTooFarIsRefused() {
        CluesTasksSupport.login("reporter");
        String id = CluesTasksSupport.task("admin", "远处的任务", true, "reporter");
        // The task's sign-in point is moved on the server to a pair different from the one the app
        // reports in addClue.
        CluesTasksSupport.update(st -> st.task(id).registerPoint = "115.8579,28.6829");
        MyTaskDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(MyTaskListActivity.class, null), "远处的任务");
        CluesTasksSupport.shown(d, "远处的任务的详情");
        tap(d.findViewById(R.id.iv_signin));
        // The refusal text comes from the server and is shown as a toast.
        CluesTasksSupport.toast("不在签到范围内，请到达签到地点后再签到");
        // A refused sign-in stores nothing.
        assertTrue(CluesTasksSupport.st().task(id).signedIn.isEmpty());
    }
}
