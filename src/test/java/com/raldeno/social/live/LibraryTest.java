/*
 * Drives the video library, the trailer picker, the live release's on-demand picker, the upload
 * screen and the web player against the backend server, and checks what each screen passes on.
 * Each test logs a staff member in through LiveSupport and seeds videos or replays with
 * BackendServer.query. It then starts a screen the way its caller would, taps views found by their
 * shown text, and reads the outcome from started intents, activity results, toasts or LiveState.
 * Every test starts the server first, and every screen opened through LiveSupport is destroyed
 * afterwards.
 */
package com.raldeno.social.live;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.base.BaseContent;
import com.raldeno.social.ui.act.liverelease.LiveReleaseActivity;
import com.raldeno.social.ui.act.uploadvideo.UpLoadVideoActivity;
import com.raldeno.social.ui.act.videolibrary.VideoLibraryActivity;
import com.raldeno.social.ui.act.videolibrary.videolibrayselect.trailer.LocalVideoSelectMoreActivity;
import com.raldeno.social.ui.act.videoplay.HtmlPlayActivity;
import com.raldeno.social.ui.act.videoplay.JZVideoPlayActivity;
import com.raldeno.social.ui.widget.x5webview.X5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

import server.BackendServer;
import server.LiveState;

/** The video library, picking library videos and replays, uploading one, the web player. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Runs before each test, so each test begins with the backend server started.
     */
    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Destroys every screen that LiveSupport.start or forResult opened, so none stays on the app's
     * socket connection into the next test.
     */
    @After
    public void tearDown() {
        LiveSupport.closeAll();
    }

    /** A library video whose file and cover are stored on the server; answers the file's relative path. */
    private static String video(String account, String title, byte[] bytes) {
        // Storing the file and adding the LiveState record happen in one query, so the record
        // names the stored path; callers prefix BaseContent.baseUrl to compare it with what
        // screens send.
        return BackendServer.query(s -> {
            // The stored name comes from the title, e.g. 汛情航拍 becomes 汛情航拍.mp4.
            String file = s.putFile("upload", title + ".mp4", "video/mp4", bytes, "").path;
            // The video gets the label 航拍, the description 江面航拍 and the cover upload/cover.png;
            // newsUserByAccount must find the given account.
            s.state(LiveState.class).addVideo(s, s.newsUserByAccount(account).id, title, "航拍", "江面航拍",
                    file, "", "upload/cover.png", 30);
            return file;
        });
    }

    /**
     * Waits until the text is shown, then climbs parents to the first view with an
     * OnClickListener; a view that is only marked clickable does not count here.
     */
    private static View clickable(Activity a, String text) {
        View v = LiveSupport.shown(a, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    // the library's uploaded videos open in the web player, its replays in the video player
    @Test
    public void libraryTabs() {
        LiveSupport.login("reporter");
        // The video belongs to admin while reporter is logged in, and the test still expects it in
        // the library.
        String file = video("admin", "汛情航拍", new byte[16]);
        VideoLibraryActivity a = LiveSupport.start(VideoLibraryActivity.class, null);
        tap(clickable(a, "汛情航拍"));
        // The web player gets the full URL as both play and download path, and the label 航拍 set in
        // video().
        Intent web = LiveSupport.started(a, HtmlPlayActivity.class);
        assertEquals(BaseContent.baseUrl + file, web.getStringExtra("videoPath"));
        assertEquals(BaseContent.baseUrl + file, web.getStringExtra("videoDownloadUrl"));
        assertEquals("航拍", web.getStringExtra("videoLable"));
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 lists replays; this replay is not added by the test, and its URL is read back as
        // the first entry of LiveState's replays.
        tap(clickable(a, "融媒体中心演示直播回顾"));
        Intent player = LiveSupport.started(a, JZVideoPlayActivity.class);
        assertEquals(LiveSupport.live(l -> l.replays.get(0).url), player.getStringExtra("videoPath"));
    }

    // the trailer picker of a live release returns the chosen library videos
    @Test
    public void pickTrailerVideos() {
        LiveSupport.login("reporter");
        String first = video("reporter", "预告一", new byte[16]);
        // A second video makes sure the result names the tapped one, not merely the only one.
        video("reporter", "预告二", new byte[16]);
        LocalVideoSelectMoreActivity a = LiveSupport.start(LocalVideoSelectMoreActivity.class, null);
        tap(clickable(a, "预告一"));
        // tv_right confirms the selection and finishes the picker with its result.
        tap(a.findViewById(R.id.tv_right));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result carries the full URL of the picked video's file and its title.
        assertEquals(BaseContent.baseUrl + first, shadowOf(a).getResultIntent().getStringExtra("path"));
        assertEquals("预告一", shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    // the on-demand picker of a live release returns the replay picked on its 直播回看 tab
    @Test
    public void pickReplay() {
        LiveSupport.login("reporter");
        // Keeps the seeded replay's url so it can be compared with what the release screen shows.
        String url = BackendServer.query(s -> s.state(LiveState.class).addReplay(s, null, "汛期抢险回顾", 60).url);
        LiveReleaseActivity a = LiveSupport.start(LiveReleaseActivity.class, null);
        // The on-demand icon starts the picker for a result; forResult runs it and delivers that
        // result back here.
        tap(a.findViewById(R.id.iv_on_demand_stream));
        LiveSupport.forResult(a, picker -> {
            ((TabLayout) picker.findViewById(R.id.tab_layout)).getTabAt(1).select();
            // Picking happens through the row's rl_select view, not the whole row.
            tap(clickable(picker, "汛期抢险回顾").findViewById(R.id.rl_select));
            tap(picker.findViewById(R.id.tv_right));
        });
        // After the result comes back, the release screen shows the replay's url as text.
        assertEquals(url, ((TextView) a.findViewById(R.id.tv_on_demand_stream)).getText().toString());
    }

    // a video from the device is uploaded with its first frame as cover, title, label and description
    @Test
    public void uploadVideo() {
        String me = LiveSupport.login("reporter");
        // LiveSupport.login has already written clip.mp4 into external storage.
        String clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4").getAbsolutePath();
        // Registers a frame at 1000 for that path, so the metadata retriever returns an 8x8
        // bitmap, which the upload uses for its cover.
        ShadowMediaMetadataRetriever.addFrame(clip, 1000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        UpLoadVideoActivity a = LiveSupport.start(UpLoadVideoActivity.class, null);
        ViewGroup grid = a.findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getChildCount() > 0);
        // Taps the image of the grid's last cell, which starts a picker for a result.
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_core_grid_image));
        // The picker is left alone; forResult waits until it finishes by itself, then hands its
        // result back.
        LiveSupport.forResult(a, picker -> { });
        LiveSupport.type(a, R.id.et_title, "江面巡查");
        LiveSupport.type(a, R.id.et_details_content, "巡查");
        LiveSupport.type(a, R.id.et_descrip, "清晨江面巡查");
        tap(a.findViewById(R.id.tv_right));
        // Waits for the success toast before reading the server, because the upload runs
        // asynchronously.
        LiveSupport.toast("视频上传成功");
        waitUntil(a::isFinishing);
        LiveState.Video v = LiveSupport.live(l -> l.videos.get(0));
        assertEquals("江面巡查", v.title);
        assertEquals("巡查", v.flag);
        assertEquals("清晨江面巡查", v.description);
        assertEquals(me, v.creatorId);
        assertTrue(v.file, v.file.endsWith("clip.mp4"));
        // The cover is stored as a jpg named after the clip, so clip.mp4 gives a cover ending in
        // clip.jpg.
        assertTrue(v.cover, v.cover.endsWith("clip.jpg"));
    }

    // a device video whose first frame can't be read is still taken, not a crash
    @Test
    public void pickVideoWithoutFrame() {
        LiveSupport.login("reporter");
        // No frame is registered for clip.mp4 here, so reading its first frame gets nothing.
        UpLoadVideoActivity a = LiveSupport.start(UpLoadVideoActivity.class, null);
        ViewGroup grid = a.findViewById(R.id.recyclerview);
        waitUntil(() -> grid.getChildCount() > 0);
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.iv_core_grid_image));
        LiveSupport.forResult(a, picker -> { });
        // The duration label in the first cell becoming visible shows that the video was taken.
        waitUntil(() -> grid.getChildAt(0).findViewById(R.id.tv_core_grid_duration).getVisibility() == View.VISIBLE);
        assertFalse(a.isFinishing());
    }

    // the web player shows the server's preview page for the video, and downloads the file
    @Test
    public void playAndDownload() throws Exception {
        LiveSupport.login("reporter");
        // Plain text bytes are enough, because the download is only compared byte for byte.
        byte[] bytes = "not really a video".getBytes("UTF-8");
        String file = video("reporter", "汛情航拍", bytes);
        Intent i = new Intent();
        i.putExtra("videoPath", BaseContent.baseUrl + file);
        i.putExtra("videoName", "汛情航拍");
        i.putExtra("videoDownloadUrl", BaseContent.baseUrl + file);
        i.putExtra("videoType", "mp4");
        HtmlPlayActivity a = LiveSupport.start(HtmlPlayActivity.class, i.getExtras());
        X5WebView web = a.findViewById(R.id.x5_webview);
        // The web view loads the server's preview page with the URL-encoded video URL as its
        // videourl parameter.
        assertEquals(BaseContent.baseUrl + "wap/preview/previewvideo.html?videourl="
                + URLEncoder.encode(BaseContent.baseUrl + file, "UTF-8"), shadowOf((WebView) web.getView()).getLastLoadedUrl());
        tap(a.findViewById(R.id.tv_download));
        // Confirms the download in the dialog that the download button opens.
        LiveSupport.dialogTap(R.id.iv_right);
        waitUntil(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).endsWith("汛情航拍.mp4"));
        // Drops everything before the first slash of the toast, so a toast like "saved
        // /x/汛情航拍.mp4" gives the path /x/汛情航拍.mp4.
        File saved = new File(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().replaceAll("^[^/]*", ""));
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
