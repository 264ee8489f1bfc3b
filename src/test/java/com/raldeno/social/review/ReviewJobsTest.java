/*
 * Robolectric tests cover the review workflow: sending on, returning, submitting, withdrawing,
 * deleting and recovering a manuscript, comments, and the review lists with search, paging and
 * history. Each test logs in as one role and seeds manuscripts on BackendServer, some with an
 * account they wait on. It drives the screen, then checks ManuscriptState, the comments in
 * ReviewState or the NewsShellState messages. lastMessage, reviewProcess, pendingAsked and popup
 * are shared lookups on the server state and the UI.
 */
package com.raldeno.social.review;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.nextStarted;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.addcomments.AddCommentsActivity;
import com.raldeno.social.ui.act.reviewers.manuscriptlist.ManuscripListNewActivity;
import com.raldeno.social.ui.act.reviewers.manuscriptlist.ManuscriptListActivity;
import com.raldeno.social.ui.act.reviewprocess.ReviewProcessActivity;
import com.raldeno.social.ui.act.reviewprocess.operationalhistory.OperationalHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.ManuscriptState;
import server.NewsShellState;

/** Workflow actions; comments; review lists, history. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobsTest {

    /**
     * Returns the newest message; with no messages get(-1) throws.
     */
    private static NewsShellState.Message lastMessage() {
        return BackendServer.query(s -> {
            java.util.List<NewsShellState.Message> l = s.state(NewsShellState.class).messages;
            return l.get(l.size() - 1);
        });
    }

    private static Activity reviewProcess() {
        // setup runs the full create-start-resume lifecycle, so the tabs begin loading; each call
        // builds a new instance.
        return Robolectric.buildActivity(ReviewProcessActivity.class).setup().get();
    }

    // the editor sends a 待编辑 manuscript on (送审) to the auditor he picks: it waits on him in 待终审
    @Test
    public void approveToNextAuditor() {
        ReviewSupport.login("editor");
        // The trailing account is the one the seeded manuscript waits on.
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "春耕一线", "editor");
        Activity a = ReviewSupport.open(reviewProcess(), "春耕一线");
        tap(a.findViewById(R.id.iv_agree));
        ReviewSupport.yes();
        ReviewSupport.choose("管理员(编辑部)");
        // adopt(null) submits without an opinion text; returnWithReason passes one.
        ReviewSupport.adopt(null);
        waitUntil(a::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        ManuscriptState.Manuscript m = ReviewSupport.get(id);
        assertEquals(ManuscriptState.IN_REVIEW, m.status);
        // Joining with commas and comparing to one uid proves the admin is now the only auditor.
        assertEquals(ReviewSupport.uid("admin"), String.join(",", m.auditorIds));
        assertEquals("送审", m.log.get(m.log.size() - 1).operatename);
        // The admin, now its auditor, receives the newest message.
        assertEquals(ReviewSupport.uid("admin"), lastMessage().receiverId);
    }

    // the final auditor returns it with a reason: 退稿, the reason kept as a comment, the author told
    @Test
    public void returnWithReason() {
        ReviewSupport.login("editor");
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.IN_REVIEW, "数据待核", "editor");
        Activity a = ReviewSupport.open(reviewProcess(), "数据待核");
        tap(a.findViewById(R.id.iv_return));
        ReviewSupport.yes();
        ReviewSupport.adopt("数字需要核实");
        waitUntil(a::isFinishing);
        assertEquals(ManuscriptState.REJECTED, ReviewSupport.get(id).status);
        assertEquals("数字需要核实", ReviewSupport.review(rs -> rs.commentsOf(id).get(0).notes));
        assertEquals(ReviewSupport.uid("reporter"), lastMessage().receiverId);
        // The author is told with a message of subtype 6.
        assertEquals(6, lastMessage().subtype);
    }

    // the author submits a draft to the editor he picks: 待编辑, waiting on him
    @Test
    public void submitDraftForReview() {
        ReviewSupport.login("reporter");
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.DRAFT, "草稿待审");
        // detail opens the manuscript as seen from my manuscripts, where iv_three is the submit
        // action here.
        Activity a = ReviewSupport.detail(id, "my");
        tap(a.findViewById(R.id.iv_three));
        ReviewSupport.yes();
        ReviewSupport.choose("李编辑(审核部)");
        waitUntil(a::isFinishing);
        assertEquals(ManuscriptState.TO_EDIT, ReviewSupport.get(id).status);
        assertEquals(ReviewSupport.uid("editor"), String.join(",", ReviewSupport.get(id).auditorIds));
    }

    // the author withdraws a manuscript in review: back to the drafts, waiting on no one
    @Test
    public void withdraw() {
        ReviewSupport.login("reporter");
        String id = ReviewSupport.stored("reporter", 3, ManuscriptState.IN_REVIEW, "撤回稿", "editor");
        Activity a = ReviewSupport.detail(id, "my");
        tap(a.findViewById(R.id.iv_three));
        ReviewSupport.yes();
        waitUntil(a::isFinishing);
        assertEquals(ManuscriptState.DRAFT, ReviewSupport.get(id).status);
        // Withdrawing clears every auditor, not only the editor.
        assertTrue(ReviewSupport.get(id).auditorIds.isEmpty());
    }

    // delete a draft: it goes to the recycle bin
    @Test
    public void deleteToRecycleBin() {
        ReviewSupport.login("reporter");
        String id = ReviewSupport.stored("reporter", 1, ManuscriptState.DRAFT, "删除稿");
        Activity a = ReviewSupport.detail(id, "my");
        tap(a.findViewById(R.id.iv_one));
        ReviewSupport.yes();
        waitUntil(a::isFinishing);
        assertTrue(ReviewSupport.get(id).deleted);
        assertEquals(ManuscriptState.RECYCLED, ReviewSupport.get(id).status);
    }

    // recover from the recycle bin: the manuscript gets back the status it had
    @Test
    public void recover() {
        ReviewSupport.login("reporter");
        String id = ReviewSupport.stored("reporter", 2, ManuscriptState.REJECTED, "恢复稿");
        // The recycled state is seeded by hand, with statusBeforeDelete holding REJECTED so
        // recovery has a status to return to.
        BackendServer.update(s -> {
            s.state(ManuscriptState.class).manuscript(id).deleted = true;
            s.state(ManuscriptState.class).manuscript(id).status = ManuscriptState.RECYCLED;
            s.state(server.ReviewState.class).statusBeforeDelete.put(id, ManuscriptState.REJECTED);
        });
        Activity a = ReviewSupport.detail(id, "my");
        tap(a.findViewById(R.id.iv_three));
        ReviewSupport.yes();
        waitUntil(a::isFinishing);
        assertFalse(ReviewSupport.get(id).deleted);
        assertEquals(ManuscriptState.REJECTED, ReviewSupport.get(id).status);
    }

    // an auditor adds a comment (批注) from the detail look; it is listed there on return
    @Test
    public void addComment() {
        ReviewSupport.login("editor");
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.IN_REVIEW, "批注稿", "editor");
        Activity a = ReviewSupport.open(reviewProcess(), "批注稿");
        tap(a.findViewById(R.id.iv_pz));
        // forResult returns the screen it started, checked below to be the comment editor.
        Activity c = ReviewSupport.forResult(a, b -> {
            ((EditText) b.findViewById(R.id.et_details_content)).setText("导语太长");
            tap(b.findViewById(R.id.tv_right));
            waitUntil(() -> ReviewSupport.find(b.getWindow().getDecorView(), "导语太长") != null);
            assertEquals("批注添加成功", ShadowToast.getTextOfLatestToast());
            // Going back returns to the detail look, which must list the new comment.
            b.onBackPressed();
        });
        assertTrue(c instanceof AddCommentsActivity);
        waitUntil(() -> ReviewSupport.find(a.getWindow().getDecorView(), "导语太长") != null);
        // The comment records the editor's display name as its creator.
        assertEquals("李编辑", ReviewSupport.review(rs -> rs.commentsOf(id).get(0).creatorName));
    }

    // rule: an empty comment is not sent
    @Test
    public void emptyCommentRefused() {
        ReviewSupport.login("editor");
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.IN_REVIEW, "空批注", "editor");
        android.content.Intent i = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AddCommentsActivity.class);
        i.putExtra("manuscriptdid", id);
        Activity b = launch(i);
        tap(b.findViewById(R.id.tv_right));
        assertEquals("请输入批注", ShadowToast.getTextOfLatestToast());
        // 200 ms lets any request already sent reach the server before checking that no comment
        // was stored.
        com.raldeno.social.TestSupport.settle(200);
        assertTrue(ReviewSupport.review(rs -> rs.commentsOf(id).isEmpty()));
    }

    // the review-process tabs: 待编辑 (6) and 待终审 (1) of the manuscripts waiting on me
    @Test
    public void reviewProcessTabs() {
        ReviewSupport.login("editor");
        // 甲稿 belongs only in 待编辑 and 乙稿 only in 待终审; 丙稿 waits on admin, so it appears in neither
        // of the editor's tabs.
        ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "甲稿", "editor");
        ReviewSupport.stored("reporter", 1, ManuscriptState.IN_REVIEW, "乙稿", "editor");
        ReviewSupport.stored("reporter", 1, ManuscriptState.IN_REVIEW, "丙稿", "admin");
        Activity a = reviewProcess();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter();
        View edit = tabs.getItem(0).getView();
        View last = tabs.getItem(1).getView();
        waitUntil(() -> ReviewSupport.find(edit, "甲稿") != null && ReviewSupport.find(last, "乙稿") != null);
        assertEquals("待编辑", tabs.getPageTitle(0).toString());
        assertNull(ReviewSupport.find(edit, "乙稿"));
        assertNull(ReviewSupport.find(last, "丙稿"));
    }

    // a search in the 待编辑 tab, then a pull up: the next page keeps to the search
    @Test
    public void searchThenLoadMore() {
        ReviewSupport.login("editor");
        for (int i = 1; i <= 16; i++) {
            ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "春耕稿" + i, "editor");
        }
        // Two 秋收 manuscripts make the unfiltered first page differ from the search result.
        ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "秋收稿一", "editor");
        ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "秋收稿二", "editor");
        Activity a = reviewProcess();
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter();
        View edit = tabs.getItem(0).getView();
        android.support.v7.widget.RecyclerView list = edit.findViewById(R.id.recyclerview_task_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        ((EditText) edit.findViewById(R.id.et_search)).setText("春耕");
        tap(edit.findViewById(R.id.ll_search));
        waitUntil(() -> com.raldeno.social.TestSupport.withText(list, "春耕稿16") != null);
        list.scrollToPosition(14);
        waitUntil(() -> !list.canScrollVertically(1));
        View layout = edit.findViewById(R.id.refreshLayout_task_list);
        // A hand-built drag on the refresh layout: down at y 400, up through 300 to 0, then
        // release, pulling the content up by 400 pixels to trigger loading more. All events share
        // the time t.
        long t = android.os.SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{android.view.MotionEvent.ACTION_DOWN, 400}, {android.view.MotionEvent.ACTION_MOVE, 300},
                {android.view.MotionEvent.ACTION_MOVE, 0}, {android.view.MotionEvent.ACTION_UP, 0}}) {
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitUntil(() -> list.getAdapter().getItemCount() > 15);
        assertEquals(16, list.getAdapter().getItemCount());
        // The page 2 request carries the search title, proving the search was kept while paging.
        assertTrue(BackendServer.log().toString().contains("currPage=2, pageSize=15, title=春耕,"));
    }

    // the older pending-review list (AuditFragment's screen): everything waiting on me
    @Test
    public void pendingReviewList() {
        ReviewSupport.login("editor");
        ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "甲稿", "editor");
        // Unlike the tab view, the older list shows 乙稿 in review as well, as both wait on the
        // editor.
        ReviewSupport.stored("reporter", 5, ManuscriptState.IN_REVIEW, "乙稿", "editor");
        ReviewSupport.stored("reporter", 1, ManuscriptState.IN_REVIEW, "丙稿", "admin");
        Activity a = Robolectric.buildActivity(ManuscriptListActivity.class).setup().get();
        ReviewSupport.row(a, "甲稿");
        ReviewSupport.row(a, "乙稿");
        assertNull(ReviewSupport.find(a.getWindow().getDecorView(), "丙稿"));
    }

    // the older pending-review list: a pull up brings page 2 (the menu reply does not count as a page)
    @Test
    public void pendingReviewListLoadMore() {
        ReviewSupport.login("editor");
        for (int i = 1; i <= 16; i++) {
            ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "待审稿" + i, "editor");
        }
        Activity a = Robolectric.buildActivity(ManuscriptListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = a.findViewById(R.id.recyclerview_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 15);
        ReviewSupport.pullUp(a.findViewById(R.id.refreshLayout_list), list, "getauditcontentlist");
        assertEquals(16, list.getAdapter().getItemCount());
        // The newest getauditcontentlist request asks for page 2.
        assertTrue(pendingAsked().get(pendingAsked().size() - 1).contains("currPage=2,"));
    }

    // the 待审稿件 tab of the newer list: the search sends the typed title, and so does the next page
    @Test
    public void newListSearchThenLoadMore() {
        ReviewSupport.login("editor");
        for (int i = 1; i <= 16; i++) {
            ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "春耕稿" + i, "editor");
        }
        ReviewSupport.stored("reporter", 0, ManuscriptState.TO_EDIT, "秋收稿", "editor");
        Activity a = Robolectric.buildActivity(ManuscripListNewActivity.class).setup().get();
        View pending = ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView();
        android.support.v7.widget.RecyclerView list = pending.findViewById(R.id.recyclerview_task_list);
        waitUntil(() -> com.raldeno.social.TestSupport.withText(list, "秋收稿") != null);
        ((EditText) pending.findViewById(R.id.et_search)).setText("春耕");
        tap(pending.findViewById(R.id.ll_search));
        waitUntil(() -> com.raldeno.social.TestSupport.withText(list, "春耕稿16") != null
                && com.raldeno.social.TestSupport.withText(list, "秋收稿") == null);
        ReviewSupport.pullUp(pending.findViewById(R.id.refreshLayout_task_list), list, "getauditcontentlist");
        assertEquals(16, list.getAdapter().getItemCount());
        // The page 2 request still sends the typed title.
        assertTrue(pendingAsked().get(pendingAsked().size() - 1).contains("title=春耕,"));
    }

    /**
     * Every logged getauditcontentlist request in log order, rebuilt from the log on each call.
     */
    private static java.util.List<String> pendingAsked() {
        return BackendServer.log().stream().filter(l -> l.contains("getauditcontentlist")).collect(java.util.stream.Collectors.toList());
    }

    // operation history from the review-process toolbar: 已审稿 lists what I passed
    @Test
    public void operationHistory() {
        ReviewSupport.login("editor");
        String id = ReviewSupport.stored("reporter", 0, ManuscriptState.IN_REVIEW, "阅后稿", "editor");
        ReviewSupport.stored("reporter", 0, ManuscriptState.IN_REVIEW, "待阅稿", "editor");
        Activity a = ReviewSupport.open(reviewProcess(), "阅后稿");
        tap(a.findViewById(R.id.iv_agree));
        ReviewSupport.yes();
        // Pressing tv_left in the auditor dialog instead of choosing someone ends the review: the
        // manuscript becomes FINISHED, where approveToNextAuditor's choice left it IN_REVIEW.
        tap(ReviewSupport.dialog(R.id.recycler, "管理员(编辑部)").findViewById(R.id.tv_left));
        ReviewSupport.adopt(null);
        waitUntil(a::isFinishing);
        assertEquals(ManuscriptState.FINISHED, ReviewSupport.get(id).status);
        Activity rp = reviewProcess();
        tap(rp.findViewById(R.id.tv_right));
        tap(popup().findViewById(R.id.tv_history_manuscript));
        android.content.Intent next = nextStarted(rp);
        assertEquals(OperationalHistoryActivity.class.getName(), next.getComponent().getClassName());
        // The history screen is started with type 2, which the title check below ties to 已审稿.
        assertEquals(2, next.getIntExtra("type", 0));
        Activity h = launch(next);
        ReviewSupport.row(h, "阅后稿");
        // The untouched manuscript must not appear among those already passed.
        assertNull(ReviewSupport.find(h.getWindow().getDecorView(), "待阅稿"));
        assertEquals(h.getString(R.string.already_manuscript), ReviewSupport.text(h, R.id.tv_title));
    }

    private static View popup() {
        // Takes the newest popup window shown in the app and fails at once if there is none.
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }
}
