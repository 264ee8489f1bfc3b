/*
 * Robolectric tests that drive the topic screens against a backend server started before each
 * test. Each test logs in a role, seeds topics, tasks or attachments straight into server state
 * through CluesTasksSupport, then taps views and plays each activity started for a result by
 * launching its recorded intent. Results are passed back with receiveResult. Checks cover toasts,
 * rows on each tab, button images and the server's topics, tasks and inbox messages. The page and
 * onPage helpers reach into the view pager's fragments, and hallDetail opens one topic's details
 * from the hall list.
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
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raldeno.social.ui.act.newstopics.edittopic.EditTopicActivity;
import com.raldeno.social.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raldeno.social.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.newstopics.topicdetails.MyTopicDetailsActivity;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.CluesTasksState;
import server.NewsShellState;

/** Topics and selected topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    /**
     * Runs before every test, so each one talks to a started backend server.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static View page(Activity a, int index) {
        // The pager is looked up by id on whichever activity is passed, so the hall and "my
        // topics" screens share this helper.
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The cast means a pager with any other adapter type fails here with ClassCastException.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void onPage(Activity a, int index, String text) {
        // Polls rather than checking once, because a page's rows can appear after the activity has
        // started.
        waitUntil(() -> TestSupport.withText(page(a, index), text) != null);
    }

    private static TopicDetailsActivity hallDetail(String title) {
        // Starts the hall list with no extras, then opens the row with the given title.
        return CluesTasksSupport.open(CluesTasksSupport.start(TopicOrSelectTopicListActivity.class, null), title);
    }

    // a reporter reports a topic and picks the editor to be told
    @Test
    public void addTopicWithPeopleToNotify() {
        CluesTasksSupport.login("reporter");
        TopicOrSelectTopicListActivity list = CluesTasksSupport.start(TopicOrSelectTopicListActivity.class, null);
        tap(list.findViewById(R.id.iv_addnew));
        // The add screen was started for a result, so the test takes the recorded intent and
        // launches it itself.
        AddNewTopicActivity a = CluesTasksSupport.launch(shadowOf(list).getNextStartedActivityForResult().intent);
        CluesTasksSupport.type(a, R.id.et_title, "城市夜经济");
        CluesTasksSupport.type(a, R.id.et_details_content, "夜市调查");
        CluesTasksSupport.type(a, R.id.et_special_remarks, "配图");
        tap(a.findViewById(R.id.tv_release));
        // Taps the parent of the name text, which is the dialog row, to pick that person to be
        // told.
        tap((View) CluesTasksSupport.inDialog("李编辑").getParent());
        CluesTasksSupport.dialogTap(R.id.tv_right);
        CluesTasksSupport.toast("选题添加成功");
        // No topic is seeded first, so index 0 is the one just added.
        CluesTasksState.Topic p = CluesTasksSupport.st().topics.get(0);
        assertEquals("城市夜经济", p.title);
        assertEquals("配图", p.remarks);
        // Status 0 matches what the other tests seed for a topic that is not yet selected.
        assertEquals(0, p.status);
        // The editor's first inbox message must point back at the new topic through linkid.
        NewsShellState.Message m = BackendServer.query(s -> s.state(NewsShellState.class).inbox(CluesTasksSupport.id("editor")).get(0));
        assertEquals("1", m.msgtype);
        assertEquals(p.id, m.linkid);
    }

    // the topic's editor changes the title and adds an annotation
    @Test
    public void editTopicAndAnnotate() {
        CluesTasksSupport.login("admin");
        // The topic belongs to the reporter, but the admin is the one who edits it.
        String id = CluesTasksSupport.topic("reporter", "旧选题", 0);
        TopicDetailsActivity d = hallDetail("旧选题");
        CluesTasksSupport.shown(d, "旧选题的详情");
        tap(d.findViewById(R.id.iv_edit));
        EditTopicActivity e = CluesTasksSupport.launch(shadowOf(d).getNextStartedActivityForResult().intent);
        CluesTasksSupport.type(e, R.id.et_title, "新选题");
        CluesTasksSupport.type(e, R.id.et_annotation, "补充采访对象");
        tap(e.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("编辑成功");
        // Waits for the note before reading the title, so both saved values are checked after the
        // edit has reached the server.
        waitUntil(() -> CluesTasksSupport.st().topic(id).notes.size() == 1);
        assertEquals("新选题", CluesTasksSupport.st().topic(id).title);
        assertEquals("补充采访对象", CluesTasksSupport.st().topic(id).notes.get(0).text);
    }

    // the topic hall shows every topic, the selected ones and the bin by tab; "my topics" the own ones; binned rows read deleted
    @Test
    public void browseTopicsHallAndMine() {
        CluesTasksSupport.login("reporter");
        CluesTasksSupport.topic("reporter", "待选的题", 0);
        CluesTasksSupport.topic("editor", "入选的题", 1);
        String gone = CluesTasksSupport.topic("reporter", "删除的题", 0);
        // Bins the topic directly in server state, without any screen.
        CluesTasksSupport.update(st -> st.topic(gone).deleted = true);
        TopicOrSelectTopicListActivity hall = CluesTasksSupport.start(TopicOrSelectTopicListActivity.class, null);
        onPage(hall, 0, "入选的题");
        onPage(hall, 0, "待选的题");
        // Tab 1 lists only selected topics, so the status 0 topic must be missing there.
        onPage(hall, 1, "入选的题");
        assertNull(TestSupport.withText(page(hall, 1), "待选的题"));
        // Tab 2 is the bin, and its rows carry the "已删除" label as well as the title.
        onPage(hall, 2, "删除的题");
        onPage(hall, 2, "已删除");
        MyTopicOrSelectTopicListActivity mine = CluesTasksSupport.start(MyTopicOrSelectTopicListActivity.class, null);
        // "My topics" lists only the reporter's own topics, so the editor's selected topic is
        // absent from tab 0.
        onPage(mine, 0, "待选的题");
        assertNull(TestSupport.withText(page(mine, 0), "入选的题"));
        onPage(mine, 1, "删除的题");
        onPage(mine, 1, "已删除");
    }

    // an editor adds a reported topic to the selected-topic library; the reporter is told
    @Test
    public void addTopicToSelectedLibrary() {
        CluesTasksSupport.login("admin");
        String id = CluesTasksSupport.topic("reporter", "春耕", 0);
        TopicDetailsActivity d = hallDetail("春耕");
        CluesTasksSupport.shown(d, "春耕的详情");
        tap(d.findViewById(R.id.iv_join));
        CluesTasksSupport.dialogTap(R.id.iv_right);
        CluesTasksSupport.toast("操作成功");
        // Joining sets status 1 and records the admin as selectorId.
        assertEquals(1, CluesTasksSupport.st().topic(id).status);
        assertEquals(CluesTasksSupport.id("admin"), CluesTasksSupport.st().topic(id).selectorId);
        // The reporter's first inbox message has subtype 1.
        assertEquals(1, BackendServer.query(s -> s.state(NewsShellState.class).inbox(CluesTasksSupport.id("reporter")).get(0).subtype).intValue());
    }

    // the reporter's own topic, selected while its edit screen was open, shows the selected topic's buttons
    @Test
    public void ownTopicSelectedMeanwhileRelabelsButtons() {
        CluesTasksSupport.login("reporter");
        String id = CluesTasksSupport.topic("reporter", "我的题", 0);
        MyTopicDetailsActivity d = CluesTasksSupport.start(MyTopicDetailsActivity.class, CluesTasksSupport.extras("topicid", id));
        CluesTasksSupport.shown(d, "我的题的详情");
        tap(d.findViewById(R.id.iv_edit));
        // The edit intent is kept but never launched; the result is fed back by hand after the
        // server change.
        Intent edit = shadowOf(d).getNextStartedActivityForResult().intent;
        // Selects the topic on the server while the edit screen is still open.
        CluesTasksSupport.update(st -> st.topic(id).status = 1);
        // Even a cancelled result with no data must make the details screen reload the topic.
        shadowOf(d).receiveResult(edit, Activity.RESULT_CANCELED, null);
        ImageView reject = d.findViewById(R.id.iv_reject);
        // The reject button's image switches to the selected topic's return icon.
        waitUntil(() -> shadowOf(reject.getDrawable()).getCreatedFromResId() == R.mipmap.bg_selecttopic_return);
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_two).getVisibility());
    }

    // the reporter removes the link from an own topic; the details shown after the edit have none to open
    @Test
    public void ownTopicLinkRemovedIsGoneAfterEdit() {
        CluesTasksSupport.login("reporter");
        String id = CluesTasksSupport.topic("reporter", "带链接的题", 0);
        CluesTasksSupport.update(st -> {
            CluesTasksState.Attachment a = new CluesTasksState.Attachment();
            a.id = "9001";
            // Type 4 with a url is the attachment shown as the link text checked below.
            a.type = 4;
            a.url = "http://news.example/topic";
            st.topic(id).attachments.add(a);
        });
        MyTopicDetailsActivity d = CluesTasksSupport.start(MyTopicDetailsActivity.class, CluesTasksSupport.extras("topicid", id));
        CluesTasksSupport.shown(d, "http://news.example/topic");
        tap(d.findViewById(R.id.iv_edit));
        Intent started = shadowOf(d).getNextStartedActivityForResult().intent;
        EditTopicActivity e = CluesTasksSupport.launch(started);
        // Clearing the link field removes the link on release.
        CluesTasksSupport.type(e, R.id.et_link, "");
        tap(e.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("编辑成功");
        // Hands the edit screen's own result code and intent back to the details screen.
        shadowOf(d).receiveResult(started, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        TextView link = d.findViewById(R.id.tv_link);
        waitUntil(() -> link.getText().toString().equals(d.getString(R.string.have_no)));
        // Empties the started list first, so the check below sees only what the link tap starts.
        shadowOf(d).clearNextStartedActivities();
        tap(link);
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    // returning an assigned topic with a reason deletes its task and notes the reason
    @Test
    public void returnAssignedTopicDeletesTask() {
        CluesTasksSupport.login("admin");
        // Status 1 is a selected topic; the task is then linked to it in both directions.
        String id = CluesTasksSupport.topic("reporter", "河道治理", 1);
        String task = CluesTasksSupport.task("admin", "河道治理采访", false, "reporter");
        CluesTasksSupport.update(st -> {
            st.topic(id).taskId = task;
            st.task(task).topicId = id;
        });
        // The extra isbaoti "1" opens the details in the mode that offers the reject button.
        TopicDetailsActivity d = CluesTasksSupport.start(TopicDetailsActivity.class, CluesTasksSupport.extras("topicid", id, "isbaoti", "1"));
        CluesTasksSupport.shown(d, "河道治理的详情");
        tap(d.findViewById(R.id.iv_reject));
        CluesTasksSupport.dialogTap(R.id.iv_right);
        CluesTasksSupport.dialogType(R.id.et_name, "素材不足");
        CluesTasksSupport.dialogTap(R.id.tv_right);
        CluesTasksSupport.toast("操作成功");
        // Returning sets status 5, deletes the linked task, and stores the reason behind the "退回："
        // prefix.
        assertEquals(5, CluesTasksSupport.st().topic(id).status);
        assertTrue(CluesTasksSupport.st().task(task).deleted);
        assertEquals("退回：素材不足", CluesTasksSupport.st().topic(id).notes.get(0).text);
    }

    // picking a related topic offers the selected topics that have no live task
    @Test
    public void pickRelatedTopic() {
        CluesTasksSupport.login("admin");
        CluesTasksSupport.topic("reporter", "未入选", 0);
        String id = CluesTasksSupport.topic("reporter", "待指派的题", 1);
        // An empty topicId opens the picker with no current topic.
        ElatedTopicSelectionActivity a = CluesTasksSupport.start(ElatedTopicSelectionActivity.class, CluesTasksSupport.extras("topicId", ""));
        CluesTasksSupport.shown(a, "待指派的题");
        tap(((android.view.ViewGroup) a.findViewById(R.id.recyclerview_list)).getChildAt(0));
        // The status 0 topic is not offered, so only selected topics without a live task appear.
        assertNull(TestSupport.withText(a.getWindow().getDecorView(), "未入选"));
        tap(a.findViewById(R.id.tv_right));
        Intent result = shadowOf(a).getResultIntent();
        // The result intent hands back both the id and the name of the picked topic.
        assertEquals(id, result.getStringExtra("topicid"));
        assertEquals("待指派的题", result.getStringExtra("topicname"));
    }

    // a related topic picked and then searched for is the one handed back
    @Test
    public void pickRelatedTopicThenSearch() {
        CluesTasksSupport.login("admin");
        CluesTasksSupport.topic("reporter", "春季防汛", 1);
        CluesTasksSupport.topic("reporter", "秋季招生", 1);
        ElatedTopicSelectionActivity a = CluesTasksSupport.start(ElatedTopicSelectionActivity.class, CluesTasksSupport.extras("topicId", ""));
        CluesTasksSupport.shown(a, "春季防汛");
        android.view.ViewGroup rows = a.findViewById(R.id.recyclerview_list);
        // Row order is not fixed, so the name is read from the second row before it is tapped.
        String picked = TestSupport.withText(rows.getChildAt(1), "春季防汛") != null ? "春季防汛" : "秋季招生";
        tap(rows.getChildAt(1));
        CluesTasksSupport.type(a, R.id.et_search, picked);
        tap(a.findViewById(R.id.ll_search));
        // The search narrows the list to one row; the earlier pick must still be the one returned
        // after it.
        waitUntil(() -> rows.getChildCount() == 1);
        tap(a.findViewById(R.id.tv_right));
        assertEquals(picked, shadowOf(a).getResultIntent().getStringExtra("topicname"));
    }
}
