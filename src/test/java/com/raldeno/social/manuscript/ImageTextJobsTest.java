/*
 * Robolectric tests cover image-text manuscripts: releasing a new one to an auditor, saving a
 * stored one as a new draft, editing a draft in place, and refusing to release without a column.
 * Each test runs as reporter. The rich body is written on a separate editor screen run through
 * ManuscriptSupport.forResult, and the results are checked on the manuscripts the backend stores.
 */
package com.raldeno.social.manuscript;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.imagetextdetaillook.ImageTextDetailLookActivity;
import com.raldeno.social.ui.act.imagetextrelease.ImageTextReleaseActivity;
import com.raldeno.social.ui.act.imagetextreleaseedit.ImageTextReleaseEditActivity;
import com.raldeno.social.ui.act.imagetextreleasesave.ImageTextReleaseSaveActivity;
import com.raldeno.social.ui.widget.richeditor.RichEditor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import server.ManuscriptState;

/** Image-text release, save as and edit; columns; rich text. */
@RunWith(RobolectricTestRunner.class)
public class ImageTextJobsTest {

    @Before
    public void setUp() {
        ManuscriptSupport.login("reporter");
    }

    // title, rich body, column, cover, then 发布 with the chosen auditor: the manuscript waits on him
    @Test
    public void releaseImageTextToAuditor() {
        Activity a = Robolectric.buildActivity(ImageTextReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "春耕一线");
        ManuscriptSupport.type(a, R.id.et_futitle, "农机下田");
        tap(a.findViewById(R.id.tv_bianji));
        // Sets the body on the editor screen and taps its action bar container to hand it back;
        // the text reaches the manuscript only through that result.
        ManuscriptSupport.forResult(a, ed -> {
            RichEditor editor = ed.findViewById(R.id.editor);
            editor.setText("田间地头忙春耕");
            tap(ed.findViewById(R.id.actionbar_action_container));
        });
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "要闻"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        // Choosing the auditor by label completes the release; auditorIds then hold only the
        // editor user's id.
        ManuscriptSupport.chooseAuditor("李编辑(审核部)");
        Intent next = com.raldeno.social.TestSupport.nextStarted(a);
        assertEquals(ImageTextDetailLookActivity.class.getName(), next.getComponent().getClassName());
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        // The detail screen receives the new manuscript's id in manuscriptdid.
        assertEquals(m.id, next.getStringExtra("manuscriptdid"));
        assertEquals("图文添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, m.contentType);
        assertEquals(ManuscriptState.IN_REVIEW, m.status);
        // C011 is the column picked above through 新闻 and 要闻.
        assertEquals("C011", m.columnIds);
        assertEquals(ManuscriptSupport.id("editor"), String.join(",", m.auditorIds));
        assertTrue(m.contentText, m.contentText.contains("田间地头忙春耕"));
        // The single thumbnail is the picture added through recyclerpicturetwo.
        assertEquals(1, m.thumbs.size());
    }

    // from the manuscript library (gk): change the title and 保存 -> a new draft copy, the original kept
    @Test
    public void saveImageTextAsNewDraft() {
        String id = ManuscriptSupport.stored("reporter", 0, ManuscriptState.FINISHED, "原稿");
        Activity a = ManuscriptSupport.withBean(ImageTextReleaseSaveActivity.class, id);
        assertEquals("原稿", ManuscriptSupport.text(a, R.id.et_title));
        ManuscriptSupport.type(a, R.id.et_title, "原稿（改写）");
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "专题", "民生关注"));
        // On this screen tv_righttwo saves, and it starts the detail screen for the copy.
        tap(a.findViewById(R.id.tv_righttwo));
        ManuscriptSupport.assertStarted(a, ImageTextDetailLookActivity.class);
        ManuscriptState.Manuscript copy = ManuscriptSupport.last();
        assertTrue(!id.equals(copy.id));
        assertEquals("原稿（改写）", copy.title);
        assertEquals(ManuscriptState.DRAFT, copy.status);
        assertEquals("原稿", ManuscriptSupport.get(id).title);
        assertEquals("C021", copy.columnIds);
        // The copy carries the original's first thumbnail url.
        assertEquals(ManuscriptSupport.get(id).thumbs.get(0).url, copy.thumbs.get(0).url);
    }

    // edit a draft with its vote: the same manuscript changes and keeps the vote, the screen returns OK
    @Test
    public void editImageTextInPlace() {
        String id = ManuscriptSupport.stored("reporter", 0, ManuscriptState.DRAFT, "草稿");
        ManuscriptState.Vote vote = BackendServer.query(s -> {
            ManuscriptState st = s.state(ManuscriptState.class);
            st.manuscript(id).interactionId = st.votes.get(0).id;
            return st.votes.get(0);
        });
        Activity a = ManuscriptSupport.withBean(ImageTextReleaseEditActivity.class, id);
        ManuscriptSupport.type(a, R.id.et_title, "草稿二改");
        tap(a.findViewById(R.id.tv_righttwo));
        // An in-place edit finishes the screen instead of starting another one, so the test waits
        // for isFinishing.
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("草稿二改", ManuscriptSupport.get(id).title);
        assertEquals(ManuscriptState.DRAFT, ManuscriptSupport.get(id).status);
        // The first log entry records the edit under the operate name 编辑稿件.
        assertEquals("编辑稿件", ManuscriptSupport.get(id).log.get(0).operatename);
        assertEquals(vote.id, ManuscriptSupport.get(id).interactionId);
        assertEquals(vote.voteType, ManuscriptSupport.get(id).interactionType);
    }

    // rule: without a column the manuscript is not sent
    @Test
    public void releaseWithoutColumnIsRefused() {
        Activity a = Robolectric.buildActivity(ImageTextReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "无栏目");
        tap(a.findViewById(R.id.tv_bianji));
        ManuscriptSupport.forResult(a, ed -> {
            ((RichEditor) ed.findViewById(R.id.editor)).setText("正文");
            tap(ed.findViewById(R.id.actionbar_action_container));
        });
        // Tapped with no column chosen; the refusal toast is checked straight after.
        tap(a.findViewById(R.id.tv_righttwo));
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        // Lets pending work settle before confirming that no manuscript reached the backend, so a
        // send that comes late would still be caught.
        com.raldeno.social.TestSupport.settle(200);
        assertEquals(null, ManuscriptSupport.last());
    }
}
