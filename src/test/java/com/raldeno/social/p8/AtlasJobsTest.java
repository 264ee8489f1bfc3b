package com.raldeno.social.p8;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.atlasredetaillook.AtlasDetailLookActivity;
import com.raldeno.social.ui.act.atlasrelease.AtlasReleaseActivity;
import com.raldeno.social.ui.act.atlasreleaseedit.AtlasReleaseEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ManuscriptState;

/** P8 jobs D8.4 (atlas release with captions) and D8.5 (atlas edit). */
@RunWith(RobolectricTestRunner.class)
public class AtlasJobsTest {

    @Before
    public void setUp() {
        P8.login("reporter");
    }

    // D8.4 a picture with its caption, a column and a cover, 发布 without choosing an auditor
    @Test
    public void releaseAtlasWithCaption() {
        Activity a = Robolectric.buildActivity(AtlasReleaseActivity.class).setup().get();
        P8.type(a, R.id.et_title, "雪后古城");
        P8.addPicture(a, R.id.recyclerpicture, R.id.fiv);
        ViewGroup grid = a.findViewById(R.id.recyclerpicture);
        waitUntil(() -> grid.getChildCount() == 2);
        ((EditText) grid.getChildAt(0).findViewById(R.id.et_describe)).setText("城门积雪");
        tap(a.findViewById(R.id.rl_column));
        P8.forResult(a, picker -> P8.pickColumn(picker, "新闻", "本地"));
        P8.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        P8.cancelAuditor();
        P8.assertStarted(a, AtlasDetailLookActivity.class);
        assertEquals("图集添加成功", ShadowToast.getTextOfLatestToast());
        ManuscriptState.Manuscript m = P8.last();
        assertEquals(1, m.contentType);
        assertEquals(ManuscriptState.IN_REVIEW, m.status);
        assertEquals(0, m.auditorIds.size());
        assertEquals(1, m.links.size());
        assertEquals("城门积雪", m.links.get(0).description);
        assertEquals("C012", m.columnIds);
    }

    // D8.5 edit an atlas sent back to its author: the same manuscript changes, the screen returns OK
    @Test
    public void editAtlas() {
        String id = P8.stored("reporter", 1, ManuscriptState.REJECTED, "旧图集");
        Activity a = P8.withBean(AtlasReleaseEditActivity.class, id);
        assertEquals("旧图集", P8.text(a, R.id.et_title));
        P8.type(a, R.id.et_title, "新图集");
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新图集", P8.get(id).title);
        assertEquals(1, P8.get(id).contentType);
    }
}
