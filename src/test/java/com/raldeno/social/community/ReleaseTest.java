/*
 * Robolectric tests for ReleaseNewsActivity, the screen for posting a dynamic, opened from the
 * community tab's release button. One test picks topics, including a newly added one. The other
 * writes a JPEG to external storage, fills in the post and gets a place, a topic and a picture
 * from child activities run through runForResult. It then posts and checks the stored dynamic and
 * its uploaded file in backend state. Native graphics mode gives the bitmaps real pixels for the
 * JPEG written to disk.
 */
package com.raldeno.social.community;

import static com.raldeno.social.TestSupport.launch;
import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.EditText;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.raldeno.main.MainActivity;
import com.raldeno.social.ui.act.raldeno.main.community.releasenews.ReleaseNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.BackendServer;
import server.CommunityArea;

/** Posting a dynamic with a picture, a topic and a place. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h4000dp")
public class ReleaseTest {

    @Before
    public void setUp() {
        CommunitySupport.setUp();
    }

    /**
     * Taps the community tab's release button and launches the activity that tap started, cast to
     * the posting screen.
     */
    static ReleaseNewsActivity openRelease() {
        MainActivity home = CommunitySupport.home("社区");
        tap(home.findViewById(R.id.iv_release));
        return (ReleaseNewsActivity) launch(CommunitySupport.started(home));
    }

    // pick a topic: the offered topics come from the server, a new one can be added
    @Test
    public void pickTopics() {
        CommunitySupport.login("阿强", 1, a -> { });
        ReleaseNewsActivity r = openRelease();
        tap(r.findViewById(R.id.rl_topic));
        CommunitySupport.runForResult(r, t -> {
            waitUntil(() -> CommunitySupport.shows(t.getWindow().getDecorView(), "#旅行日记"));
            // btnSure in the topic picker opens a dialog for a new topic. After confirming, the
            // new topic is listed with a leading #.
            tap(t.findViewById(R.id.btnSure));
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.et_activity_content)).setText("徒步");
            CommunitySupport.tapText(d.getWindow().getDecorView(), "确定");
            CommunitySupport.tapText(t.getWindow().getDecorView(), "#旅行日记");
            CommunitySupport.tapText(t.getWindow().getDecorView(), "#徒步");
            // tv_right returns the selected topics, both the offered one and the new one, to the
            // posting screen.
            tap(t.findViewById(R.id.tv_right));
        });
        waitUntil(() -> CommunitySupport.shows(r.getWindow().getDecorView(), "#旅行日记"));
        android.support.v7.widget.RecyclerView topics = r.findViewById(R.id.recyclerview_topic_list);
        // The second topic may lie outside the laid-out area. Scrolling to position 1 makes its
        // view exist so shows can find it.
        topics.scrollToPosition(1);
        waitUntil(() -> CommunitySupport.shows(topics, "#徒步"));
        String me = CommunitySupport.me();
        // The offered topics come from a request that carries the logged-in account's id.
        assertTrue(BackendServer.log().stream().anyMatch(l -> l.contains("/api/app/getreporttitlebypage") && l.contains(me)));
    }

    // post: text, a picture (uploaded to the Qiniu replacement), a topic and a place
    @Test
    public void postDynamicWithPictureTopicAndPlace() throws Exception {
        String me = CommunitySupport.login("阿强", 1, a -> { });
        // A 200x200 ARGB bitmap filled with one colour is written at JPEG quality 90, so there is
        // a real image file in storage when the picture picker runs.
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 160, 220));
        File dir = Environment.getExternalStorageDirectory();
        // The external storage directory may not exist yet, so it is created before the file is
        // written.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "lake.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ReleaseNewsActivity r = openRelease();
        ((EditText) r.findViewById(R.id.et_content)).setText("湖边散步");
        tap(r.findViewById(R.id.tv_right));
        // Posting before a place has been chosen is refused with this toast and creates no
        // dynamic.
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        tap(r.findViewById(R.id.rl_address));
        CommunitySupport.runForResult(r, CommunitySupport::pickPlace);
        tap(r.findViewById(R.id.rl_topic));
        CommunitySupport.runForResult(r, t -> {
            waitUntil(() -> CommunitySupport.shows(t.getWindow().getDecorView(), "#旅行日记"));
            CommunitySupport.tapText(t.getWindow().getDecorView(), "#旅行日记");
            tap(t.findViewById(R.id.tv_right));
        });
        tap(r.findViewById(R.id.ll_pic));
        // The picture picker is run and left without any taps, and its result comes back to the
        // posting screen.
        CommunitySupport.runForResult(r, picker -> { });
        // the video picker opened and cancelled: the picture stays the post's media
        tap(r.findViewById(R.id.ll_video));
        // The video picker's recorded Intent gets a cancelled result with no data, so the post
        // keeps the picture instead of a video.
        org.robolectric.Shadows.shadowOf(r).receiveResult(CommunitySupport.started(r), Activity.RESULT_CANCELED, null);
        tap(r.findViewById(R.id.tv_right));
        waitUntil(r::isFinishing);
        assertEquals("动态发布成功", ShadowToast.getTextOfLatestToast());
        CommunityArea.Dynamic d = CommunitySupport.state().dynamics.stream().filter(x -> x.accid.equals(me)).findFirst().get();
        assertEquals("湖边散步", d.descr);
        // Type 1 marks a picture dynamic. The video dynamic in CommunityTest uses 2.
        assertEquals(1, d.type);
        assertEquals("[#旅行日记]", d.topics.toString());
        // The city comes from the place that pickPlace chose.
        assertEquals("赣州市", d.cityName);
        // The stored media name, with qiniu/ in front, must be a file the backend holds, which
        // shows the picture was actually uploaded.
        assertNotNull(BackendServer.query(s -> s.file("qiniu/" + d.media.get(0))));
    }
}
