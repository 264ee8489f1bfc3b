/*
 * Robolectric tests cover the manuscript lists: my manuscripts split by status tab, the library
 * gallery's filter drawer and paging, and the older link detail. Each test logs in on its own and
 * seeds manuscripts on BackendServer. It then launches the screen and checks the rows shown, the
 * server's request log or the stored manuscript. tab reaches the view of one ViewPager page, and
 * the list tests use it to look inside a single tab.
 */
package com.raldeno.social.review;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.nextStarted;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.department.DepartmentListActivity;
import com.raldeno.social.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raldeno.social.ui.act.linkmanuscriptdetails.LinkManuscriptdDetailsActivity;
import com.raldeno.social.ui.act.mymanuscript.MyManuscriptListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.ManuscriptState;

/** My manuscripts; gallery filters, department; older detail. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    /**
     * Casts the pager's adapter to FragmentPagerAdapter; only a fragment already attached has a
     * view, so this needs getItem to hand back the page's live fragment rather than a new one.
     */
    private static View tab(Activity a, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getItem(i).getView();
    }

    // my manuscripts (我的 > 我的稿件): each status tab lists my manuscripts of that status; 新增 starts a release
    @Test
    public void myManuscriptsByStatusTab() {
        ReviewSupport.login("reporter");
        // Each seed checks one filter: status for the finished one, the author for the editor's
        // draft, and, with the same draft status, the 6 passed as second argument for 点播草稿, which
        // must stay out of the draft tab.
        ReviewSupport.stored("reporter", 0, ManuscriptState.DRAFT, "我的草稿");
        ReviewSupport.stored("reporter", 1, ManuscriptState.FINISHED, "我的成品");
        ReviewSupport.stored("reporter", 6, ManuscriptState.DRAFT, "点播草稿");
        ReviewSupport.stored("editor", 0, ManuscriptState.DRAFT, "别人的稿");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyManuscriptListActivity.class);
        i.putExtra("from", "my");
        i.putExtra("ctype", "1");
        Activity a = launch(i);
        // Tab 4 is the draft tab and tab 2 holds finished manuscripts.
        waitUntil(() -> ReviewSupport.find(tab(a, 4), "我的草稿") != null && ReviewSupport.find(tab(a, 2), "我的成品") != null);
        assertEquals("草稿", ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter().getPageTitle(4).toString());
        assertNull(ReviewSupport.find(tab(a, 4), "我的成品"));
        assertNull(ReviewSupport.find(tab(a, 4), "别人的稿"));
        assertNull(ReviewSupport.find(tab(a, 4), "点播草稿"));
        // tv_right is 新增; picking 文章 starts the image-text release screen.
        tap(a.findViewById(R.id.tv_right));
        ReviewSupport.pick("文章");
        assertEquals(ImageTextReleaseActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    // the manuscript library's filter drawer: pick a department, 确定 lists only its manuscripts
    @Test
    public void galleryFilteredByDepartment() {
        ReviewSupport.login("admin");
        ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "采访部稿");
        // The editor's manuscript belongs to another department, so it must vanish once 采访部 is
        // chosen.
        ReviewSupport.stored("editor", 0, ManuscriptState.ISSUED, "审核部稿");
        Activity a = ReviewSupport.gallery();
        waitUntil(() -> ReviewSupport.find(tab(a, 0), "审核部稿") != null);
        tap(a.findViewById(R.id.tv_right));
        tap(a.findViewById(R.id.tv_select));
        ReviewSupport.forResult(a, d -> {
            assertTrue(d instanceof DepartmentListActivity);
            View root = d.getWindow().getDecorView();
            waitUntil(() -> withText(root, "融媒体中心") != null);
            // The department tree may open collapsed; if 采访部 is not shown, clicking the 融媒体中心 row
            // expands it and 50 ms lets the rows appear.
            if (withText(root, "采访部") == null) {
                ((View) withText(root, "融媒体中心").getParent()).performClick();
                com.raldeno.social.TestSupport.settle(50);
            }
            ((View) withText(root, "采访部").getParent()).findViewById(R.id.cb_select_tree).performClick();
            tap(d.findViewById(R.id.tv_right));
        });
        assertEquals("采访部", ReviewSupport.text(a, R.id.tv_department));
        tap(a.findViewById(R.id.btnSure));
        waitUntil(() -> ReviewSupport.find(tab(a, 0), "审核部稿") == null);
        waitUntil(() -> ReviewSupport.find(tab(a, 0), "采访部稿") != null);
        // The request must carry departmentid=D01, the server's id for the chosen department.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("getcontentliblist") && l.contains("departmentid=D01")));
    }

    // the library's filter drawer (author), then a pull up: the next page keeps to the filter
    @Test
    public void galleryFilterThenLoadMore() {
        ReviewSupport.login("admin");
        // Sixteen matching manuscripts with a first page of 15 leave exactly one for page 2.
        for (int i = 1; i <= 16; i++) {
            ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "春耕稿" + i);
        }
        ReviewSupport.stored("editor", 0, ManuscriptState.FINISHED, "审核部稿");
        Activity a = ReviewSupport.gallery();
        RecyclerView list = tab(a, 0).findViewById(R.id.recyclerview_task_list);
        waitUntil(() -> withText(list, "审核部稿") != null);
        tap(a.findViewById(R.id.tv_right));
        ((android.widget.EditText) a.findViewById(R.id.et_author)).setText("张记者");
        tap(a.findViewById(R.id.btnSure));
        // A full first page of 15 with the editor's row gone shows the filter was applied.
        waitUntil(() -> withText(list, "审核部稿") == null && list.getAdapter().getItemCount() == 15);
        // After the pull up, 16 rows means page 2 brought only the one remaining match, so the
        // filter was kept.
        ReviewSupport.pullUp(tab(a, 0).findViewById(R.id.refreshLayout_task_list), list, "getcontentliblist");
        assertEquals(16, list.getAdapter().getItemCount());
    }

    // the older link detail (unhosted): take an issued manuscript offline, then redistribute it
    @Test
    public void offlineAndRedistribute() {
        ReviewSupport.login("reporter");
        String id = ReviewSupport.stored("reporter", 2, ManuscriptState.ISSUED, "旧版详情稿");
        // The same button toggles the manuscript: the first pass takes it offline to status 5, the
        // second puts it back to ISSUED, each on a freshly launched detail.
        for (int expected : new int[]{5, ManuscriptState.ISSUED}) {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), LinkManuscriptdDetailsActivity.class);
            i.putExtra("from", "my");
            i.putExtra("manuscriptdid", id);
            i.putExtra("status", 2);
            Activity a = launch(i);
            waitUntil(() -> "旧版详情稿".equals(ReviewSupport.text(a, R.id.tv_title1)));
            tap(a.findViewById(R.id.iv_three));
            ReviewSupport.yes();
            waitUntil(a::isFinishing);
            assertEquals(expected, ReviewSupport.get(id).status);
        }
        // Neither pass changes the active flag.
        assertTrue(ReviewSupport.get(id).active);
    }

    // the library's pull up while the server cannot be reached: the rows already loaded stay shown
    @Test
    public void galleryLoadMoreFailureKeepsRows() {
        ReviewSupport.login("admin");
        for (int i = 1; i <= 16; i++) {
            ReviewSupport.stored("reporter", 0, ManuscriptState.FINISHED, "春耕稿" + i);
        }
        Activity a = ReviewSupport.gallery();
        RecyclerView list = tab(a, 0).findViewById(R.id.recyclerview_task_list);
        SmartRefreshLayout layout = tab(a, 0).findViewById(R.id.refreshLayout_task_list);
        // The list must be scrolled to its end before the drag, or the drag is not taken as a
        // load-more.
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        list.scrollToPosition(14);
        waitUntil(() -> !list.canScrollVertically(1));
        // Stopping the server makes the page 2 request fail.
        BackendServer.stop();
        ReviewSupport.dragUp(layout);
        waitUntil(() -> a.getString(R.string.network_connection_error).equals(ShadowToast.getTextOfLatestToast()));
        // 春耕稿2 is a first-page row, so its presence shows the failure did not clear the list.
        assertTrue(withText(list, "春耕稿2") != null);
    }
}
