/*
 * Drives the link, video, on-demand audio and live release screens against the in-process backend,
 * then reads the stored manuscript back from server state to check what was sent. Release tests
 * fill the form, walk the column and picture pickers through ManuscriptSupport, and press release
 * or save. The detail look that starts next is checked with assertStarted. Edit tests skip the
 * form: they seed a manuscript straight into the server with stored(), open the edit screen with
 * the detail bean under "bean" as the detail looks do, and check the record once the screen
 * finishes. Every test runs after the same login setup.
 */
package com.raldeno.social.manuscript;

import static com.raldeno.social.TestSupport.tap;
import static com.raldeno.social.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raldeno.social.R;
import com.raldeno.social.ui.act.audiodetaillookondemand.AudioDetailLookOnDemandActivity;
import com.raldeno.social.ui.act.audioreleaseeditondemand.AudioReleaseOnDemandEditActivity;
import com.raldeno.social.ui.act.audioreleaseondemand.AudioOnDemandReleaseActivity;
import com.raldeno.social.ui.act.linkdetaillook.LinkDetailLookActivity;
import com.raldeno.social.ui.act.linkrelease.LinkReleaseActivity;
import com.raldeno.social.ui.act.livedetaillook.LiveDetailLookActivity;
import com.raldeno.social.ui.act.liverelease.LiveReleaseActivity;
import com.raldeno.social.ui.act.videodetaillook.VideoDetailLookActivity;
import com.raldeno.social.ui.act.videorelease.VideoReleaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ManuscriptState;

