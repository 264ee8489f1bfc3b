/*
 * For each manuscript kind, stores a manuscript awaiting "editor" and decorates it on the server
 * with online and live times, one review comment and one issuance record. It then opens the
 * matching detail look through ReviewSupport.detail and checks the title, the times, the comment,
 * the issuance and the audit flow. setUp starts the server and logs "editor" in before every test.
 */
package com.raldeno.social.review;

import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.taskcenter.taskdetails.ContentLookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import server.ManuscriptState;
import server.ReviewState;

/** Each kind of manuscript with its flow, comments and issuance log. */
@RunWith(RobolectricTestRunner.class)
public class DetailJobsTest {

    @Before
    public void setUp() {
        ReviewSupport.login("editor");
    }

    // every kind opens in its detail look with its online time (a release screen's minutes), its
    // live times, its review comment, its issuance record and its flow
    @Test
    public void viewEachKind() {
        // Kind 4 is skipped because ReviewSupport.LOOKS has no detail screen (null) at index 4.
        for (int type : new int[]{0, 1, 2, 3, 5, 6, 7}) {
            String id = ReviewSupport.stored("reporter", type, ManuscriptState.TO_EDIT, "稿件" + type, "editor");
            // All decoration happens in one update, before the screen opens, so the first load
            // already contains it.
            BackendServer.update(s -> {
                ManuscriptState.Manuscript m = s.state(ManuscriptState.class).manuscript(id);
                // The online time has minute precision and is shown with ":00" seconds appended.
                // The live times below carry seconds that the screen drops.
                m.onlineTime = "2029-01-01 08:30";
                m.liveStartTime = "2029-01-01 09:00:00";
                m.liveEndTime = "2029-01-01 11:00:00";
                ReviewState rs = s.state(ReviewState.class);
                ReviewState.Comment c = new ReviewState.Comment();
                // Prefixing the manuscript id keeps comment and issuance ids unique across the
                // loop's iterations.
                c.id = "c" + id;
                c.contentId = id;
                c.creatorId = ReviewSupport.uid("admin");
                c.creatorName = "管理员";
                c.createdAt = s.now();
                c.notes = "标题再改改";
                rs.comments.add(c);
                ReviewState.Issuance x = new ReviewState.Issuance();
                x.id = "i" + id;
                x.contentId = id;
                x.platform = "2";
                x.targetNames = "融媒体中心公众号";
                x.createdAt = s.now();
                x.creatorName = "管理员";
                rs.issuances.add(x);
            });
            Activity a = ReviewSupport.detail(id, "1");
            View root = a.getWindow().getDecorView();
            // Waits until both the comment and the issuance row show the platform label "微信平台",
            // since these arrive in separate list rows.
            waitUntil(() -> ReviewSupport.find(root, "标题再改改") != null && ReviewSupport.find(root, "微信平台") != null);
            assertEquals("稿件" + type, ReviewSupport.text(a, R.id.et_title));
            assertEquals("2029-01-01 08:30:00", ReviewSupport.text(a, R.id.tv_release_time));
            // Only kind 5, the live look, has start and end time fields.
            if (type == 5) {
                assertEquals("2029-01-01 09:00", ReviewSupport.text(a, R.id.tv_start_time));
                assertEquals("2029-01-01 11:00", ReviewSupport.text(a, R.id.tv_end_time));
            }
            RecyclerView flow = a.findViewById(R.id.recyclerauditstatus);
            // Two flow steps are expected. A child count above zero means the rows are laid out
            // before find searches them.
            waitUntil(() -> flow.getAdapter().getItemCount() == 2 && flow.getChildCount() > 0);
            View step = (View) ReviewSupport.find(flow, "编辑").getParent();
            // tv_now is visible on the "编辑" step, marking it as the step the manuscript is waiting
            // on.
            assertEquals(View.VISIBLE, step.findViewById(R.id.tv_now).getVisibility());
            // Each look is finished before the next kind is launched.
            a.finish();
        }
    }

    // a link manuscript's link opens its preview
    @Test
    public void linkOpensPreview() {
        // Kind 2 is stored with a link URL, which the detail shows in et_link once loaded.
        Activity a = ReviewSupport.detail(ReviewSupport.stored("reporter", 2, ManuscriptState.TO_EDIT, "外链稿件", "editor"), "1");
        waitUntil(() -> "http://news.example/a.html".equals(ReviewSupport.text(a, R.id.et_link)));
        TestSupport.tap(a.findViewById(R.id.et_link));
        Intent preview = TestSupport.nextStarted(a);
        // Tapping the link field starts ContentLookActivity with the same URL in its "url" extra.
        assertEquals(ContentLookActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("http://news.example/a.html", preview.getStringExtra("url"));
    }
}
