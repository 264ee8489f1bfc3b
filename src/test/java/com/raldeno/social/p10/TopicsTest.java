package com.raldeno.social.p10;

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

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.newstopics.addnewtopic.AddNewTopicActivity;
import com.raldeno.social.ui.act.newstopics.edittopic.EditTopicActivity;
import com.raldeno.social.ui.act.newstopics.elatedtopicselection.ElatedTopicSelectionActivity;
import com.raldeno.social.ui.act.newstopics.mytopic.MyTopicOrSelectTopicListActivity;
import com.raldeno.social.ui.act.newstopics.topicdetails.TopicDetailsActivity;
import com.raldeno.social.ui.act.newstopics.topicorselecttopiclist.TopicOrSelectTopicListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.CluesTasksState;
import server.NewsShellState;

/** P10 jobs D10.6-D10.10: topics and selected topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static View page(Activity a, int index) {
        ViewPager pager = a.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static void onPage(Activity a, int index, String text) {
        waitUntil(() -> TestSupport.withText(page(a, index), text) != null);
    }

    private static TopicDetailsActivity hallDetail(String title) {
        return P10.open(P10.start(TopicOrSelectTopicListActivity.class, null), title);
    }

    // D10.6 a reporter reports a topic and picks the editor to be told
    @Test
    public void addTopicWithPeopleToNotify() {
        P10.login("reporter");
        TopicOrSelectTopicListActivity list = P10.start(TopicOrSelectTopicListActivity.class, null);
        tap(list.findViewById(R.id.iv_addnew));
        AddNewTopicActivity a = P10.launch(shadowOf(list).getNextStartedActivityForResult().intent);
        P10.type(a, R.id.et_title, "城市夜经济");
        P10.type(a, R.id.et_details_content, "夜市调查");
        P10.type(a, R.id.et_special_remarks, "配图");
        tap(a.findViewById(R.id.tv_release));
        tap((View) P10.inDialog("李编辑").getParent());
        P10.dialogTap(R.id.tv_right);
        P10.toast("选题添加成功");
        CluesTasksState.Topic p = P10.st().topics.get(0);
        assertEquals("城市夜经济", p.title);
        assertEquals("配图", p.remarks);
        assertEquals(0, p.status);
        NewsShellState.Message m = BackendServer.query(s -> s.state(NewsShellState.class).inbox(P10.id("editor")).get(0));
        assertEquals("1", m.msgtype);
        assertEquals(p.id, m.linkid);
    }

    // D10.7 the topic's editor changes the title and adds an annotation
    @Test
    public void editTopicAndAnnotate() {
        P10.login("admin");
        String id = P10.topic("reporter", "旧选题", 0);
        TopicDetailsActivity d = hallDetail("旧选题");
        P10.shown(d, "旧选题的详情");
        tap(d.findViewById(R.id.iv_edit));
        EditTopicActivity e = P10.launch(shadowOf(d).getNextStartedActivityForResult().intent);
        P10.type(e, R.id.et_title, "新选题");
        P10.type(e, R.id.et_annotation, "补充采访对象");
        tap(e.findViewById(R.id.tv_release));
        P10.toast("编辑成功");
        waitUntil(() -> P10.st().topic(id).notes.size() == 1);
        assertEquals("新选题", P10.st().topic(id).title);
        assertEquals("补充采访对象", P10.st().topic(id).notes.get(0).text);
    }

    // D10.8 the topic hall shows every topic, the selected ones and the bin by tab; "my topics" the own ones
    @Test
    public void browseTopicsHallAndMine() {
        P10.login("reporter");
        P10.topic("reporter", "待选的题", 0);
        P10.topic("editor", "入选的题", 1);
        String gone = P10.topic("reporter", "删除的题", 0);
        P10.update(st -> st.topic(gone).deleted = true);
        TopicOrSelectTopicListActivity hall = P10.start(TopicOrSelectTopicListActivity.class, null);
        onPage(hall, 0, "入选的题");
        onPage(hall, 0, "待选的题");
        onPage(hall, 1, "入选的题");
        assertNull(TestSupport.withText(page(hall, 1), "待选的题"));
        onPage(hall, 2, "删除的题");
        MyTopicOrSelectTopicListActivity mine = P10.start(MyTopicOrSelectTopicListActivity.class, null);
        onPage(mine, 0, "待选的题");
        assertNull(TestSupport.withText(page(mine, 0), "入选的题"));
        onPage(mine, 1, "删除的题");
    }

    // D10.9 an editor adds a reported topic to the selected-topic library; the reporter is told
    @Test
    public void addTopicToSelectedLibrary() {
        P10.login("admin");
        String id = P10.topic("reporter", "春耕", 0);
        TopicDetailsActivity d = hallDetail("春耕");
        P10.shown(d, "春耕的详情");
        tap(d.findViewById(R.id.iv_join));
        P10.dialogTap(R.id.iv_right);
        P10.toast("操作成功");
        assertEquals(1, P10.st().topic(id).status);
        assertEquals(P10.id("admin"), P10.st().topic(id).selectorId);
        assertEquals(1, BackendServer.query(s -> s.state(NewsShellState.class).inbox(P10.id("reporter")).get(0).subtype).intValue());
    }

    // D10.9 returning an assigned topic with a reason deletes its task and notes the reason
    @Test
    public void returnAssignedTopicDeletesTask() {
        P10.login("admin");
        String id = P10.topic("reporter", "河道治理", 1);
        String task = P10.task("admin", "河道治理采访", false, "reporter");
        P10.update(st -> {
            st.topic(id).taskId = task;
            st.task(task).topicId = id;
        });
        TopicDetailsActivity d = P10.start(TopicDetailsActivity.class, P10.extras("topicid", id, "isbaoti", "1"));
        P10.shown(d, "河道治理的详情");
        tap(d.findViewById(R.id.iv_reject));
        P10.dialogTap(R.id.iv_right);
        P10.dialogType(R.id.et_name, "素材不足");
        P10.dialogTap(R.id.tv_right);
        P10.toast("操作成功");
        assertEquals(5, P10.st().topic(id).status);
        assertTrue(P10.st().task(task).deleted);
        assertEquals("退回：素材不足", P10.st().topic(id).notes.get(0).text);
    }

    // D10.10 picking a related topic offers the selected topics that have no live task
    @Test
    public void pickRelatedTopic() {
        P10.login("admin");
        P10.topic("reporter", "未入选", 0);
        String id = P10.topic("reporter", "待指派的题", 1);
        ElatedTopicSelectionActivity a = P10.start(ElatedTopicSelectionActivity.class, P10.extras("topicId", ""));
        P10.shown(a, "待指派的题");
        tap(((android.view.ViewGroup) a.findViewById(R.id.recyclerview_list)).getChildAt(0));
        assertNull(TestSupport.withText(a.getWindow().getDecorView(), "未入选"));
        tap(a.findViewById(R.id.tv_right));
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(id, result.getStringExtra("topicid"));
        assertEquals("待指派的题", result.getStringExtra("topicname"));
    }

    // D10.10 a related topic picked and then searched for is the one handed back
    @Test
    public void pickRelatedTopicThenSearch() {
        P10.login("admin");
        P10.topic("reporter", "春季防汛", 1);
        P10.topic("reporter", "秋季招生", 1);
        ElatedTopicSelectionActivity a = P10.start(ElatedTopicSelectionActivity.class, P10.extras("topicId", ""));
        P10.shown(a, "春季防汛");
        android.view.ViewGroup rows = a.findViewById(R.id.recyclerview_list);
        String picked = TestSupport.withText(rows.getChildAt(1), "春季防汛") != null ? "春季防汛" : "秋季招生";
        tap(rows.getChildAt(1));
        P10.type(a, R.id.et_search, picked);
        tap(a.findViewById(R.id.ll_search));
        waitUntil(() -> rows.getChildCount() == 1);
        tap(a.findViewById(R.id.tv_right));
        assertEquals(picked, shadowOf(a).getResultIntent().getStringExtra("topicname"));
    }
}
