/*
 * Checks that newsroom messages lead to the right detail screens. One test seeds a clue and a
 * topic, adds a notice for each through NewsShellState, then follows each from its typed message
 * list to the message detail and on to the clue or topic look screen. The other puts a task into
 * review, has the admin return it with a reason through two dialogs, and checks the task's status
 * and the reporter's inbox. Each test starts the backend before it runs.
 */
package com.raldeno.social.cluestasks;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.message.CluesMessageDeatilActivity;
import com.raldeno.social.ui.act.message.MessageListActivity;
import com.raldeno.social.ui.act.message.TopicMessageDeatilActivity;
import com.raldeno.social.ui.act.newsclues.cluesdetails.CluesLookDetailActivity;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicLookDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.taskdetails.MsgTaskDetailsActivity;
import com.raldeno.social.ui.act.taskcenter.tasklist.TaskListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.NewsShellState;

/** Screens reached from the newsroom messages: the clue / topic look details and the task waiting to be finished. */
@RunWith(RobolectricTestRunner.class)
public class MessageJoinsTest {

    @Before
    public void setUp() {
        // Each test gets a freshly started backend before its own seeding.
        TestSupport.startServer();
    }

    /** The staff member's message list of a type (as its module row or card opens it): the row tapped, its detail started. */
    private static <T extends Activity> T fromList(String type) {
        // The "type" extra chooses which notices the list shows; the tests pass "1" for the topic
        // notice and "6" for the clue notice, the same values given to notify.
        MessageListActivity l = CluesTasksSupport.start(MessageListActivity.class, CluesTasksSupport.extras("type", type));
        RecyclerView rows = l.findViewById(R.id.recyclerview_message_list);
        // Rows come in after the list loads, so the tap waits for at least one child and then taps
        // the first.
        waitUntil(() -> rows.getChildCount() > 0);
        tap(rows.getChildAt(0));
        // T is inferred from the caller's assignment, which must name the detail screen the row
        // opens.
        return CluesTasksSupport.launch(TestSupport.nextStarted(l));
    }

    private static <T extends Activity> T detail(Activity message) {
        // tv_right on the message detail starts the full clue or topic screen, which launch then
        // runs.
        tap(message.findViewById(R.id.tv_right));
        return CluesTasksSupport.launch(shadowOf(message).getNextStartedActivity());
    }

    // the clue and topic messages tapped in their lists open their details, whose "detail" opens the clue and topic look screens
    @Test
    public void clueAndTopicMessagesOpenLookDetails() {
        String clue = CluesTasksSupport.clue("reporter", "路灯不亮", 0);
        String topic = CluesTasksSupport.topic("reporter", "老旧小区改造", 0);
        BackendServer.update(s -> {
            NewsShellState msgs = s.state(NewsShellState.class);
            // Each notice carries the seeded record's id as its last argument; the look screen's
            // "topicid" extra is later checked against it.
            msgs.notify(s, CluesTasksSupport.id("editor"), CluesTasksSupport.id("reporter"), "6", 1, "线索已采用", "路灯不亮", clue);
            msgs.notify(s, CluesTasksSupport.id("editor"), CluesTasksSupport.id("reporter"), "1", 0, "新的报题", "老旧小区改造", topic);
        });
        CluesTasksSupport.login("editor");
        // The editor opens the topic list first, then the clue list; each call starts a new list
        // screen.
        TopicMessageDeatilActivity tm = fromList("1");
        TopicLookDetailsActivity t = detail(tm);
        assertEquals(topic, t.getIntent().getStringExtra("topicid"));
        CluesTasksSupport.shown(t, "老旧小区改造的详情");
        CluesMessageDeatilActivity cm = fromList("6");
        CluesTasksSupport.shown(cm, "路灯不亮的详情");
        CluesLookDetailActivity c = detail(cm);
        CluesTasksSupport.shown(c, "路灯不亮的详情");
    }

    // a task waiting to be finished opens as the review screen; the assignor returns it with a reason
    @Test
    public void reviewScreenReturnsFinishApplication() {
        CluesTasksSupport.login("admin");
        String id = CluesTasksSupport.task("admin", "待审核的任务", false, "reporter");
        // Moves the task into the waiting-for-review state this test covers, so its list row opens
        // MsgTaskDetailsActivity.
        CluesTasksSupport.update(st -> st.task(id).status = 5);
        MsgTaskDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(TaskListActivity.class, null), "待审核的任务");
        CluesTasksSupport.shown(d, "待审核的任务的详情");
        // Returning takes four steps in order: the button, the confirm dialog, the reason typed,
        // then the reason dialog's confirm.
        tap(d.findViewById(R.id.iv_hszdelect));
        CluesTasksSupport.dialogTap(R.id.iv_right);
        CluesTasksSupport.dialogType(R.id.et_name, "缺少现场图片");
        CluesTasksSupport.dialogTap(R.id.tv_right);
        CluesTasksSupport.toast("操作成功");
        waitUntil(d::isFinishing);
        // A returned task goes back to status 0.
        assertEquals(0, CluesTasksSupport.st().task(id).status);
        // Index 0 assumes the return notice is the reporter's first inbox message, which holds in
        // this test because nothing else was sent.
        NewsShellState.Message m = BackendServer.query(s -> s.state(NewsShellState.class).inbox(CluesTasksSupport.id("reporter")).get(0));
        assertEquals(7, m.subtype);
        assertEquals("缺少现场图片", m.content);
    }
}
