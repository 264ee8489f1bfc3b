/*
 * Robolectric tests cover the extras a link release carries (an activity vote and a related task),
 * the picture library's label search, finishing a task with an existing manuscript, and the rich
 * editor's HTML result. Each test seeds or reads the in-process BackendServer state through
 * ManuscriptSupport or BackendServer.query, drives the screens by taps, and checks the server
 * state, the request log or the activity's result intent. Screens opened for a result are run
 * through ManuscriptSupport.forResult, which starts them, waits until they finish and delivers
 * their result back to the caller.
 */
package com.raldeno.social.manuscript;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static com.raldeno.social.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.contentlibrary.associatedcontent.AssociatedContentActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.linkrelease.LinkReleaseActivity;
import com.raldeno.social.ui.act.piclibrary.PicLibraryActivity;
import com.raldeno.social.ui.act.richeditornew.YHRichContentActivity;
import com.raldeno.social.ui.widget.richeditor.RichEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.CluesTasksState;
import server.ManuscriptState;

/** Activity, related task, picture library, associated content, rich text. */
@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {

    @Before
    public void setUp() {
        // Starts the server, grants permissions, writes device files and logs in reporter before
        // each test.
        ManuscriptSupport.login("reporter");
    }

    // a vote picked in the activity list and the user's running task go with the manuscript
    @Test
    public void releaseWithVoteAndTask() {
        // Seeds a task assigned by admin with reporter as executor, starting now and ending 24
        // hours later, so the related-task list has a running task to show.
        String taskId = ManuscriptSupport.task("reporter", "采访春运返程");
        Activity a = Robolectric.buildActivity(LinkReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "春运观察");
        ManuscriptSupport.type(a, R.id.et_link, "https://news.example/chunyun.html");
        tap(a.findViewById(R.id.rl_activity));
        ManuscriptSupport.forResult(a, list -> {
            // The vote is ticked through its select icon and then the row itself is clicked. The
            // test waits for 古镇老街 to appear before tapping tv_right, so that tap comes only after
            // the row's click has taken effect.
            tap(ManuscriptSupport.row(list, "最美家乡评选").findViewById(R.id.iv_select));
            ManuscriptSupport.clickRow(list, "最美家乡评选");
            waitUntil(() -> withText(list.getWindow().getDecorView(), "古镇老街") != null);
            tap(list.findViewById(R.id.tv_right));
        });
        tap(a.findViewById(R.id.rl_related_tasks));
        // The task list is driven with a single row click and no confirm button, and the task
        // title must then show on the release screen.
        ManuscriptSupport.forResult(a, tasks -> ManuscriptSupport.clickRow(tasks, "采访春运返程"));
        assertEquals("采访春运返程", ManuscriptSupport.text(a, R.id.tv_related_tasks));
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "要闻"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        ManuscriptSupport.cancelAuditor();
        ManuscriptSupport.assertStarted(a, LinkDetailLookActivity.class);
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        // Reads the id of the first vote in server state; the manuscript's interactionId is
        // expected to equal it, with interactionType "1".
        String voteId = BackendServer.query(s -> s.state(ManuscriptState.class).votes.get(0).id);
        assertEquals(voteId, m.interactionId);
        assertEquals("1", m.interactionType);
        assertEquals(taskId, m.linkTaskId);
        assertEquals("采访春运返程", m.linkTaskName);
    }

    // the picture library lists the pictures, a search by label narrows them
    @Test
    public void pictureLibrarySearch() {
        // Opens the library with extra from set to "0".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PicLibraryActivity.class).putExtra("from", "0");
        Activity a = TestSupport.launch(i);
        RecyclerView grid = a.findViewById(R.id.recyclerview_pic_list);
        // The seeded library holds three pictures, and only one of them matches the label 会议.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
        ManuscriptSupport.type(a, R.id.et_search, "会议");
        tap(a.findViewById(R.id.ll_search));
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        // Checks that the request log holds a line for getmatlpicturelist whose parameters include
        // keyword=会议, proving the search went to the server.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/api/app/getmatlpicturelist {") && l.contains("keyword=会议")));
    }

    // finish a task with one of the executor's manuscripts: the task is bound to it
    @Test
    public void finishTaskWithAssociatedContent() {
        String taskId = ManuscriptSupport.task("reporter", "拍摄庙会");
        String cid = ManuscriptSupport.stored("reporter", 0, ManuscriptState.FINISHED, "庙会见闻");
        // Passes the task id, reporter's user id as executor and an empty linkcontentid; the
        // stored FINISHED manuscript of reporter must then appear in the list.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AssociatedContentActivity.class)
                .putExtra("taskid", taskId).putExtra("executor", ManuscriptSupport.id("reporter")).putExtra("linkcontentid", "");
        Activity a = TestSupport.launch(i);
        waitUntil(() -> withText(a.getWindow().getDecorView(), "庙会见闻") != null);
        ManuscriptSupport.clickRow(a, "庙会见闻");
        tap(a.findViewById(R.id.tv_right));
        // Confirms through the right icon of the dialog that tv_right opened.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.iv_right));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        CluesTasksState.Task t = BackendServer.query(s -> s.state(CluesTasksState.class).task(taskId));
        // Joining contentIds with commas and comparing to cid requires the task to hold exactly
        // that one content id; the manuscript must also point back to the task.
        assertEquals(cid, String.join(",", t.contentIds));
        assertEquals(taskId, ManuscriptSupport.get(cid).linkTaskId);
    }

    // bold text in the rich editor comes back as HTML
    @Test
    public void richEditorReturnsHtml() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), YHRichContentActivity.class).putExtra("input_text", "");
        Activity a = TestSupport.launch(i);
        RichEditor editor = a.findViewById(R.id.editor);
        tap(a.findViewById(R.id.action_bold));
        editor.append("加粗标题");
        // Tapping the action bar container finishes the screen with RESULT_OK and the HTML under
        // the same input_text key used on the way in.
        tap(a.findViewById(R.id.actionbar_action_container));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String html = shadowOf(a).getResultIntent().getStringExtra("input_text");
        assertTrue(html, html.contains("<b>加粗标题</b>"));
    }

    // text selected from its end back to its start takes a colour, a background and bold
    @Test
    public void richEditorStylesBackwardSelection() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), YHRichContentActivity.class).putExtra("input_text", "");
        Activity a = TestSupport.launch(i);
        RichEditor editor = a.findViewById(R.id.editor);
        editor.append("红色标题");
        // Selection start 4, end 0 covers all four characters of 红色标题 but runs backwards, so the
        // styles are applied to a selection whose start is after its end.
        editor.setSelection(4, 0);
        tap(a.findViewById(R.id.action_txt_color));
        tap(a.findViewById(R.id.action_bg_color));
        tap(a.findViewById(R.id.action_bold));
        tap(a.findViewById(R.id.actionbar_action_container));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String html = shadowOf(a).getResultIntent().getStringExtra("input_text");
        // Only bold and the text are checked; the colour and background taps are asserted only by
        // the screen still returning RESULT_OK.
        assertTrue(html, html.contains("<b>") && html.contains("红色标题"));
    }
}
