/*
 * Exercises the news-clue screens against the replacement backend as newsroom users. Each test
 * starts a fresh server, logs in a role through CluesTasksSupport and seeds clues on the server.
 * It then drives the add, list, detail and edit screens by typing and tapping. Results are read
 * from toasts, from what the screens show, and from the server's CluesTasksState, plus
 * NewsShellState inboxes for notices. Activities the app starts for result are launched by hand
 * from the recorded intent.
 */
package com.raldeno.social.cluestasks;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.newsclues.addnewclues.AddNewCluesActivity;
import com.raldeno.social.ui.act.newsclues.cluesdetails.CluesDetailsActivity;
import com.raldeno.social.ui.act.newsclues.clueslist.CluesListActivity;
import com.raldeno.social.ui.act.newsclues.editclues.EditCluesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.CluesTasksState;
import server.NewsShellState;

/** News clues. */
@RunWith(RobolectricTestRunner.class)
public class CluesTest {

    @Before
    public void setUp() {
        // Resets the backend and clears the static login and chat session before every test, so
        // clue lists start empty and index 0 is the clue the test made.
        TestSupport.startServer();
    }

    // a reporter adds a clue with source, title, details, link and the place found
    @Test
    public void addClue() {
        // login returns the logged-in user's id, later compared with the clue's creatorId.
        String me = CluesTasksSupport.login("reporter");
        AddNewCluesActivity a = CluesTasksSupport.start(AddNewCluesActivity.class, null);
        CluesTasksSupport.type(a, R.id.et_sourcetwo, "市民来电");
        CluesTasksSupport.type(a, R.id.et_title, "红旗大道积水");
        CluesTasksSupport.type(a, R.id.et_details_content, "暴雨后路口积水严重");
        CluesTasksSupport.type(a, R.id.et_link, "http://news.example/1");
        tap(a.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("线索添加成功");
        // tv_release submits the form; success shows as a toast followed by the screen finishing,
        // which waitUntil polls for.
        waitUntil(a::isFinishing);
        CluesTasksState.Clue c = CluesTasksSupport.st().clues.get(0);
        assertEquals("红旗大道积水", c.title);
        assertEquals(me, c.creatorId);
        assertEquals("市民来电", c.source);
        // The typed link is stored as the clue's first attachment, not as a field of its own.
        assertEquals("http://news.example/1", c.attachments.get(0).url);
        // The place found is the comma-joined pair the app reports in this environment;
        // recoverStoppedTask expects the same pair as a sign-in point.
        assertEquals("114.9335,25.8311", c.coordinate);
    }

    // the details are required: nothing is sent without them (the source is the user's name)
    @Test
    public void addClueNeedsDetails() {
        CluesTasksSupport.login("reporter");
        AddNewCluesActivity a = CluesTasksSupport.start(AddNewCluesActivity.class, null);
        // The source field is filled in advance with the reporter's name, so this test leaves it
        // as is.
        assertEquals("张记者", ((TextView) a.findViewById(R.id.et_sourcetwo)).getText().toString());
        CluesTasksSupport.type(a, R.id.et_title, "红旗大道积水");
        tap(a.findViewById(R.id.tv_release));
        // The check happens on the tap itself: the latest toast asks for details, with no server
        // round trip.
        assertEquals("请输入详情", ShadowToast.getTextOfLatestToast());
        // Gives any request sent anyway 300 ms to arrive before asserting that the server still
        // holds no clue.
        TestSupport.settle(300);
        assertTrue(CluesTasksSupport.st().clues.isEmpty());
    }

    // the reporter opens an own pending clue from "my clues" and edits it
    @Test
    public void editOwnClue() {
        CluesTasksSupport.login("reporter");
        // The last argument is the seeded status; browseCluesByTab's titles pair 0 with pending
        // and 1 with adopted. The returned id addresses the clue on the server.
        String id = CluesTasksSupport.clue("reporter", "旧标题", 0);
        // The source is changed on the server only, so the final check shows that editing the
        // title keeps a field the test never types.
        CluesTasksSupport.update(st -> st.clue(id).source = "热线来电");
        // The ismy extra set to ismy opens the user's own clues instead of the hall.
        CluesListActivity list = CluesTasksSupport.start(CluesListActivity.class, CluesTasksSupport.extras("ismy", "ismy"));
        CluesDetailsActivity d = CluesTasksSupport.open(list, "旧标题");
        // Seeded clues carry details made of the title followed by 的详情; seeing them means the
        // detail has finished loading.
        CluesTasksSupport.shown(d, "旧标题的详情");
        tap(d.findViewById(R.id.iv_join));
        // iv_join starts the edit screen for result, and the test launches it by hand from that
        // recorded intent.
        EditCluesActivity e = CluesTasksSupport.launch(shadowOf(d).getNextStartedActivityForResult().intent);
        CluesTasksSupport.type(e, R.id.et_title, "新标题");
        tap(e.findViewById(R.id.tv_release));
        CluesTasksSupport.toast("编辑成功");
        assertEquals("新标题", CluesTasksSupport.st().clue(id).title);
        assertEquals("热线来电", CluesTasksSupport.st().clue(id).source);
    }

    // the clue hall lists clues by tab: pending first, adopted on the second tab
    @Test
    public void browseCluesByTab() {
        CluesTasksSupport.login("admin");
        CluesTasksSupport.clue("reporter", "待处理的线索", 0);
        CluesTasksSupport.clue("reporter", "已采用的线索", 1);
        CluesListActivity a = CluesTasksSupport.start(CluesListActivity.class, null);
        ViewPager pager = a.findViewById(R.id.view_pager);
        // The two tab fragments' views are taken from the pager adapter, so each list can be
        // searched on its own.
        View pending = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        View adopted = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitUntil(() -> TestSupport.withText(pending, "待处理的线索") != null);
        // The adopted clue must not appear in the pending tab.
        assertNull(TestSupport.withText(pending, "已采用的线索"));
        TabLayout tabs = a.findViewById(R.id.tab_layout);
        assertEquals("已采用", tabs.getTabAt(1).getText().toString());
        // Selecting the second tab loads the adopted list into that fragment's view, which is
        // polled below.
        tabs.getTabAt(1).select();
        waitUntil(() -> TestSupport.withText(adopted, "已采用的线索") != null);
        // The add-clue button is visible to the admin in the hall.
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_addnew).getVisibility());
    }

    // the clue hall survives a re-creation by the system (rotation, restore)
    @Test
    public void cluesHallRecreated() {
        CluesTasksSupport.login("admin");
        CluesTasksSupport.clue("reporter", "待处理的线索", 0);
        // setup runs create, start, resume and visible. recreate then destroys and rebuilds the
        // activity as on rotation, and the new instance must show the list again.
        ActivityController<CluesListActivity> c = Robolectric.buildActivity(CluesListActivity.class).setup();
        c.recreate();
        CluesTasksSupport.shown(c.get(), "待处理的线索");
    }

    // a clue tapped in "my clues" opens its detail with source, details and author
    @Test
    public void viewClue() {
        CluesTasksSupport.login("reporter");
        String id = CluesTasksSupport.clue("reporter", "桥面裂缝", 0);
        CluesTasksSupport.update(st -> st.clue(id).sourceType = "1");
        CluesListActivity list = CluesTasksSupport.start(CluesListActivity.class, CluesTasksSupport.extras("ismy", "ismy"));
        // The title's parent is the list row, which holds the click listener.
        tap((View) CluesTasksSupport.shown(list, "桥面裂缝").getParent());
        Intent next = shadowOf(list).getNextStartedActivityForResult().intent;
        // The detail is opened with the clue's server id under clueId.
        assertEquals(id, next.getStringExtra("clueId"));
        CluesDetailsActivity d = CluesTasksSupport.launch(next);
        CluesTasksSupport.shown(d, "桥面裂缝的详情");
        // With sourceType set to "1" above, the detail shows the source as 热线.
        CluesTasksSupport.shown(d, "热线");
        // The author shown is the reporter's name.
        CluesTasksSupport.shown(d, "张记者");
    }

    // an editor adopts a reporter's clue and notifies the admin; the reporter is told as well
    @Test
    public void adoptClue() {
        CluesTasksSupport.login("editor");
        String id = CluesTasksSupport.clue("reporter", "菜价上涨", 0);
        CluesDetailsActivity d = CluesTasksSupport.open(CluesTasksSupport.start(CluesListActivity.class, null), "菜价上涨");
        CluesTasksSupport.shown(d, "菜价上涨的详情");
        // In this flow iv_reject leads into adopting. The first dialog is confirmed with iv_right,
        // the 管理员 row is chosen as the one to notify, and tv_right submits.
        tap(d.findViewById(R.id.iv_reject));
        CluesTasksSupport.dialogTap(R.id.iv_right);
        tap((View) CluesTasksSupport.inDialog("管理员").getParent());
        CluesTasksSupport.dialogTap(R.id.tv_right);
        CluesTasksSupport.toast("操作成功");
        waitUntil(d::isFinishing);
        // Adopting sets the status to 1 and records the editor as adopter.
        assertEquals(1, CluesTasksSupport.st().clue(id).status);
        assertEquals(CluesTasksSupport.id("editor"), CluesTasksSupport.st().clue(id).adoptUserId);
        // The admin's inbox gets one notice, and entry 0 of the reporter's inbox has msgtype "6".
        assertEquals(1, BackendServer.query(s -> s.state(NewsShellState.class).inbox(CluesTasksSupport.id("admin")).size()).intValue());
        assertEquals("6", BackendServer.query(s -> s.state(NewsShellState.class).inbox(CluesTasksSupport.id("reporter")).get(0).msgtype));
    }
}
