/*
 * Robolectric tests drive the manuscript edit, save-as, backhaul release and live release screens
 * as reporter, then check the manuscripts the backend holds. ManuscriptSupport seeds stored
 * manuscripts by owner, content type, state and title, and opens screens with one of them loaded.
 * It also picks columns, times and pictures, and reads back a given manuscript or the last one
 * stored. Edit tests expect the same id to change and the screen to finish with RESULT_OK, while
 * save-as tests expect a new draft id and a started detail screen. Some tests first attach the
 * backend's first vote to the source manuscript to check that it carries over.
 */
package com.raldeno.social.manuscript;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.amap.api.location.AMapLocationSetting;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldeno.social.R;
import com.raldeno.social.TestSupport;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.audioreleasesaveondemand.AudioReleaseOnDemandSaveActivity;
import com.raldeno.social.ui.act.live.SWCameraStreamingActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseToLiveActivity;
import com.raldeno.social.ui.act.livereleasesave.LiveReleaseSaveActivity;
import com.raldeno.social.ui.act.linkreleaseedit.LinkReleaseEditActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videodetaillookondemand.VideoDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.videorelease.VideoReleaseRealTimeBackhaulActivity;
import com.raldeno.social.ui.act.videoreleaseedit.VideoReleaseEditActivity;
import com.raldeno.social.ui.act.videoreleaseeditondemand.VideoReleaseOnDemandEditActivity;
import com.raldeno.social.ui.act.videoreleasesaveondemand.VideoReleaseOnDemandSaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.LiveState;
import server.ManuscriptState;

/** Link edit, video edit, backhaul video, audio save as, and live save, release and go live. */
@RunWith(RobolectricTestRunner.class)
public class EditSaveJobsTest {

    @Before
    public void setUp() {
        // Every test runs as reporter; the stored manuscripts and the ids used in the assertions
        // belong to this user.
        ManuscriptSupport.login("reporter");
    }

    // edit a link manuscript's address: the same manuscript changes
    @Test
    public void editLink() {
        String id = ManuscriptSupport.stored("reporter", 2, ManuscriptState.DRAFT, "链接稿");
        Activity a = ManuscriptSupport.withBean(LinkReleaseEditActivity.class, id);
        // The stored link manuscript starts with the a.html address, which is checked on screen
        // before it is changed.
        assertEquals("http://news.example/a.html", ManuscriptSupport.text(a, R.id.et_link));
        ManuscriptSupport.type(a, R.id.et_link, "https://news.example/b.html");
        tap(a.findViewById(R.id.tv_right));
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The edit is saved in place: the first link of the same id now holds the new address.
        assertEquals("https://news.example/b.html", ManuscriptSupport.get(id).links.get(0).url);
    }

    // edit a video manuscript's title: the video and cover stay, the title changes
    @Test
    public void editVideo() {
        String id = ManuscriptSupport.stored("reporter", 3, ManuscriptState.REJECTED, "视频稿");
        Activity a = ManuscriptSupport.withBean(VideoReleaseEditActivity.class, id);
        ManuscriptSupport.type(a, R.id.et_title, "视频稿（修改）");
        tap(a.findViewById(R.id.tv_right));
        waitUntil(a::isFinishing);
        ManuscriptState.Manuscript m = ManuscriptSupport.get(id);
        assertEquals("视频稿（修改）", m.title);
        // The content type and the single link stay as stored, so changing the title does not drop
        // the video.
        assertEquals(3, m.contentType);
        assertEquals(1, m.links.size());
    }

    // a video switched to a video from the device, its cover kept: the new video goes up
    @Test
    public void editVideoWithDeviceVideo() {
        // The shared helper runs the device-file flow for the given screen class, content type,
        // title and file suffix.
        ManuscriptSupport.editWithDeviceFile(VideoReleaseEditActivity.class, 3, "视频稿", ".mp4");
    }

