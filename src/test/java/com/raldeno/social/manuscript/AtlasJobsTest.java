/*
 * Drives the atlas release and edit screens under Robolectric against the in-process
 * BackendServer, then reads the stored manuscript back from server state. Every test starts from
 * the reporter login in setUp. The release test walks the column picker and picture selector
 * through ManuscriptSupport, which launches each screen started for a result and hands its result
 * back.
 */
package com.raldeno.social.manuscript;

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

/** Atlas release with captions, and atlas edit. */
@RunWith(RobolectricTestRunner.class)
public class AtlasJobsTest {

    @Before
    public void setUp() {
        // Runs before every test: starts the server, grants storage, camera, audio and location
        // permissions, writes the media files to external storage and logs the reporter account
        // in.
        ManuscriptSupport.login("reporter");
    }

    // a picture with its caption, a column and a cover, 发布 without choosing an auditor
    @Test
    public void releaseAtlasWithCaption() {
        Activity a = Robolectric.buildActivity(AtlasReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "雪后古城");
        ManuscriptSupport.addPicture(a, R.id.recyclerpicture, R.id.fiv);
        ViewGroup grid = a.findViewById(R.id.recyclerpicture);
        // addPicture returns once the selector has finished and its result has reached the screen.
        // The test still waits for a second child so that child 0 exists before its caption field
        // is filled.
        waitUntil(() -> grid.getChildCount() == 2);
        ((EditText) grid.getChildAt(0).findViewById(R.id.et_describe)).setText("城门积雪");
        tap(a.findViewById(R.id.rl_column));
        // forResult launches the picker the screen started for a result, runs pickColumn in it,
        // waits for it to finish and delivers its result code and intent back to a.
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "本地"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        // Taps the auditor dialog's left button, so the release goes out with no auditor, which is
        // why auditorIds is expected to be empty.
        ManuscriptSupport.cancelAuditor();
        ManuscriptSupport.assertStarted(a, AtlasDetailLookActivity.class);
        assertEquals("图集添加成功", ShadowToast.getTextOfLatestToast());
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        assertEquals(1, m.contentType);
        assertEquals(ManuscriptState.IN_REVIEW, m.status);
        assertEquals(0, m.auditorIds.size());
        assertEquals(1, m.links.size());
        assertEquals("城门积雪", m.links.get(0).description);
        // The column id the server is expected to store for the 新闻/本地 pick.
        assertEquals("C012", m.columnIds);
    }

    // edit an atlas sent back to its author: the same manuscript changes, the screen returns OK
    @Test
    public void editAtlas() {
        String id = ManuscriptSupport.stored("reporter", 1, ManuscriptState.REJECTED, "旧图集");
        // withBean turns the server's detail bean for the stored REJECTED atlas into a
        // ManuscriptdDetailsBean and launches the edit screen with it under extra "bean".
        Activity a = ManuscriptSupport.withBean(AtlasReleaseEditActivity.class, id);
        assertEquals("旧图集", ManuscriptSupport.text(a, R.id.et_title));
        ManuscriptSupport.type(a, R.id.et_title, "新图集");
        tap(a.findViewById(R.id.tv_release));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新图集", ManuscriptSupport.get(id).title);
        assertEquals(1, ManuscriptSupport.get(id).contentType);
    }
}