/** Link; video with upload progress; on-demand audio; live and its times. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    /**
     * Runs before each test, so every test starts with the server up, permissions granted,
     * cover.png, clip.mp4 and voice.mp3 written to external storage, and the reporter logged in.
     */
    @Before
    public void setUp() {
        ManuscriptSupport.login("reporter");
    }

    // a link manuscript with its URL, column and cover, sent to the chosen auditor
    @Test
    public void releaseLink() {
        // setup() takes the screen through create, start and resume, so its views exist before
        // anything is typed into them.
        Activity a = Robolectric.buildActivity(LinkReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "专题页面");
        ManuscriptSupport.type(a, R.id.et_link, "https://news.example/special.html");
        // The tap has to come before forResult, because forResult reads the intent the screen has
        // just started for a result, launches it, and hands its result back.
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "时政"));
        // addPicture taps the last tile of the cover grid, which is the add tile, and accepts the
        // selector with no further action.
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        // The auditor dialog is answered by ticking the row that shows this name and confirming,
        // so exactly one auditor should be stored.
        ManuscriptSupport.chooseAuditor("管理员(编辑部)");
        ManuscriptSupport.assertStarted(a, LinkDetailLookActivity.class);
        // last() returns the most recently added manuscript, or null if the list is empty, so this
        // reads what the release just stored.
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        assertEquals(2, m.contentType);
        assertEquals("https://news.example/special.html", m.links.get(0).url);
        // Joining auditorIds with commas and comparing the result to one id proves that exactly
        // the admin, and no one else, was recorded.
        assertEquals(ManuscriptSupport.id("admin"), String.join(",", m.auditorIds));
    }

    // rule: a link that is no web address is refused before anything is sent
    @Test
    public void releaseLinkWithBadAddressIsRefused() {
        Activity a = Robolectric.buildActivity(LinkReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "坏链接");
        ManuscriptSupport.type(a, R.id.et_link, "不是网址");
        // The auditor dialog still opens for a bad address, and the refusal toast is only checked
        // after that dialog is cancelled.
        tap(a.findViewById(R.id.tv_release));
        ManuscriptSupport.cancelAuditor();
        assertEquals("请输入正确的链接", ShadowToast.getTextOfLatestToast());
        // A null from last() means the server's manuscript list is still empty, so nothing was
        // stored.
        assertEquals(null, ManuscriptSupport.last());
    }

    // a video from the device, uploaded with its cover (progress dialog), saved as a draft
    @Test
    public void saveLocalVideoDraft() {
        Activity a = Robolectric.buildActivity(VideoReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "航拍江景");
        // Switching to a device file makes the first grid, recyclerpicture, take the file. The
        // cover goes into recyclerpicturetwo further down.
        tap(a.findViewById(R.id.ll_localvideo));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicture);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "新闻", "本地"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        // tv_right saves the manuscript as a draft rather than sending it, which is why no auditor
        // dialog is answered here.
        tap(a.findViewById(R.id.tv_right));
        ManuscriptSupport.assertStarted(a, VideoDetailLookActivity.class);
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        assertEquals(3, m.contentType);
        assertEquals(ManuscriptState.DRAFT, m.status);
        // The url is passed as the assertion message, so a failure shows which file was linked
        // instead of clip.mp4.
        assertTrue(m.links.get(0).url, m.links.get(0).url.endsWith(".mp4"));
    }

    // an on-demand audio from the device into an audio column
    @Test
    public void releaseOnDemandAudio() {
        Activity a = Robolectric.buildActivity(AudioOnDemandReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "早间新闻广播");
        // The audio screen needs no switch to a device file: its first grid takes the audio file
        // directly.
        ManuscriptSupport.addPicture(a, R.id.recyclerpicture);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "音频点播", "新闻广播"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        // Cancelling sends the manuscript without an auditor, so auditorIds are not checked here.
        ManuscriptSupport.cancelAuditor();
        ManuscriptSupport.assertStarted(a, AudioDetailLookOnDemandActivity.class);
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        assertEquals(7, m.contentType);
        // A011 is the column id the audio column picked here is stored under, and it is the same
        // id stored() gives type 7.
        assertEquals("A011", m.columnIds);
        assertTrue(m.links.get(0).url, m.links.get(0).url.endsWith(".mp3"));
    }

    // editing an on-demand audio keeps it an audio manuscript (content type 7)
    @Test
    public void editOnDemandAudioStaysAudio() {
        // Seeds a draft of content type 7 on the server with one cover, one link and column A011,
        // without going through any screen.
        String id = ManuscriptSupport.stored("reporter", 7, ManuscriptState.DRAFT, "旧广播");
        Activity a = ManuscriptSupport.withBean(AudioReleaseOnDemandEditActivity.class, id);
        ManuscriptSupport.type(a, R.id.et_title, "新广播");
        tap(a.findViewById(R.id.tv_right));
        // Saving finishes the screen, and the result code is only read after that.
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // get() reads the record again by id, so the new title and the unchanged type 7 are both
        // checked against server state.
        assertEquals("新广播", ManuscriptSupport.get(id).title);
        assertEquals(7, ManuscriptSupport.get(id).contentType);
    }

    // an on-demand audio switched to an audio from the device, its cover kept: the new audio goes up
    @Test
    public void editOnDemandAudioWithDeviceAudio() {
        // The helper removes the stored file's tile, picks voice.mp3 from the device, and saves.
        // It then requires the link to end in .mp3 and the single cover to survive.
        ManuscriptSupport.editWithDeviceFile(AudioReleaseOnDemandEditActivity.class, 7, "旧广播", ".mp3");
    }

    // a live manuscript announced for later: start and end picked, a trailer
    @Test
    public void releaseLiveTrailer() {
        Activity a = Robolectric.buildActivity(LiveReleaseActivity.class).setup().get();
        ManuscriptSupport.type(a, R.id.et_title, "新春晚会直播");
        // pickTime sets only the year and month. The day comes from the picker's own value, which
        // is why the checks below look only at the "2029-01-" and "2029-02-" prefixes.
        ManuscriptSupport.pickTime(a, R.id.rl_start_time, 2029, 1);
        // An end month one after the start month keeps the end time later than the start time.
        ManuscriptSupport.pickTime(a, R.id.rl_end_time, 2029, 2);
        tap(a.findViewById(R.id.rl_column));
        ManuscriptSupport.forResult(a, picker -> ManuscriptSupport.pickColumn(picker, "专题", "民生关注"));
        ManuscriptSupport.addPicture(a, R.id.recyclerpicturetwo);
        tap(a.findViewById(R.id.tv_release));
        ManuscriptSupport.cancelAuditor();
        ManuscriptSupport.assertStarted(a, LiveDetailLookActivity.class);
        ManuscriptState.Manuscript m = ManuscriptSupport.last();
        // 5 is the live kind, the same kind for which stored() fills a trailer stream and live
        // start and end times.
        assertEquals(5, m.contentType);
        // A live released with a start time in the future is stored with liveStatus 0.
        assertEquals(0, m.liveStatus);
        assertTrue(m.liveStartTime, m.liveStartTime.startsWith("2029-01-"));
        assertTrue(m.liveEndTime, m.liveEndTime.startsWith("2029-02-"));
    }
}