    // an on-demand video switched to a video from the device, its cover kept: the new video goes up
    @Test
    public void editOnDemandVideoWithDeviceVideo() {
        ManuscriptSupport.editWithDeviceFile(VideoReleaseOnDemandEditActivity.class, 6, "点播视频", ".mp4");
    }

    // the video just recorded by real-time backhaul (material id from the recorder, no address) is
    // released: the manuscript links the recording's address
    @Test
    public void releaseBackhaulVideo() {
        // Adds a recorded video for reporter whose stream address is the backend's base url plus
        // live/s1.mp4; the screen is given only its id, a cover and the time, not the address.
        LiveState.Video v = BackendServer.query(s -> s.state(LiveState.class).addVideo(s, ManuscriptSupport.id("reporter"),
                "现场", "", "", "", s.baseUrl() + "live/s1.mp4", "", 15));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VideoReleaseRealTimeBackhaulActivity.class)
                .putExtra("pathfm", "http://127.0.0.1/cover.png").putExtra("videoid", v.id).putExtra("time", 15);
        Activity a = TestSupport.launch(i);
        ManuscriptSupport.type(a, R.id.et_title, "现场回传");
        tap(a.findViewById(R.id.rl_column));
        // The column picker runs as a started screen, and its result carries the chosen column
        // back.
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "要闻"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        // Release asks for an auditor; after that choice is cancelled, the flow still reaches the
        // detail screen with a manuscript stored.
        ManuscriptSupport.cancelAuditor();
        ManuscriptSupport.assertStarted(a, VideoDetailLookActivity.class);
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        assertEquals(3, m.contentType);
        assertEquals(v.id, m.links.get(0).id);
        // The link gets both the id and the stream address of the recorded video, although the
        // screen was given only the id.
        assertEquals(v.streamUrl, m.links.get(0).url);
    }

    // an on-demand audio from the library saved as a new draft in an audio column, with its vote
    @Test
    public void saveOnDemandAudioAsDraft() {
        String id = ManuscriptSupport.stored("reporter", 7, ManuscriptState.ISSUED, "广播原稿");
        ManuscriptState.Vote vote = BackendServer.query(s -> {
            ManuscriptState st = s.state(ManuscriptState.class);
            // Sets the vote on the stored source inside the backend query, so the save screen
            // loads it with that vote; the vote is returned for the checks below.
            st.manuscripts.stream().filter(m -> m.id.equals(id)).findFirst().get().interactionId = st.votes.get(0).id;
            return st.votes.get(0);
        });
        Activity a = ManuscriptSupport.withBean(AudioReleaseOnDemandSaveActivity.class, id);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "音频点播", "有声读物"));
        tap(a.findViewById(R.id.tv_right));
        ManuscriptSupport.assertStarted(a, AudioDetailLookOnDemandActivity.class);
        ManuscriptState.Manuscript copy = ManuscriptSupport.last();
        // Save-as creates a new manuscript instead of changing the source.
        assertTrue(!id.equals(copy.id));
        assertEquals(7, copy.contentType);
        assertEquals(ManuscriptState.DRAFT, copy.status);
        // A012 is the column picked above, so the copy takes the newly chosen column.
        assertEquals("A012", copy.columnIds);
        assertEquals(vote.id, copy.interactionId);
        // Both the vote's id and its type carry over to the copy.
        assertEquals(vote.voteType, copy.interactionType);
    }

    // a live manuscript from the library (its live times shown) saved as a new draft, with its vote
    @Test
    public void saveLiveAsDraft() {
        String id = ManuscriptSupport.stored("reporter", 5, ManuscriptState.FINISHED, "直播原稿");
        ManuscriptState.Vote vote = BackendServer.query(s -> {
            ManuscriptState st = s.state(ManuscriptState.class);
            st.manuscript(id).interactionId = st.votes.get(0).id;
            return st.votes.get(0);
        });
        Activity a = ManuscriptSupport.withBean(LiveReleaseSaveActivity.class, id);
        // The source's live start and end times are shown before any change is made.
        assertEquals("2029-01-01 09:00", ManuscriptSupport.text(a, R.id.tv_start_time));
        assertEquals("2029-12-31 18:00", ManuscriptSupport.text(a, R.id.tv_end_time));
        // Picks a new start in March 2029 and an end in April 2029; the copy's start is checked
        // only by its 2029-03- prefix, so the picked day and time do not matter.
        ManuscriptSupport.pickTime(a, R.id.iv_start_time, 2029, 3);
        ManuscriptSupport.pickTime(a, R.id.iv_end_time, 2029, 4);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "专题", "民生关注"));
        tap(a.findViewById(R.id.tv_right));
        ManuscriptSupport.assertStarted(a, LiveDetailLookActivity.class);
        ManuscriptState.Manuscript copy = ManuscriptSupport.last();
        assertEquals(5, copy.contentType);
        assertEquals(ManuscriptState.DRAFT, copy.status);
        // The actual start time is used as the failure message, so a mismatch shows the stored
        // value.
        assertTrue(copy.liveStartTime, copy.liveStartTime.startsWith("2029-03-"));
        assertEquals(vote.id, copy.interactionId);
        assertEquals(vote.voteType, copy.interactionType);
    }

    // release a live manuscript for the stream just created, then go live on the camera screen
    @Test
    public void releaseAndGoLive() {
        LocalMedia cover = new LocalMedia();
        // The cover is a LocalMedia path on external storage, passed as selectList together with
        // the stream's publish url, name and id.
        cover.setPath(android.os.Environment.getExternalStorageDirectory() + "/cover.png");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LiveReleaseToLiveActivity.class)
                .putExtra("stream_publish_url", "rtmp://127.0.0.1/live/s1").putExtra("name", "发布会直播")
                .putExtra("streamid", "s1").putExtra("selectList", cover);
        Activity a = TestSupport.launch(i);
        // Only the end time is picked; the start stays as the screen sets it.
        ManuscriptSupport.pickTime(a, R.id.iv_end_time, 2029, 5);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "时政"));
        tap(a.findViewById(R.id.tv_release));
        ManuscriptSupport.cancelAuditor();
        // Waits until a manuscript is stored and a dialog holding ll_hd is showing; that dialog's
        // iv_right then starts the camera streaming screen.
        waitUntil(() -> ManuscriptSupport.last() != null && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.ll_hd) != null);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.iv_right));
        ManuscriptSupport.assertStarted(a, SWCameraStreamingActivity.class);
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        assertEquals("发布会直播", m.title);
        assertEquals(5, m.contentType);
        // After release the manuscript is in review even though the auditor choice was cancelled.
        assertEquals(ManuscriptState.IN_REVIEW, m.status);
    }

    // an on-demand video from the library saved as a new draft where it has no place yet: the
    // device's place is sent
    @Test
    public void saveOnDemandVideoWithDevicePlace() {
        String id = ManuscriptSupport.stored("reporter", 6, ManuscriptState.ISSUED, "点播原稿");
        Activity a = ManuscriptSupport.withBean(VideoReleaseOnDemandSaveActivity.class, id);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "视频点播", "新闻视频"));
        tap(a.findViewById(R.id.tv_right));
        ManuscriptSupport.assertStarted(a, VideoDetailLookOnDemandActivity.class);
        ManuscriptState.Manuscript copy = ManuscriptSupport.last();
        // The source has no place, so the copy takes the device place: the default longitude and
        // latitude joined by a comma, plus the default address.
        assertEquals(AMapLocationSetting.DEFAULT_LONGITUDE + "," + AMapLocationSetting.DEFAULT_LATITUDE, copy.locationPoint);
        assertEquals(AMapLocationSetting.address(), copy.locationAddress);
    }
}
