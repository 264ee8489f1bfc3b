package com.raldeno.social.p8;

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

import server.ManuscriptState;

/** P8 jobs D8.1-D8.3 (image-text release, save as, edit), D8.15 (columns), D8.21 (rich text). */
@RunWith(RobolectricTestRunner.class)
public class ImageTextJobsTest {

    @Before
    public void setUp() {
        P8.login("reporter");
    }

    // D8.1 title, rich body, column, cover, then 发布 with the chosen auditor: the manuscript waits on him
    @Test
    public void releaseImageTextToAuditor() {
        Activity a = Robolectric.buildActivity(ImageTextReleaseActivity.class).setup().get();
        P8.type(a, R.id.et_title, "春耕一线");
        P8.type(a, R.id.et_futitle, "农机下田");
        tap(a.findViewById(R.id.tv_bianji));
        P8.forResult(a, ed -> {
            RichEditor editor = ed.findViewById(R.id.editor);
            editor.setText("田间地头忙春耕");
            tap(ed.findViewById(R.id.actionbar_action_container));
        });
        tap(a.findViewById(R.id.rl_column));
        P8.forResult(a, picker -> P8.pickColumn(picker, "新闻", "要闻"));
        P8.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        P8.chooseAuditor("李编辑(审核部)");
        Intent next = com.raldeno.social.TestSupport.nextStarted(a);
        assertEquals(ImageTextDetailLookActivity.class.getName(), next.getComponent().getClassName());
        ManuscriptState.Manuscript m = P8.last();
        assertEquals(m.id, next.getStringExtra("manuscriptdid"));
        assertEquals("图文添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, m.contentType);
        assertEquals(ManuscriptState.IN_REVIEW, m.status);
        assertEquals("C011", m.columnIds);
        assertEquals(P8.id("editor"), String.join(",", m.auditorIds));
        assertTrue(m.contentText, m.contentText.contains("田间地头忙春耕"));
        assertEquals(1, m.thumbs.size());
    }

    // D8.2 from the manuscript library (gk): change the title and 保存 -> a new draft copy, the original kept
    @Test
    public void saveImageTextAsNewDraft() {
        String id = P8.stored("reporter", 0, ManuscriptState.FINISHED, "原稿");
        Activity a = P8.withBean(ImageTextReleaseSaveActivity.class, id);
        assertEquals("原稿", P8.text(a, R.id.et_title));
        P8.type(a, R.id.et_title, "原稿（改写）");
        tap(a.findViewById(R.id.rl_column));
        P8.forResult(a, picker -> P8.pickColumn(picker, "专题", "民生关注"));
        tap(a.findViewById(R.id.tv_righttwo));
        P8.assertStarted(a, ImageTextDetailLookActivity.class);
        ManuscriptState.Manuscript copy = P8.last();
        assertTrue(!id.equals(copy.id));
        assertEquals("原稿（改写）", copy.title);
        assertEquals(ManuscriptState.DRAFT, copy.status);
        assertEquals("原稿", P8.get(id).title);
        assertEquals("C021", copy.columnIds);
        assertEquals(P8.get(id).thumbs.get(0).url, copy.thumbs.get(0).url);
    }

    // D8.3 edit a draft: the same manuscript changes, the screen returns OK
    @Test
    public void editImageTextInPlace() {
        String id = P8.stored("reporter", 0, ManuscriptState.DRAFT, "草稿");
        Activity a = P8.withBean(ImageTextReleaseEditActivity.class, id);
        P8.type(a, R.id.et_title, "草稿二改");
        tap(a.findViewById(R.id.tv_righttwo));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("草稿二改", P8.get(id).title);
        assertEquals(ManuscriptState.DRAFT, P8.get(id).status);
        assertEquals("编辑稿件", P8.get(id).log.get(0).operatename);
    }

    // D8.1 rule: without a column the manuscript is not sent
    @Test
    public void releaseWithoutColumnIsRefused() {
        Activity a = Robolectric.buildActivity(ImageTextReleaseActivity.class).setup().get();
        P8.type(a, R.id.et_title, "无栏目");
        tap(a.findViewById(R.id.tv_bianji));
        P8.forResult(a, ed -> {
            ((RichEditor) ed.findViewById(R.id.editor)).setText("正文");
            tap(ed.findViewById(R.id.actionbar_action_container));
        });
        tap(a.findViewById(R.id.tv_righttwo));
        assertEquals("请选择栏目", ShadowToast.getTextOfLatestToast());
        com.raldeno.social.TestSupport.settle(200);
        assertEquals(null, P8.last());
    }
}
